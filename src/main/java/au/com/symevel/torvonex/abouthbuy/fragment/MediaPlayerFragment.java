/*
 * Shows a muted inline video preview chosen by a fragment argument, plus a first-frame still
 * fetched off the main thread, and opens a full-screen player on tap. onCreateView keeps the
 * inflated root in a field, and onActivityCreated then runs initView, which reads the
 * "bundle_packrecord" argument, maps it to one of three fixed URLs, sets that URL on the VideoView
 * and starts the thumbnail thread. intenturl is shared by the video, the thumbnail fetch and the
 * click handler.
 */
package au.com.symevel.torvonex.abouthbuy.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.serviceui.PlayVideoActivity;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;

import java.util.HashMap;

public class MediaPlayerFragment extends Fragment {

    private VideoView video;
    private RelativeLayout start_bofang_video;
    /**
     * Root view saved by onCreateView; initView finds every child through it, so it must be set
     * before onActivityCreated runs.
     */
    private View view;
    private ImageView preview_image;
    /**
     * Chosen video URL; stays null when the argument is not "0", "1" or "2", in which case no path
     * is set on the VideoView and null is passed on to the thumbnail fetch and the click handler.
     */
    private String intenturl;
    private String type;
    /**
     * Written on the background thread in getNetVideoBitmap and read on the UI thread by the
     * posted Runnable.
     */
    private Bitmap bitmap;

    public MediaPlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.media_player_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        // Arguments must have been supplied when the fragment was created; for example "1" selects
        // video_b.mp4.
        type = getArguments().getString("bundle_packrecord");
        //非全屏
        video = (VideoView) view.findViewById(R.id.start_bofang);
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        preview_image = view.findViewById(R.id.preview_image);
        start_bofang_video = view.findViewById(R.id.start_bofang_video);
        if ("0".equals(type)) {
            intenturl = "https://video.store.example/video_a.mp4";
            video.setVideoPath(intenturl);
        } else if ("1".equals(type)) {
            intenturl = "https://video.store.example/video_b.mp4";
            video.setVideoPath(intenturl);
        } else if ("2".equals(type)) {
            intenturl = "https://video.store.example/video_c.mp4";
            video.setVideoPath(intenturl);
        }
        // Runs even when no branch matched, passing intenturl as it stands.
        getNetVideoBitmap(intenturl);
        start_bofang_video.setOnClickListener(new OnquickClickListener() {

            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                // The full-screen activity gets the same URL as the inline preview, under the
                // "VideoUrl" key.
                intent.putExtra("VideoUrl", intenturl);
                startActivity(intent);
            }
        });
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer arg0) {
                // Mutes the inline player by setting both channels to zero once it is prepared.
                arg0.setVolume(0, 0);
            }
        });
    }

    /**
     * Runs the frame extraction on a new thread because setDataSource on a remote URL blocks while
     * it reads the file. The finished bitmap reaches the ImageView through post, so the view is
     * only touched on the UI thread.
     */
    public void getNetVideoBitmap(final String videoUrl) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    //根据url获取缩略图
                    retriever.setDataSource(videoUrl, new HashMap());
                    //获得第一帧图片
                    bitmap = retriever.getFrameAtTime();
                    // post queues the update on the view's UI thread; the bitmap field carries the
                    // frame across threads.
                    preview_image.post(new Runnable() {
                        @Override
                        public void run() {
                            preview_image.setImageBitmap(bitmap);
                        }
                    });
                } catch (RuntimeException e) {
                    // A data source that cannot be read is caught here. The failure is logged and the
                    // preview image stays as it was.
                    e.printStackTrace();
                } finally {
                    // Frees the retriever whether or not extraction worked; release itself may
                    // throw IOException, which is only logged.
                    try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                }
            }
        }).start();
    }

}

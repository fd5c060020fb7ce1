/*
 * Shows a single URL taken from the fragment arguments, either as a video in a VideoView with
 * playback controls or as an image loaded by Glide into a zoomable PhotoView. onCreateView stores
 * the inflated view, and onViewCreated then fills it. The public methods onShowFinish and
 * startVideo let a host stop or restart playback, for example as pages change.
 */
package au.com.symevel.torvonex.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class VideoImagePreViewFragment extends Fragment {
    private View view;
    private PhotoView photoView;
    private VideoView videoView;
    private String url;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Uses the view stored by onCreateView, which runs before onViewCreated.
        videoView = view.findViewById(R.id.videoView);
        photoView = view.findViewById(R.id.photoView);
        //获取bundle数据
        url = getArguments().getString("url");
        // The choice depends only on the substring "mp4" anywhere in the URL. For example,
        // ".../clip.mp4?x=1" plays as a video, and any other URL loads as an image. A missing
        // "url" argument would throw here.
        if (url.contains("mp4")) {
            //是视频
            //设置视频的控制器，有播放键以及时间条
            MediaController mediaController = new MediaController(getActivity());
            videoView.setMediaController(mediaController);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(url);
            photoView.setVisibility(View.GONE);
        } else {
            //是图片
            photoView.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).into(photoView);
            videoView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.framgent_video_image_preview_layout, container, false);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView is set by initView even for images, so this check only matters before the view
        // exists.
        if (videoView != null) {
            videoView.pause();
        }

    }

    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void onShowFinish() {
        if (videoView != null && videoView.isPlaying()) {
            // Acts only while the video is playing, so a paused video is left as it is.
            videoView.stopPlayback();
        }
    }

    public void startVideo() {
        if (videoView != null && !videoView.isPlaying()) {
            // VideoView.resume reopens the video after stopPlayback has released it, so start can
            // play it again.
            videoView.resume();
            videoView.start();
        }
    }

}

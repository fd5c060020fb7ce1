/*
 * Plays the video named by the VideoUrl extra in a VideoView, with the platform MediaController
 * supplying seek and pause controls. onCreate only sets the URI, and playback begins in onResume,
 * which runs after the first onCreate and after every return to the screen. onPause pauses the
 * view so that the next start continues.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import au.com.symevel.torvonex.R;

public class PlayVideoActivity extends Activity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("视频详情");
        setContentView(R.layout.activity_play_video);
        //videoUrl为视频地址，可为本地地址也可为服务器地址
        Uri uri = Uri.parse(getIntent().getStringExtra("VideoUrl"));
        videoView = (VideoView) findViewById(R.id.vv_video);
        //MediaController为播放控制器，设置后自带快进，快退和暂停功能。
        MediaController mediaController = new MediaController(this);
        //mediaController与videoView建立关系
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        // Setting the URI here does not start playback; start is called later in onResume.
        videoView.setVideoURI(uri);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming after onPause continues from the paused point, because the view keeps its
        // position.
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

}

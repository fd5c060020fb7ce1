/*
 * Plays the video from the VideoUrl extra in a full-screen window with a transparent background,
 * and its back button finishes the activity. onCreate sizes the window, reads an optional start
 * position, and calls initView, which attaches the controller, starts playback and seeks to that
 * position. The MediaPlayer passed to onPrepared is kept so that onPause can save the current
 * position, and onResume seeks back to it after restarting.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import au.com.symevel.torvonex.R;

public class PlayVideoActivity2 extends Activity {

    private VideoView mVv_video;
    /**
     * Start offset from the position extra, passed to seekTo in milliseconds; a value of 0, which
     * is also the default, skips the first seek.
     */
    private int mPosition;
    /**
     * Position saved in onPause; it stays 0 until the player has been prepared, so onResume seeks
     * only after a pause that followed preparation.
     */
    private int mCurrentPosition;
    private Uri mVideoUri;
    /**
     * Set only in onPrepared and null before then, which is why onPause checks it.
     */
    MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_video_dialog);
        mVideoUri = Uri.parse(getIntent().getStringExtra("VideoUrl"));
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        //宽高均充满全屏
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int hight = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.width = width;
        wlp.height = hight;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //实现沉浸效果
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        mPosition = getIntent().getIntExtra("position", 0);
        initView();
    }

    private void initView() {
        mVv_video = (VideoView) findViewById(R.id.vv_video);

        // This id comes from the library's R class, not the app's; if the layout lacks it, button
        // is null and the next line throws.
        ImageView button = (ImageView) findViewById(com.jess.arms.R.id.iv_back);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoActivity2.this.finish();
            }
        });


        // 1.视频控制器
        MediaController mediaController = new MediaController(this);
        // 2.关联videoView
        mediaController.setMediaPlayer(mVv_video);
        // 3.使控制器起作用
        mVv_video.setMediaController(mediaController);

        // 指定视频文件的路径
        mVv_video.setVideoURI(mVideoUri);

        // 视频播放器加载完视频资源的时间
        mVv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mMediaPlayer2) {
                // 加载进来后才会有视频的长度等信息
                mMediaPlayer = mMediaPlayer2;
            }
        });

        // 设置好路径上面准备好了，就可以开始播放了
        mVv_video.start();

        // 跳到指定播放位置
        if (mPosition > 0) {
            // VideoView keeps a seek requested before preparation and applies it once the video is
            // ready.
            mVv_video.seekTo(mPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate, so start is called a second time
        // after initView; the saved-position seek applies only after a pause.
        mVv_video.start();

        if (mCurrentPosition > 0) {
            mVv_video.seekTo(mCurrentPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVv_video.pause();
        if (null != mMediaPlayer) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }

    }
}

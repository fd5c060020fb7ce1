/*
 * Plays one voice file at a time through a single shared MediaPlayer and runs an AnimationDrawable
 * alongside it. All state is static (the player, the last requested path, the last animation and a
 * pause flag), so every caller shares one playback. playSound toggles playback of a file, pause
 * and resume act on the current player, and release frees it so the next playSound builds a new
 * one.
 */
package au.com.symevel.torvonex.chatui.util;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * 语音播放工具类
 */

public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;
    private static AnimationDrawable animationDrawableL;

    private static String filePathL = "";

    /**
     * 播放声音，若同一文件正在播放则停止
     *
     * @param filePath
     * @param onCompletionListener
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener,
                                 AnimationDrawable animationDrawableL) {

        MediaManager.animationDrawableL = animationDrawableL;

        // Asking for the same path while it is still playing stops it, giving tap-to-stop; once
        // playback has ended isPlaying is false, so the same path plays again.
        if (!TextUtils.isEmpty(filePathL) && TextUtils.equals(filePathL, filePath) && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                animationDrawableL.stop();
            }
            return;
        }

        filePathL = filePath;


        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // 设置播放错误的监听
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 重置状态
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            // setDataSource is only accepted in the idle state, so a reused player must be reset
            // first; this also stops whatever was playing before.
            mMediaPlayer.reset(); // 重置所有状态
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //监听播放完成事件
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            //设置需要播放的文件
            mMediaPlayer.setDataSource(filePath);
            //准备播放（同步）
            mMediaPlayer.prepare();
            //开始播放
            mMediaPlayer.start();
            mMediaPlayer.setVolume(1, 1);
            animationDrawableL.start();
        } catch (Exception e) {

        }
    }

    /**
     * 暂停
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 开始
     */
    public static void resume() {
        // isPause is set only by pause, so resume does nothing for a player that was stopped or
        // never paused here.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (animationDrawableL != null) {
            animationDrawableL.stop();
        }
    }
}

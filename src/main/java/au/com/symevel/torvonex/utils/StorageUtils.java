package au.com.symevel.torvonex.utils;

import android.content.Context;
import android.os.Environment;

/**
 * sd卡缓存工具类
 *
 */

public class StorageUtils {

    //SDCard/Android/data/应用包名/files/Music
    public static String DIRECTORY_MUSIC = Environment.DIRECTORY_MUSIC;
    //SDCard/Android/data/应用包名/files/Movies
    public static String DIRECTORY_MOVIES = Environment.DIRECTORY_MOVIES;
    //SDCard/Android/data/应用包名/files/Pictures
    public static String DIRECTORY_PICTURES = Environment.DIRECTORY_PICTURES;
    //SDCard/Android/data/应用包名/files/Picturesluban
    public static String DIRECTORY_PICTURES_LUBAN = "Picturesluban";
    //SDCard/Android/data/应用包名/files/Alarms
    public static String DIRECTORY_ALARMS = Environment.DIRECTORY_ALARMS;
    //SDCard/Android/data/应用包名/files/Notifications
    public static String DIRECTORY_NOTIFICATIONS = Environment.DIRECTORY_NOTIFICATIONS;
    //SDCard/Android/data/应用包名/files/Documents
    public static String DIRECTORY_DOCUMENTS = Environment.DIRECTORY_DOCUMENTS;
    //SDCard/Android/data/应用包名/files/DCIM
    public static String DIRECTORY_DCIM = Environment.DIRECTORY_DCIM;
    //SDCard/Android/data/应用包名/files/Download
    public static String DIRECTORY_DOWNLOADS = Environment.DIRECTORY_DOWNLOADS;
    //SDCard/Android/data/应用包名/files/apk
    public static String DIRECTORY_DOWNAPK = "apk";

    /**
     * 取得音频目录
     *
     * @param context 上下文
     * @return 音频路径文件
     */
    public static String getDirectoryMusic(Context context) {
        // Callers need shared storage to be available. getExternalFilesDir returns null otherwise,
        // and getAbsolutePath then throws a NullPointerException. The same holds for every getter
        // in this class.
        return context.getExternalFilesDir(DIRECTORY_MUSIC).getAbsolutePath();
    }

    /**
     * 取得闹铃目录
     *
     * @param context 上下文
     * @return 音频路径文件
     */
    public static String getDirectoryAlarms(Context context) {
        return context.getExternalFilesDir(DIRECTORY_ALARMS).getAbsolutePath();
    }

    /**
     * 取得通知目录
     *
     * @param context 上下文
     * @return 通知路径文件
     */
    public static String getDirectoryNotifications(Context context) {
        return context.getExternalFilesDir(DIRECTORY_NOTIFICATIONS).getAbsolutePath();
    }

    /**
     * 取得图片目录
     *
     * @param context 上下文
     * @return 图片路径文件
     */
    public static String getDirectoryPictures(Context context) {
        // Only the path string is returned. getExternalFilesDir creates the directory if it does
        // not exist yet, so callers can write into it directly.
        return context.getExternalFilesDir(DIRECTORY_PICTURES).getAbsolutePath();
    }


    /**
     * 取得图片目录
     *
     * @param context 上下文
     * @return 图片路径文件
     */
    public static String getDirectoryPicturesLuban(Context context) {
        // Picturesluban is not an Environment constant. getExternalFilesDir accepts any name and
        // uses it as a subfolder of the app's external files directory.
        return context.getExternalFilesDir(DIRECTORY_PICTURES_LUBAN).getAbsolutePath();
    }

    /**
     * 取得视频目录
     *
     * @param context 上下文
     * @return 视频路径
     */
    public static String getDirectoryMovies(Context context) {
        return context.getExternalFilesDir(DIRECTORY_MOVIES).getAbsolutePath();
    }

    /**
     * 取得文档目录
     *
     * @param context 上下文
     * @return 文档路径
     */
    public static String getDirectoryDocuments(Context context) {
        return context.getExternalFilesDir(DIRECTORY_DOCUMENTS).getAbsolutePath();
    }

    /**
     * 取得照片目录
     *
     * @param context 上下文
     * @return 照片路径
     */
    public static String getDirectoryDcim(Context context) {
        return context.getExternalFilesDir(DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * 取得下载目录
     *
     * @param context 上下文
     * @return 下载路径
     */
    public static String getDirectoryDownloads(Context context) {
        return context.getExternalFilesDir(DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * 取得下载apk目录
     *
     * @param context 上下文
     * @return apk
     */
    public static String getDirectoryDownapk(Context context) {
        // The name "apk" is also a plain subfolder name, handled the same way as Picturesluban.
        return context.getExternalFilesDir(DIRECTORY_DOWNAPK).getAbsolutePath();
    }
}

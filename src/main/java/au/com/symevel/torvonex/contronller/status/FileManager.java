/*
 * Stores and loads per-user cache files under the app's cache directory, in a folder named "hbuy"
 * with a subfolder named by the current user ID. Objects go through Java serialization and strings
 * through plain byte streams. Every path is resolved through getCacheDir, which needs a non-empty
 * static user ID. So getInstance or setUserID must supply one first, and the latest call decides
 * whose folder is used. Without it, reads return null or an empty string, writes do nothing and
 * clearCache returns false. Errors are printed, never thrown.
 */
package au.com.symevel.torvonex.contronller.status;

import android.text.TextUtils;

import com.jess.arms.integration.AppManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

public class FileManager {

    /**
     * The instance and the user ID are static, so every holder of the instance shares one current
     * user.
     */
    private static FileManager fileManager;
    private static String mUserID;


    /**
     * Creates the instance on first use only, but overwrites the user ID on every call; passing
     * null or an empty ID turns off all later file access.
     */
    public static FileManager getInstance(String userID){

        if (fileManager == null){

            fileManager = new FileManager();
        }
        mUserID = userID;
        return fileManager;
    }

    // ---------------- 读取缓存文件

    /**
     * 从缓存中读取Map类型数据
     *
     * @param fileName
     * @return
     */
    public <K, V> Map<K, V> readMapCache(String fileName) {
        // The cast to Map is checked at runtime, so a file holding some other type throws
        // ClassCastException here, outside the catch in the reader.
        Object obj = readObjByFileName(fileName);
        if (obj != null) {
            return (Map<K, V>) obj;
        }
        return null;
    }

    /**
     * 从缓存中读取List类型数据
     *
     * @param fileName
     * @return
     */
    public <T> List<T> readListCache(String fileName) {
        Object obj = readObjByFileName(fileName);
        if (obj != null) {
            return (List<T>) obj;
        }
        return null;
    }

    /**
     * 从缓存中获取JavaBean数据
     *
     * @param fileName
     * @return
     */
    public <T> T readBeanCache(String fileName) {
        // The cast to T is erased, so a type mismatch surfaces only where the caller uses the
        // result.
        Object obj = readObjByFileName(fileName);
        if (obj != null) {
            return (T) obj;
        }
        return null;
    }

    /**
     * 从文件中获取缓存的字符串
     *
     * @param fileName
     * @return
     */
    public String readStringCache(String fileName) {
        // Returns null only for an empty name; a missing file or user ID ends in a caught
        // exception and an empty string.
        if (TextUtils.isEmpty(fileName)) return null;
        StringBuffer sb = new StringBuffer();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(getFullPathByFileName(fileName));
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String readLine;
            while ((readLine = br.readLine()) != null) {
                // Lines are joined with no separators, so "a\nb" on disk reads back as "ab".
                sb.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    // ---------------- 写入缓存文件

    /**
     * 保存JavaBean数据到缓存
     *
     * @param t
     * @param fileName
     */
    public <T> void writeCache(T t, String fileName) {
        // Any object, including a List or Map whose static type is not one, is written even if
        // empty; it must be Serializable or the write fails.
        writeObj2SDCard(t, fileName);
    }

    /**
     * 保存List类型数据到缓存
     *
     * @param list
     * @param fileName
     */
    public <T> void writeCache(List<T> list, String fileName) {
        // Null or empty lists are skipped, so the previous file content stays in place rather than
        // being cleared.
        if (list != null && list.size() != 0) {
            writeObj2SDCard(list, fileName);
        }
    }

    /**
     * 保存Map类型数据到缓存
     *
     * @param map
     * @param fileName
     */
    public <K, V> void writeCache(Map<K, V> map, String fileName) {
        if (map != null && map.size() != 0) {
            writeObj2SDCard(map, fileName);
        }
    }

    /**
     * 将字符串写入到文件中缓存
     *
     * @param content
     * @param fileName
     */
    public void writeStringCache(String content, String fileName) {
        // Empty content is skipped, so this method cannot blank an existing file.
        if (TextUtils.isEmpty(content)) return;
        if (TextUtils.isEmpty(fileName)) return;
        if (!createCacheDir()) return;
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(getFullPathByFileName(fileName));
            // getBytes uses the platform default charset, the same one the InputStreamReader in
            // readStringCache decodes with.
            output.write(content.getBytes());
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重置用户操作状态
     */
    public void setUserID(String userID){
        // Changes the static user ID that every later read, write and clear resolves against.
        mUserID = userID;
    }

    // ---------------- private methods

    /**
     * 将对象数据写入到文件中进行缓存
     */
    private void writeObj2SDCard(Object obj, String fileName) {
        if (obj == null) return;
        if (TextUtils.isEmpty(fileName)) return;
        if (!createCacheDir()) return;
        ObjectOutputStream oos = null;
        try {
            // Opening the stream truncates the file before writeObject runs, so a failed
            // serialization leaves an empty or partial file.
            oos = new ObjectOutputStream(new FileOutputStream(getFullPathByFileName(fileName)));
            oos.writeObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取文件中的缓存对象
     */
    private Object readObjByFileName(String fileName) {
        if (!isExists(fileName)) return null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(getFullPathByFileName(fileName)));
            // The finally block still closes the stream after this return.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 创建上级目录
     *
     * @return 目录是否建立成功
     */
    private boolean createCacheDir() {
        File f = getCacheDir();
        if (f == null) return false;
        if (!f.exists()) {
            // mkdirs creates both the "hbuy" folder and the user folder when neither exists yet.
            return f.mkdirs();
        }
        return true;
    }

    /**
     * 通过文件名获取文件完整路径
     *
     * @param fileName
     */
    private File getFullPathByFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) return null;
        File cacheDir = getCacheDir();
        if (cacheDir == null) return null;
        return new File(cacheDir, fileName);
    }

    /**
     * 判断文件是否存在
     */
    private boolean isExists(String fileName) {
        File f = getFullPathByFileName(fileName);
        return f != null ? f.exists() : false;
    }

    /**
     * 获取根目录
     */
    private File getCacheDir() {
        if (TextUtils.isEmpty(mUserID)) return null;
        File cacheDir = null;
        String oaCachePath = AppManager.getAppManager().getmApplication().getCacheDir()
                .getAbsolutePath()
                + '/' + "hbuy" + '/';
        String userCachePath;
        // For user ID "42" this gives <app cache dir>/hbuy/42/.
        userCachePath = oaCachePath + mUserID + '/';
        cacheDir = new File(userCachePath);
        return cacheDir;
    }

    /**
     * 清除指定文件的缓存
     *
     * @param fileName 文件名称
     * @return
     */
    public boolean clearCache(String fileName) {
        return deleteFilesByDirectory(getFullPathByFileName(fileName));
    }

    /**
     * 清除某个文件的缓存。支持文件和目录的删除操作
     *
     * @param dir
     * @return
     */
    private boolean deleteFilesByDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        // For a directory, only the first entry from listFiles is deleted, and an empty directory
        // yields false.
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            int len = files.length;
            if (len > 0) {
                return files[0].delete();
            }
        } else {
            // A path that does not exist also lands here, and delete then returns false.
            return dir.delete();
        }
        return false;
    }
}

/*
 * Prepares a picked photo for sending on a background thread and hands the resulting file to a
 * Callback on the main thread. Originals and GIFs are copied into image storage under a name built
 * from the file's MD5, while other images are replaced by a scaled copy; a thumbnail is made for
 * everything except GIFs.
 */
package au.com.symevel.torvonex.chatui.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;

public class SendImageHelper {

    public interface Callback {
        void sendImage(File data, boolean isOrig);
    }

    public static class SendImageTask extends AsyncTask<Void, Void, File> {

        private boolean isOrig;
        private String photoPath;
        private Callback callback;

        public SendImageTask(boolean isOrig, String photoPath, Callback callback) {
            this.isOrig = isOrig;
            this.photoPath = photoPath;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(Void... params) {
            if (TextUtils.isEmpty(photoPath)) {
                return null;
            }
            String extension = FileUtil.getExtensionName(photoPath);
            // A GIF forces the original path below, and because isOrig is a field, the callback
            // later receives true for it.
            boolean isGif = ImageUtil.isGif(extension);
            // gif 总是按原图发送
            isOrig |= isGif;
            File file;

            if (isOrig) {
                String path = StorageUtil.getWritePath(MD5.getStreamMD5(photoPath) + "." + extension, StorageType.TYPE_IMAGE);
                AttachmentStore.copy(photoPath, path);
                if (!isGif)
                    ImageUtil.makeThumbnail(new File(path));
                file = new File(path);
                return file;
            }

            file = ImageUtil.getScaledImageFileWithMD5(new File(photoPath), FileUtil.getExtensionName(photoPath));
            if (file == null) {
                return null;
            }

            ImageUtil.makeThumbnail(file);
            return file;
        }

        @Override
        protected void onPostExecute(File data) {
            super.onPostExecute(data);
            // A null file, from an empty path or failed scaling, means no callback is made.
            if (data == null || callback == null) {
                return;
            }
            callback.sendImage(data, isOrig);
        }
    }

}

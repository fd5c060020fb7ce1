/*
 * Downloads an image from a URL on a new thread, decodes it to a Bitmap and cuts it into a grid of
 * line columns by two rows, handing the pieces to one static listener. DownImageandsplitUtils
 * stores the URL and column count in static fields that the shared Runnable reads, so each call
 * replaces the previous inputs. The listener runs on the worker thread and only if set when split
 * finishes, so register it before starting and post to the main thread before touching views. A
 * failed download or decode leaves bitmap null, and split then returns without a callback.
 */
package au.com.symevel.torvonex.contronller.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import au.com.symevel.torvonex.contronller.utils.glidebitmap.ImagePiece;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownImageandsplitUtil {

    private static List<ImagePiece> pieces;

    private static HttpURLConnection mConn;

    private static Bitmap bitmap;

    private static String tabimg;

    private static int linesum;

    private static onListener mOnListener;


    private static Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            URL url = null;
            // 在这里进行网络请求相关操作

            bitmap = null;
            try {
                if (tabimg == null){
                    // A null URL ends the thread before split, so no callback is made.
                    return;
                }
                url = new URL(tabimg);
                mConn = (HttpURLConnection) url.openConnection();
                mConn.setDoInput(true);
                mConn.connect();

                InputStream mInputStream = mConn.getInputStream();
                bitmap = BitmapFactory.decodeStream(mInputStream);
                mInputStream.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs on the download thread even after a failure; split returns at once for a null
            // bitmap.
            split(bitmap, linesum, 2);
        }
    };

    /**
     * 下载并分割图片
     *
     */

    public static void DownImageandsplitUtils(String imgurl, int line) {
        tabimg = imgurl;
        linesum = line;
        new Thread(networkTask).start();
   }


    public static void split(Bitmap bitmap, int xPiece, int yPiece) {
        if (bitmap == null) {
            return;
        }
        pieces = new ArrayList<ImagePiece>(xPiece * yPiece);
        int width = 0;
        int height = 0;
        if (bitmap != null) {
             width = bitmap.getWidth();
             height = bitmap.getHeight();
        }
        // Example: a 300 by 200 bitmap with xPiece 3 gives 100 by 100 pieces, and index j + i *
        // xPiece numbers them row by row, so piece 4 starts at x 100, y 100.
        int pieceWidth = width / xPiece;
        int pieceHeight = height/2;
        for (int i = 0; i < yPiece; i++) {
            for (int j = 0; j < xPiece; j++) {
                ImagePiece piece = new ImagePiece();
                piece.index = j + i * xPiece;
                int xValue = j * pieceWidth;
                int yValue = i * pieceHeight;
                piece.bitmap = Bitmap.createBitmap(bitmap, xValue, yValue, pieceWidth, pieceHeight);
                pieces.add(piece);
            }
        }
        if (mOnListener != null) {
            mOnListener.onsendImageList(pieces);
        }

    }

    public interface onListener {
        void onsendImageList(List<ImagePiece> pieces);
    }

    public static void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }
}

/*
 * Computes a bitmap decode sample size, either so the decoded pixel count stays near a limit or so
 * the image roughly fits a target box.
 */
package au.com.symevel.torvonex.chatui.util;

public class SampleSizeUtil {

    public static int calculateSampleSize(String path, int rate) {
        int[] bound = BitmapDecoder.decodeBound(path);
        return calculateSampleSize(bound[0], bound[1], rate);
    }

    public static int calculateSampleSize(int width, int height, int limitPixel) {
        if (width <= 0 || height <= 0) {
            return 1;
        }

        // Square root of the pixel ratio, floored: 4000x3000 with a limit of 1,000,000 gives
        // sqrt(12) ≈ 3.46, so 3.
        int maxRate = (int) Math.sqrt((float) (width * height) / limitPixel);
        return maxRate >= 1 ? maxRate : 1;
    }

    public static int calculateSampleSize(int width, int height, int destWidth, int destHeight) {
        if (width <= 0 || height <= 0) {
            return 1;
        }
        if (destWidth <= 0 && destHeight <= 0) {
            return 1;
        }

        // 只给出一边时按原图比例推算另一边
        if (destWidth <= 0) {
            // A missing side keeps the source aspect, rounded: 4000x3000 fitted to width 800 gives
            // height 600.
            destWidth = (int) ((float) (width * destHeight) / height + 0.5F);
        } else if (destHeight <= 0) {
            destHeight = (int) ((float) (height * destWidth) / width + 0.5F);
        }

        int inSampleSize = 1;
        if (height > destHeight || width > destWidth) {
            int heightRate = Math.round((float) height / (float) destHeight);
            int widthRate = Math.round((float) width / (float) destWidth);
            inSampleSize = heightRate < widthRate ? heightRate : widthRate;
            inSampleSize = inSampleSize != 0 ? inSampleSize : 1;

            final float totalPixels = width * height;
            final float maxTotalPixels = destWidth * destHeight * 2;
            // Raises the rate until the decoded pixels are at most twice the target area: 1000x100
            // into 100x100 starts at 1, then 2 still gives 25,000 > 20,000, so 3.
            while (totalPixels / (inSampleSize * inSampleSize) > maxTotalPixels) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    private static int textureSize;

}

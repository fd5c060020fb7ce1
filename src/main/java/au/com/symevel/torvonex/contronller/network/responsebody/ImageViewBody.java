/*
 * Describes one image entry by its pixel width, height and path, plus a flag that marks the
 * trailing entry.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * An image picked for upload. path is the uploaded file, or a drawable id for the trailing "add" entry (end).
 */
public class ImageViewBody {
    private boolean end;
    private int height;
    private String path;
    private int width;

    public ImageViewBody(int width, int height, String path) {
        this.width = width;
        this.height = height;
        this.path = path;
    }

    /**
     * Delegates to the three-argument constructor and then sets end. The shorter constructor
     * leaves end false, so only entries built here or changed by setEnd count as the trailing one.
     */
    public ImageViewBody(int width, int height, String path, boolean end) {
        this(width, height, path);
        this.end = end;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }
}

/*
 * Holds a picture's id, size and path, of which only the path can be read back.
 */
package au.com.symevel.torvonex.greenDao;

import java.io.Serializable;

/**
 * A product picture kept with a cart row (as JSON): its URL path and size, as the mall sends
 * them ({"path","width","height"}).
 */
public class ImgBean implements Serializable {
    private Long id;
    /**
     * Height and width stay as text, as received.
     */
    private String height;
    private String width;
    private String path;

    public ImgBean(Long id, String height, String width, String path) {
        this.id = id;
        this.height = height;
        this.width = width;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

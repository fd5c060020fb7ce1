/*
 * Replaces only nCreate(FileDescriptor, ...) on SDK 31 and later. The rest of ImageDecoder's
 * native calls stay with Robolectric's ShadowImageDecoder, which this class extends.
 */
package au.com.symevel.torvonex;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy ImageDecoder shadow lacks SDK 31+'s nCreate(FileDescriptor, length, ...), which
 * ImageView.setImageURI of a file or content Uri reaches: read the descriptor as a stream, as the shadow decodes streams.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
public class ShadowImageDecoderFd extends ShadowImageDecoder {
    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // The length and preferAnimation arguments are ignored; the descriptor is read from its
        // current position through an 8192-byte buffer.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
    }
}

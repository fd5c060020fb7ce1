/*
 * A Parcelable holder for a packer's name and image. writeToParcel writes name then img, and the
 * Parcel constructor reads them back in the same order. CREATOR rebuilds instances from a Parcel,
 * and arrays of them through newArray.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A packer of an order preview (data.packager of order/preview_latest).
 */
public class ShopPackagerBody implements Parcelable {
    private String img;
    private String name;

    /**
     * The read order must match writeToParcel exactly: name first, then img. Swapping either side
     * would put the image string into name and the name into img.
     */
    protected ShopPackagerBody(Parcel in) {
        name = in.readString();
        img = in.readString();
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(img);
    }

    /**
     * Android looks up this public static field, which must be named CREATOR, when it recreates
     * the object from a Parcel. Renaming or removing it makes unparcelling fail.
     */
    public static final Creator<ShopPackagerBody> CREATOR = new Creator<ShopPackagerBody>() {
        @Override
        public ShopPackagerBody createFromParcel(Parcel in) {
            return new ShopPackagerBody(in);
        }

        @Override
        public ShopPackagerBody[] newArray(int size) {
            return new ShopPackagerBody[size];
        }
    };
}

/*
 * Holds one user record (id, username, nickname, avator, roleid, whid, is_login) that can be sent
 * between Android components as a Parcelable or written with Java serialization. Parcel data flows
 * out through writeToParcel and back in through CREATOR, which calls the protected Parcel
 * constructor. Those two methods must handle the fields in the same order and with the same types.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class KfFeePayInfoBean implements Serializable,Parcelable {

    private int id;
    private String username;
    private String nickname;
    private String avator;
    private int roleid;
    private int whid;
    private int is_login;

    /**
     * Reads an int, three strings, then three ints, in the exact order writeToParcel writes them;
     * a new field must go at the same position in both methods, or later values shift into the
     * wrong fields.
     */
    protected KfFeePayInfoBean(Parcel in) {
        id = in.readInt();
        username = in.readString();
        nickname = in.readString();
        avator = in.readString();
        roleid = in.readInt();
        whid = in.readInt();
        is_login = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(avator);
        dest.writeInt(roleid);
        dest.writeInt(whid);
        dest.writeInt(is_login);
    }

    /**
     * Android finds the unparceling factory by this public static final field named CREATOR, so
     * renaming it breaks reading the object back from a Parcel.
     */
    public static final Creator<KfFeePayInfoBean> CREATOR = new Creator<KfFeePayInfoBean>() {
        @Override
        public KfFeePayInfoBean createFromParcel(Parcel in) {
            return new KfFeePayInfoBean(in);
        }

        @Override
        public KfFeePayInfoBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new KfFeePayInfoBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public int getRoleid() {
        return roleid;
    }

    public void setRoleid(int roleid) {
        this.roleid = roleid;
    }

    public int getWhid() {
        return whid;
    }

    public void setWhid(int whid) {
        this.whid = whid;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }
}

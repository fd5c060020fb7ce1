/*
 * Holds a warehouse address, area, phone and zip, all as strings. It is Serializable and every
 * field is a String, so a whole address can be passed through Java serialization.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

/**
 * Warehouse address of a package (data.jiyun_address of package/getitem).
 */
public class JiyunAddress implements Serializable {
    private String address;
    private String area;
    private String phone;
    private String zip;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getPhone() {
        return phone;
    }

    public String getZip() {
        return zip;
    }
}

/*
 * Plain parsed address with string fields and getters only. It is Serializable, so it can travel
 * inside a Bundle or Intent along with the data that holds it.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

/**
 * Receiving address of a package (data.address of package/getitem).
 */
public class Address implements Serializable {
    private String address;
    private String city;
    private String country;
    private String countryName;
    private String phone;
    private String receiver;
    private String zip;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Kept apart from countryName; both are plain strings and are null when the answer leaves them
     * out.
     */
    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getZip() {
        return zip;
    }
}

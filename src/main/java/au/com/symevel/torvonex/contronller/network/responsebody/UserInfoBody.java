/*
 * Holds a status code and a profile made only of text fields: names, region, contact details,
 * birthday, gender, signature, exp and VIP marks. Both the wrapper and DataBean are Serializable,
 * so either can travel in an Intent or Bundle extra.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

/**
 * Answer of user/get_profile and user/save: the user's profile.
 */
public class UserInfoBody implements Serializable {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean must be Serializable too, because serializing the outer object writes its data
     * field, and a non-serializable field type would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String area_name;
        private String avator;
        private String birthday;
        private String city_name;
        private String country;
        private String email;
        /**
         * exp, isvip and gender are text rather than numbers or booleans, so checks on them must
         * compare strings.
         */
        private String exp;
        private String gender;
        private String isvip;
        private String phone;
        private String signature;
        private String unionid;
        private String username;
        private String vip_name;

        public String getArea_name() {
            return area_name;
        }

        public String getAvator() {
            return avator;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCountry() {
            return country;
        }

        public String getEmail() {
            return email;
        }

        public String getExp() {
            return exp;
        }

        public String getGender() {
            return gender;
        }

        public String getIsvip() {
            return isvip;
        }

        public String getPhone() {
            return phone;
        }

        public String getSignature() {
            return signature;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getUsername() {
            return username;
        }

        public String getVip_name() {
            return vip_name;
        }
    }
}

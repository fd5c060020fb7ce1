/*
 * Carries one package as read from the answer: carrier details, two address objects, comment
 * ratings and text, images, delivery flags, order and ticket numbers, a PkgDetail logistics trace
 * and a list of declared item values. The class has getters only, so every value comes from
 * outside its own code, and unset fields stay null, 0 or false. It is Serializable so a whole
 * package can be passed on. That only succeeds while each non-null nested object (Address,
 * JiyunAddress, PkgDetail, WorthValueBean) is Serializable too.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A package (data of package/getitem).
 */
public class PkgDetailsBean implements Serializable {
    private String status;
    /**
     * This field, jiyun_address and detail all take part in Java serialisation of the package. If
     * one of them is non-null and its class isn't Serializable, writing the package throws
     * NotSerializableException.
     */
    private Address address;
    /**
     * The flags use mixed types. can_delivery_home and is_delivery_home are ints that default to 0
     * when absent. is_comment and is_international are Strings that default to null and must be
     * compared as text. red_pack is a boolean that defaults to false.
     */
    private int can_delivery_home;
    private String carrier_id;
    private String carrier_name;
    private String carrier_phone;
    private String com_uid;
    private String comment_bag_evaluation;
    private String comment_content;
    private String comment_mail_efficiency;
    private String comment_overall;
    private String content;
    private String content_img;
    /**
     * Declared as ArrayList rather than List, so the getter returns the concrete type directly. It
     * is separate from the single content_img string, and either one can be set without the other.
     */
    private ArrayList<String> content_img_arr;
    private String country_id;
    private PkgDetail detail;
    /**
     * The money amount comes as text and has to be parsed before use.
     */
    private String discount_money;
    private String express_img;
    private String id;
    private String is_comment;
    private int is_delivery_home;
    private String is_international;
    private JiyunAddress jiyun_address;
    private String mail_no;
    private String order_no;
    private boolean red_pack;
    private String send_time;
    private String ticket_no;
    private String time;
    private String weight_img;
    /**
     * Null when the answer lacks the key. Iterate only after a null check.
     */
    private List<WorthValueBean> worth_value;

    public String getStatus() {
        return status;
    }

    public Address getAddress() {
        return address;
    }

    public int getCan_delivery_home() {
        return can_delivery_home;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public String getCarrier_phone() {
        return carrier_phone;
    }

    public String getCom_uid() {
        return com_uid;
    }

    public String getComment_bag_evaluation() {
        return comment_bag_evaluation;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_mail_efficiency() {
        return comment_mail_efficiency;
    }

    public String getComment_overall() {
        return comment_overall;
    }

    public String getContent() {
        return content;
    }

    public String getContent_img() {
        return content_img;
    }

    public ArrayList<String> getContent_img_arr() {
        return content_img_arr;
    }

    public String getCountry_id() {
        return country_id;
    }

    public PkgDetail getDetail() {
        return detail;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getExpress_img() {
        return express_img;
    }

    public String getId() {
        return id;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public int getIs_delivery_home() {
        return is_delivery_home;
    }

    public String getIs_international() {
        return is_international;
    }

    public JiyunAddress getJiyun_address() {
        return jiyun_address;
    }

    public String getMail_no() {
        return mail_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public boolean isRed_pack() {
        return red_pack;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public String getTime() {
        return time;
    }

    public String getWeight_img() {
        return weight_img;
    }

    public List<WorthValueBean> getWorth_value() {
        return worth_value;
    }

    public static class WorthValueBean implements Serializable {
        /**
         * money is a double, so it can be summed directly. num and number are Strings and must be
         * parsed before arithmetic.
         */
        private double money;
        private String name;
        private String num;
        private String number;

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getNumber() {
            return number;
        }
    }
}

/*
 * Holds one response: a numeric status, a message, and a nested DataBean of counters and balance
 * values. Both classes only store what is set or filled in, and have no logic beyond plain getters
 * and setters. The DataBean field names are the keys in its sample comment, so a deserializer that
 * matches by name fills them directly. Some counters are Strings and others are ints, so callers
 * have to read each one by its own type.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

public class MeBean implements Serializable {
    private int status;
    private String msg;
    /**
     * Stays null when the response carries no data object, so callers must check it before reading
     * counters.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without a MeBean instance, as reflection-based filling
     * requires; it is Serializable too, so a whole MeBean can be serialized.
     */
    public static class DataBean implements Serializable {
        /**
         * helpbuy_wait_buy : 1
         * helpbuy_wait_commit : 0
         * helpbuy_wait_count : 1
         * packing : 1
         * dealing : 1
         * wait_order : 1
         * wait_pay : 1
         * valid_coupon : 0
         * user_balance : 122
         * exp : 0
         */

        private String helpbuy_wait_buy;
        /**
         * The helpbuy counters are Strings even though the sample shows numbers, so a caller
         * wanting a count must parse them, for example Integer.parseInt("1") gives 1; null if
         * absent.
         */
        private String helpbuy_wait_commit;
        private String helpbuy_wait_count;
        /**
         * These counters are ints and read as 0 when never set, so a missing key cannot be told
         * apart from a real zero.
         */
        private int packing;
        private int dealing;
        private int wait_order;
        private int wait_pay;
        private int valid_coupon;
        /**
         * Kept as text, sample 122; a caller doing arithmetic must parse it and handle null when
         * the key is absent.
         */
        private String user_balance;
        /**
         * exp is a String like the balance, so a caller must parse it to use it as a number.
         */
        private String exp;


        public String getHelpbuy_wait_buy() {
            return helpbuy_wait_buy;
        }

        public void setHelpbuy_wait_buy(String helpbuy_wait_buy) {
            this.helpbuy_wait_buy = helpbuy_wait_buy;
        }

        public String getHelpbuy_wait_commit() {
            return helpbuy_wait_commit;
        }

        public void setHelpbuy_wait_commit(String helpbuy_wait_commit) {
            this.helpbuy_wait_commit = helpbuy_wait_commit;
        }

        public String getHelpbuy_wait_count() {
            return helpbuy_wait_count;
        }

        public void setHelpbuy_wait_count(String helpbuy_wait_count) {
            this.helpbuy_wait_count = helpbuy_wait_count;
        }

        public int getPacking() {
            return packing;
        }

        public void setPacking(int packing) {
            this.packing = packing;
        }

        public int getDealing() {
            return dealing;
        }

        public void setDealing(int dealing) {
            this.dealing = dealing;
        }

        public int getWait_order() {
            return wait_order;
        }

        public void setWait_order(int wait_order) {
            this.wait_order = wait_order;
        }

        public int getWait_pay() {
            return wait_pay;
        }

        public void setWait_pay(int wait_pay) {
            this.wait_pay = wait_pay;
        }

        public int getValid_coupon() {
            return valid_coupon;
        }

        public void setValid_coupon(int valid_coupon) {
            this.valid_coupon = valid_coupon;
        }

        public String getUser_balance() {
            return user_balance;
        }

        public void setUser_balance(String user_balance) {
            this.user_balance = user_balance;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }
    }
}

/*
 * Wraps, under msg, the four text values of a WeChat Pay request: nonce string, prepay id,
 * signature and timestamp.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of pay/wechat; msg carries the WeChat pay request.
 */
public class WeixinPayBody {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String noncestr;
        private String prepayid;
        private String sign;
        /**
         * timestamp is kept as text, so it can be handed on exactly as received without a number
         * conversion.
         */
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}

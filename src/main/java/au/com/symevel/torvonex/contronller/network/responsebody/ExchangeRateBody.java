package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Exchange rates; each Parity is one currency row.
 */
public class ExchangeRateBody {

    public static class DataBean {

        public static class Parity {
            private String fbp;
            private String mbp;
            private String mp;
            private String sp;

            public String getFbp() {
                return fbp;
            }

            public String getMbp() {
                return mbp;
            }

            public String getMp() {
                return mp;
            }

            public String getSp() {
                return sp;
            }
        }
    }
}

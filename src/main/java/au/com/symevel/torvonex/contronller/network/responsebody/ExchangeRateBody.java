/*
 * Holds a status code, a message and one data object whose list carries one Parity per currency,
 * and each Parity keeps four rates as strings. Nothing in the class assigns its fields, so they
 * stay null or zero unless they are set from outside, for example by reflection.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Exchange rates (legacy common/exchange_rate); each Parity is one currency row.
 */
public class ExchangeRateBody {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** In ParityAdapter's currency order; a currency without a rate is null. */
        private List<Parity> list;

        public List<Parity> getList() {
            return list;
        }

        /**
         * All four rates are strings, so callers must parse them before doing arithmetic. Because
         * the list may hold null rows, callers must also check the Parity itself for null first.
         */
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

/*
 * Holds one agent record for each of three warehouses under data, each in the same KfBean shape:
 * an int db_id, a string id, a name and a portrait URI. Any of the three may be null, so callers
 * must check each one before reading it.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of ticket/get_last_ticket_kf: the agent last chosen for each warehouse.
 */
public class LastKeFuBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private KfBean last_cd_kf;
        private KfBean last_sh_kf;
        private KfBean last_sz_kf;

        public KfBean getLast_cd_kf() {
            return last_cd_kf;
        }

        public KfBean getLast_sh_kf() {
            return last_sh_kf;
        }

        public KfBean getLast_sz_kf() {
            return last_sz_kf;
        }

        public static class KfBean {
            /**
             * There are two ids: db_id is an int and id is a string. They are kept separately, and
             * neither is converted into the other here.
             */
            private int db_id;
            private String id;
            private String name;
            private String portraitUri;

            public int getDb_id() {
                return db_id;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPortraitUri() {
                return portraitUri;
            }
        }
    }
}

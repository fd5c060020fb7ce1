package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

public class VisaDetailBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}

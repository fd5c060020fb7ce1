package au.com.symevel.torvonex.contronller.network.responsebody;

public class UserImageBody {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avator;

        public String getAvator() {
            return avator;
        }
    }
}

package au.com.symevel.torvonex.contronller.network.responsebody;

public class CountrtListBody {

    public static class DataBean {
        private String sortLetters;

        public String getSortLetters() {
            return sortLetters;
        }
    }
}

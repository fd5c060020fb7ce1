package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Countries of common/country/child; sortLetters orders the picker.
 */
public class CountrtListBody {

    public static class DataBean {
        private String sortLetters;

        public String getSortLetters() {
            return sortLetters;
        }
    }
}

/*
 * Holds a status code, a message text and a list of messages, each with a title, content and type,
 * all readable but not settable from outside.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of message/getmessage: system messages.
 */
public class SystemMessageBody {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String title;
        /**
         * type is text, so any check on it must compare strings, not numbers.
         */
        private String type;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}

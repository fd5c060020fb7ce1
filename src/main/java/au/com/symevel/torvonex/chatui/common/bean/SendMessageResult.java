/*
 * Serializable pair of a numeric result type and a message id, set together by the constructor and
 * each changeable afterwards through its own setter, so it can travel inside an Intent or Bundle.
 */
package au.com.symevel.torvonex.chatui.common.bean;

import java.io.Serializable;

public class SendMessageResult implements Serializable {

    public int resulttype;
    public String messageid;

    public SendMessageResult(int resulttype, String messageid){
        this.resulttype=resulttype;
        this.messageid=messageid;
    }

    public int getResulttype() {
        return resulttype;
    }

    public void setResulttypr(int resulttype) {
        this.resulttype = resulttype;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

}

/*
 * Plain holder whose fields are fixed at construction except id, which setId can fill once the
 * store assigns one.
 */
package au.com.symevel.torvonex.greenDao;

/**
 * A push notification kept in the local store (table MESSAGE): who got it, its title, text,
 * arrival time ("yyyy-MM-dd HH:mm:ss") and type (ReminderId). A null id is assigned on insert.
 */
public class Message {
    private Long id;
    private final String uid;
    private final String title;
    /**
     * The time stays a string in the given format and is not parsed here.
     */
    private final String time;
    private final String content;
    private final int type;

    public Message(Long id, String uid, String title, String time, String content, int type) {
        this.id = id;
        this.uid = uid;
        this.title = title;
        this.time = time;
        this.content = content;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}

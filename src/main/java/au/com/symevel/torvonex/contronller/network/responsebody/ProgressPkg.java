/*
 * A plain mutable record whose values are all put in through setters. ex and ex_click are Strings,
 * while id, is_comment and state are ints that start at 0 until set. Since 0 is also the default,
 * a step whose state was never set can't be told apart from one set to 0.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * One step of a packing ticket's progress, built by WorkOrderDetailsActivity.
 */
public class ProgressPkg {
    private String ex;
    private String ex_click;
    private int id;
    /**
     * is_comment is an int here but a String in PkgDetailsBean. Values copied across need
     * converting.
     */
    private int is_comment;
    private String no;
    /**
     * state defaults to 0. Set it explicitly for every step built.
     */
    private int state;
    private String time;
    private String title;

    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public String getEx_click() {
        return ex_click;
    }

    public void setEx_click(String ex_click) {
        this.ex_click = ex_click;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

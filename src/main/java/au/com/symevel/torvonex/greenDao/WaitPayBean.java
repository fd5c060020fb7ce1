/*
 * Holds one pay-on-behalf entry as three plain fields that are saved and read back with the whole
 * list. Nothing is checked here, so num may hold any text. checked stays false until it is set.
 */
package au.com.symevel.torvonex.greenDao;

import java.io.Serializable;

/**
 * One entry of the pay-on-behalf list, kept in the user's file cache (".daifu_list"): what it
 * is, its amount (a number as text) and whether it is ticked for payment.
 */
public class WaitPayBean implements Serializable {
    private String name;
    private String num;
    private boolean checked;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns the same field as isChecked; both getter forms read the one flag.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

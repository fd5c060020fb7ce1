/*
 * Holds one prompt request from a page as four strings (desc, showIcon, title, type), stored and
 * returned as given with no parsing or checks.
 */
package com.test.hybirdweblibrary.Bean;

/**
 * A page's hbPrompt request.
 */
public class HbcPromptBean {
    private String desc;
    private String showIcon;
    private String title;
    private String type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

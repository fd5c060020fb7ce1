/*
 * Parsed list of support agents, each with the strings id, nickname, username and avator. Each
 * also has a check flag, the only value that can be written after parsing, so a list can mark
 * agents locally.
 */
package au.com.symevel.torvonex.chatui.common.bean;

import java.util.List;

/**
 * Answer of common/get_kf_group: the agents to choose from.
 */
public class CustomerTeamBody {
    private List<DataBean> data;

    /**
     * Nothing here supplies a default, so this is null unless deserialization sets it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avator;
        private boolean check;
        private String id;
        private String nickname;
        private String username;

        public String getAvator() {
            return avator;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }
    }
}

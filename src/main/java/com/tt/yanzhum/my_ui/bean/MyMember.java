package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * Members of the user: the counts of the two tabs (not bought, bought) and one page of members.
 */
public class MyMember {
    /**
     * Tab counts come apart from memberList, so they may exceed the length of one page.
     */
    private int no;
    private int yes;
    private List<MemberItem> memberList;

    public int getNo() {
        return no;
    }

    public int getYes() {
        return yes;
    }

    public List<MemberItem> getMemberList() {
        return memberList;
    }

    public static class MemberItem {
        private String nick_name;
        /**
         * vip_number is text, so leading zeros in it are kept.
         */
        private String vip_number;
        private String create_time;

        public String getNick_name() {
            return nick_name;
        }

        public String getVip_number() {
            return vip_number;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

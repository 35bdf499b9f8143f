// Stand-in for the Alibaba account SDK (sign-in is not available here): the signed-in user's
// session; nobody can sign in, so its fields stay null.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;
}

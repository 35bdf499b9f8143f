// Stand-in for the Alibaba trade SDK's sign-in: there is no sign-in service here, so showLogin
// refuses: the callback's onFailure, on the main thread. The session stays empty.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "sign-in is not available on this device");
            }
        });
    }

    public Session getSession() {
        return session;
    }
}

// Stand-in for the Umeng push SDK: there is no push service here; deleteAlias answers, on the main
// thread, that it did not succeed.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.utils.ContextUtil;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void deleteAlias(String alias, String aliasType, final UTrack.ICallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always fails; the Umeng SDK removes the alias.
                callBack.onMessage(false, "push service not available on this device");
            }
        });
    }
}

/*
 * Application subclass that holds process-wide static values shared between screens, and reads the
 * distribution channel once at startup.
 */
package com.tt.yanzhum.app;

import android.app.Application;

import com.app.fastcore.utils.ChannelUtil;

/**
 * 描述：应用入口，保存全局共享的状态
 */
public class MyApplication extends Application {

    /**
     * 渠道号，取自清单的 UMENG_CHANNEL
     */
    public static String channel;
    /**
     * 推送设备标识
     */
    public static String deviceTokens;
    public static String ip;
    /**
     * 当前选择的城市与省份，以及定位得到的城市
     */
    public static String address_name = "";
    /**
     * These start as empty strings, so readers can use them before any city is chosen without a
     * null check.
     */
    public static String address_province = "";
    public static String current_address = "";

    /**
     * 回到首页时要显示的页面状态
     */
    public int state;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so channel is set by the time
        // screens read it.
        channel = ChannelUtil.getChannel(this, null);
    }
}

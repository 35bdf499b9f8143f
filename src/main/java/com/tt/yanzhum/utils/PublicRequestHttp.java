/*
 * Sends two kinds of report requests through HttpMethods2 and offers device helpers. getLqzqDate
 * and getMessag_eDate each build a Hashtable of client details (platform, session token from
 * UserData, app version, ip) plus call-specific fields, add a logging DisposableObserver to the
 * shared static compositeDisposable, then pass both to HttpMethods2. getUUID derives a device id
 * from telephony and settings values, and the other helpers read the build model and brand or
 * format an int address.
 */
package com.tt.yanzhum.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.bean.LqyhqBean;
import com.tt.yanzhum.http.HttpMethods2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

public class PublicRequestHttp {
    /**
     * Shared by every request in this class; each observer is added before its request starts, so
     * clearing or disposing this container cancels pending responses from both methods.
     */
    public static CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void getLqzqDate(Activity act, String invokeUrl, Map<String, String> invokeParams, String returnResult) {
        // Responses are only logged and errors only print their stack trace, so callers get no
        // result back.
        DisposableObserver<LqyhqBean> observer = new DisposableObserver<LqyhqBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull LqyhqBean bean) {
                LogUtil.s(" 请求失败getLqzqDate " + bean);
                int code = bean.code;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        compositeDisposable.add(observer);
        // Values are Object rather than String because invokeParams is sent as a nested map.
        Map<String, Object> params = new Hashtable<>();
        params.put("clientType", "android");
        params.put("token", UserData.getInstance(act).getSessionToken());
        params.put("clientVersionNo", VersionUtil.getAppVersion(act));
        params.put("deviceNo", getUUID(act));
        params.put("invokeUrl", invokeUrl);
        params.put("invokeParams", invokeParams);
        // Hashtable.put throws NullPointerException on a null value, so this try lets a null value
        // be dropped instead of stopping the request: a null returnResult drops both it and ip, a
        // null ip drops only ip.
        try {
            params.put("returnResult", returnResult);
            params.put("ip", MyApplication.ip);
        } catch (Exception ex) {

        }
        HttpMethods2.getInstance().getSendErrorUrl(observer, params);
        // Model and brand are only logged, after the request is handed off; they are not part of
        // params.
        String systemModel = getSystemModel();
        LogUtil.s("  systemModel    " + getDeviceBrand() + systemModel);
    }

    /**
     * 业务埋点接口
     */
    public static void getMessag_eDate(Context act, String eventType, String currentUrl, String invokeInterfaceUrl, String dataId, String... dataName) {
        DisposableObserver<LqyhqBean> observer = new DisposableObserver<LqyhqBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull LqyhqBean bean) {
                LogUtil.s(" 业务埋点getMessag_eDate " + bean);
                int code = bean.code;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        compositeDisposable.add(observer);
        // Every value must be a non-null String, since Hashtable rejects null.
        Map<String, String> params = new Hashtable<>();
        params.put("clientType", "android");
        params.put("token", UserData.getInstance(act).getSessionToken());
        params.put("apiVersion", VersionUtil.getAppVersion(act));
        params.put("deviceNum", "111111111");
        params.put("invokeInterfaceUrl", invokeInterfaceUrl);
        params.put("isOfficalWeb", "1");
        params.put("sellChannel", "");
        params.put("marketChannel", "");
        params.put("activeChannel", "");
        params.put("eventType", eventType);


        params.put("sourcePage", "");//原页面
        params.put("currentUrl", currentUrl);
        params.put("dataId", dataId);
        // eventType must be non-null. A "pv" event ignores dataName and always sends dataName
        // "index" with an empty remark; any other event sends the first dataName argument and no
        // remark key.
        if (eventType.equals("pv")) {
            params.put("dataName", "index");
            params.put("remark", "");
            try {
                params.put("ip", MyApplication.ip);
            } catch (Exception ex) {

            }
        } else {
            try {
                // ip is put before dataName[0], so with no dataName arguments the
                // ArrayIndexOutOfBoundsException is caught after ip is set and the request still
                // goes out without dataName.
                params.put("ip", MyApplication.ip);
                params.put("dataName", dataName[0]);
            } catch (Exception ex) {

            }
        }
        HttpMethods2.getInstance().getMessage_Url(observer, params);
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Returns a UUID built from hash codes, or "" when the telephony reads fail, for example with
     * a SecurityException when phone-state permission is missing.
     */
    public static String getUUID(Context act) {
        String serial = "";
        try {
            TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
            // Prefixing with "" turns a null return into the text "null", so hashCode below never
            // runs on null.
            String tmDevice = "" + tm.getDeviceId();
            String tmSerial = "" + tm.getSimSerialNumber();
            serial = "" + Settings.Secure.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The ANDROID_ID hash forms the high 64 bits; the device id hash shifted up 32 bits,
            // ORed with the SIM serial hash, forms the low 64 bits, so the same three inputs give
            // the same UUID.
            UUID deviceUuid = new UUID(serial.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            serial = deviceUuid.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }
}

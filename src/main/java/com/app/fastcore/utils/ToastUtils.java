/*
 * Shows short popup messages built from a string resource, plain text or a format string with
 * arguments. The show overloads resolve the text and all end in show(ctx, text, duration), without
 * touching the shared context. The showToast and showToastInThread methods store their context in
 * the static mContext. showToastInThread packs the text into a Bundle message for a Handler bound
 * to the main looper, which later displays it with whatever context mContext holds at handling
 * time. That is the context of the most recent showToast or showToastInThread call.
 */
package com.app.fastcore.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class ToastUtils {
    /**
     * handler显示toast时使用的Context
     */
    private static Context mContext;

    /**
     * 显示短时长的Toast
     *
     * @param resId 消息文本的资源ID
     */
    public static void show(Context ctx, int resId) {
        // getText keeps any styling in the resource, whereas the format overloads use getString
        // and plain text.
        show(ctx, ctx.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context ctx, int resId, int duration) {
        show(ctx, ctx.getResources().getText(resId), duration);
    }

    public static void show(Context ctx, CharSequence text) {
        show(ctx, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context ctx, CharSequence text, int duration) {
        Toast.makeText(ctx, text, duration).show();
    }

    /**
     * 用参数格式化资源文本后显示
     *
     * @param resId 格式文本的资源ID
     * @param args  格式化参数
     */
    public static void show(Context ctx, int resId, Object... args) {
        // For example, a resource "Saved %d files" with args 3 shows "Saved 3 files"; a
        // format/argument mismatch throws from String.format.
        show(ctx, String.format(ctx.getResources().getString(resId), args), Toast.LENGTH_SHORT);
    }

    /**
     * 用参数格式化文本后显示
     *
     * @param format 格式文本
     * @param args   格式化参数
     */
    public static void show(Context ctx, String format, Object... args) {
        show(ctx, String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void show(Context ctx, int resId, int duration, Object... args) {
        show(ctx, String.format(ctx.getResources().getString(resId), args), duration);
    }

    public static void show(Context ctx, String format, int duration, Object... args) {
        show(ctx, String.format(format, args), duration);
    }

    // 外部更新ui的handler,Msg.what=0
    private static Handler baseHandler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message message) {
            switch (message.what) {
                case SHOW_TOAST:
                    // mContext is read when the message is handled, not when it was posted, so a
                    // later call may have replaced it.
                    showToast(mContext, message.getData().getString("TEXT"));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Must equal the what used by obtainMessage below, or handleMessage falls into the default
     * branch and shows nothing.
     */
    public static final int SHOW_TOAST = 0;

    private ToastUtils() {
        throw new AssertionError();
    }

    public static void showToast(Context context, String text) {
        mContext = context;
        // mContext is already updated even when the empty text is dropped.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int text) {
        mContext = context;
        // Concatenating with an empty string converts the resource CharSequence to a plain String,
        // dropping styling.
        Toast.makeText(context, "" + context.getResources().getText(text), Toast.LENGTH_SHORT).show();
    }

    public static void showToastInThread(Context context, int text) {
        mContext = context;
        // obtainMessage takes a message from the shared pool with what already set to SHOW_TOAST.
        Message message = baseHandler.obtainMessage(SHOW_TOAST);
        Bundle data = new Bundle();
        data.putString("TEXT", context.getResources().getString(text));
        message.setData(data);
        baseHandler.sendMessage(message);
    }

    public static void showToastInThread(Context context, String text) {
        mContext = context;
        Message message = baseHandler.obtainMessage(SHOW_TOAST);
        Bundle data = new Bundle();
        // Text is not checked here; the emptiness check runs later inside showToast on the main
        // thread.
        data.putString("TEXT", text);
        message.setData(data);
        baseHandler.sendMessage(message);
    }
}

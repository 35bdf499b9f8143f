/*
 * RxJava observer that ties a request's lifetime to a progress dialog. onStart posts a show
 * message to a ProgressDialogHandler, onComplete and onError post a dismiss message, and each item
 * goes to the listener passed in. The observer also registers itself with the handler as the
 * cancel callback, so cancelling from the dialog disposes the subscription through
 * DefaultObserver.cancel. The handler reference is dropped after the first dismiss, so a dismiss
 * message is posted at most once.
 */
package com.tt.yanzhum.http.subscribers;

import android.content.Context;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.tt.yanzhum.http.ApiException;
import com.tt.yanzhum.http.progress.ProgressCancelListener;
import com.tt.yanzhum.http.progress.ProgressDialogHandler;

import io.reactivex.observers.DefaultObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ProgressSubscriber<T> extends DefaultObserver<T> implements ProgressCancelListener {
    /**
     * 回调接口
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    /**
     * 弹框
     */
    private ProgressDialogHandler mProgressDialogHandler;

    private Context context;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        // Passing this lets the handler call onCancelProgress later.
        this.mProgressDialogHandler = new ProgressDialogHandler(context, this);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }

    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Clearing the reference turns a second dismiss, and any later show, into a no-op.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Timeouts, refused connections and ApiException all show the same fixed message; any
        // other error is logged and shown with its own message.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ApiException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            Logger.t(TAG).d("onError: " + e.getMessage());
            Toast.makeText(context, "error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Dismiss runs after the toast on every error path.
        dismissProgressDialog();

    }

    @Override
    public void onNext(T t) {
        // With a null listener, items are discarded.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    private static final String TAG = "ProgressSubscriber";

    @Override
    public void onCancelProgress() {
        // Disposes the upstream subscription held by DefaultObserver; no dismiss message is posted
        // here.
        cancel();
    }
}

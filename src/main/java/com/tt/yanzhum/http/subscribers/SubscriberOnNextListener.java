/*
 * Single callback that ProgressSubscriber forwards each received item to, typed by T.
 */
package com.tt.yanzhum.http.subscribers;

public interface SubscriberOnNextListener<T>{
        void onNext(T data);
}

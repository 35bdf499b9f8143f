// Stand-in for NoHttpUtils' result callback (the library is not served); called on the main thread.
package com.liqi.nohttputils.interfa;

public interface OnIsRequestListener<T> {

    void onNext(T t);

    void onError(Throwable e);
}

// Stand-in for the Alibaba trade SDK's sign-in (not available here): the sign-in result callback.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult);

    void onFailure(int code, String msg);
}

package com.tencent;

/** Stand-in for the IM SDK (not to be had): the answer to a call that returns a value. */
public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}

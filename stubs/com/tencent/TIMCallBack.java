package com.tencent;

/** Stand-in for the IM SDK (not to be had): the answer to a call that returns nothing. */
public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}

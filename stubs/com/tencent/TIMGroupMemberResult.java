package com.tencent;

/** Stand-in for the IM SDK (not to be had): what became of one user id of an invite or removal. */
public class TIMGroupMemberResult {

    public final String user;

    /** 0 when done, else the error code that says why not. */
    public final int result;

    TIMGroupMemberResult(String user, int result) {
        this.user = user;
        this.result = result;
    }
}

package com.tencent;

/** Stand-in for the IM SDK (not to be had): the kind of a conversation. */
public enum TIMConversationType {
    /**
     * Only Group, unlike the SDK.
     */
    Group
}

package com.tencent;

/** Stand-in for the IM SDK (not to be had): a text sent to a group. */
public class TIMMessage {

    public final String sender;

    public final String text;

    public final long time;

    TIMMessage(String sender, String text, long time) {
        this.sender = sender;
        this.text = text;
        this.time = time;
    }
}

/*
 * An immutable wrapper around one TIMMessage, handed to SendCallback.onSuccess after a send.
 */
package com.mm.michat.chat.entity;

import com.tencent.TIMMessage;

public class ChatMessage {

    public final TIMMessage message;

    public ChatMessage(TIMMessage message) {
        this.message = message;
    }
}

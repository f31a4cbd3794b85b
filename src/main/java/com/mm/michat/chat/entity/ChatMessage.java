package com.mm.michat.chat.entity;

import com.tencent.TIMMessage;

/**
 * A message of a conversation, as the chat screens show it.
 */
public class ChatMessage {

    public final TIMMessage message;

    public ChatMessage(TIMMessage message) {
        this.message = message;
    }
}

/*
 * A chat handle for a single peer id. getMessages fetches the history through TIMGroupServer and
 * only logs it. sendMessage sends a TextMessage's content and reports back through SendCallback,
 * wrapping a successful result in ChatMessage.
 */
package unnamed;

import com.mm.michat.chat.entity.ChatMessage;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupServer;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.List;

public class ChatConversation {

    private static final String TAG = "ChatConversation";

    private final String peer;

    public ChatConversation(String peer, TIMConversationType type) {
        this.peer = peer;
    }

    /** Fetches the conversation's messages and logs them in order. */
    public void getMessages() {
        // The user id is read again from the primary preferences on every call, not cached.
        TIMGroupServer.getMessages(ApiCredentials.getUserid(), peer, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.d(TAG, "getMessages " + peer + " failed " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                for (TIMMessage message : messages) {
                    // Each message is logged as peer, sender and text, in the order the server
                    // returned them.
                    Logger.d(TAG, peer + " " + message.sender + ": " + message.text);
                }
            }
        });
    }

    public void sendMessage(TextMessage message, final SendCallback callback) {
        TIMGroupServer.sendMessage(ApiCredentials.getUserid(), peer, message.content, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onFail(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The success value is a ChatMessage, even though SendCallback types it as Object.
                callback.onSuccess(new ChatMessage(timMessage));
            }
        });
    }
}

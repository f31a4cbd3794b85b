/*
 * An immutable text payload; ChatConversation.sendMessage sends only its content string.
 */
package unnamed;

public class TextMessage {

    public final String content;

    public TextMessage(String content) {
        this.content = content;
    }
}

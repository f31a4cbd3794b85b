/*
 * The result of a send: onSuccess gets the sent ChatMessage, and onFail gets the server's code and
 * description.
 */
package unnamed;

public interface SendCallback {

    void onSuccess(Object o);

    void onFail(int code, String desc);
}

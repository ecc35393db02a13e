/*
 * Stand-in for the shared library's event, posted on EventBus with a code that says what happened.
 */
package lib.shared.app.core.util.event;

public class MessageEvent {

    private final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

package app.notify.event;

/**
 * An app-wide EventBus message. Type 5: the app came back to the foreground; type 6: it went to
 * the background.
 */
public class MessageEvent {

    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

/* Stand-in for the Oracle Integration Cloud adapter SDK: a message shown on a page. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class MessageObject extends UIObject implements IMessageObject {
    private final MessageType messageType;

    public MessageObject(String text, MessageType messageType) {
        setStringValue(text);
        this.messageType = messageType;
    }

    public String getText() {
        return getStringValue();
    }

    public MessageType getMessageType() {
        return messageType;
    }
}

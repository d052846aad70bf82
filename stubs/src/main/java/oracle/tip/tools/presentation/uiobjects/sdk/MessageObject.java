/* Stand-in for the Oracle Integration Cloud adapter SDK: a message shown on a page. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class MessageObject extends UIObject implements IMessageObject {
    public MessageObject(String text) {
        setStringValue(text);
    }
}

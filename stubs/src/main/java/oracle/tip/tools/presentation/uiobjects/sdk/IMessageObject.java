/* Stand-in for the Oracle Integration Cloud adapter SDK: a message shown on a page. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface IMessageObject {
    enum MessageType { INFO, WARNING, ERROR }
}

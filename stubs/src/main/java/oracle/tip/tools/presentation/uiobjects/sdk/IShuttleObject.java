/* Stand-in for the Oracle Integration Cloud adapter SDK: a shuttle: choose some of the available items. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface IShuttleObject {
    enum MultiSelectComponentType { SELECT_ORDER_SHUTTLE, SELECT_MANY_SHUTTLE }
}

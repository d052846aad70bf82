/* Stand-in for the Oracle Integration Cloud adapter SDK: an item of a list. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ISelectItem {
    String getValue();

    String getDisplayName();
}

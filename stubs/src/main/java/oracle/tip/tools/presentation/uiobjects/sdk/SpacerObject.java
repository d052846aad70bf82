/* Stand-in for the Oracle Integration Cloud adapter SDK: blank space between fields. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class SpacerObject extends UIObject {
    public SpacerObject(String width, String height) {
    }
}

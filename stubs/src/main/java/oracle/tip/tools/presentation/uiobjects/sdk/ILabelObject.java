/* Stand-in for the Oracle Integration Cloud adapter SDK: a label. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ILabelObject {
    enum Alignment { LEFT, RIGHT, CENTER }
}

/* Stand-in for the Oracle Integration Cloud adapter SDK: tabs, each an EditField named by its tab id whose object holds the tab's own fields. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.LinkedList;

public class TabContainerObject extends UIObject {
    private final LinkedList<EditField> tabs = new LinkedList<>();

    public static String constructTabObjectId(String tabContainerName, String pageId) {
        return tabContainerName + "." + pageId;
    }

    public LinkedList<EditField> getTabs() {
        return tabs;
    }

    /** One tab: the id and the fields of the page it delegates to. */
    public static class Tab extends UIObject {
        private final String pageId;
        private final LinkedList<EditField> fields;
        private final boolean selected;

        public Tab(String pageId, LinkedList<EditField> fields, boolean selected) {
            this.pageId = pageId;
            this.fields = fields;
            this.selected = selected;
        }

        public String getPageId() {
            return pageId;
        }

        public LinkedList<EditField> getFields() {
            return fields;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}

/* Stand-in for the Oracle Integration Cloud adapter SDK: a file upload field; its value is the uploaded file's text. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class FileBrowserObject extends UIObject {
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    /** Uploads a file, as the user would. */
    public void setFile(String fileName, String content) {
        this.fileName = fileName;
        setStringValue(content);
    }
}

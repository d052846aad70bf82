/* Stand-in for the Oracle Integration Cloud adapter SDK: Oracle's XML parser factory, handing on to the JDK's namespace-aware one. */
package oracle.xml.jaxp;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class JXDocumentBuilderFactory extends DocumentBuilderFactory {
    private final DocumentBuilderFactory delegate = DocumentBuilderFactory.newInstance();

    public JXDocumentBuilderFactory() {
        delegate.setNamespaceAware(true);
    }

    /**
     * Inherited setters such as setNamespaceAware never reach the delegate here; under JAXP, the
     * built parsers follow them.
     */
    public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        DocumentBuilder builder = delegate.newDocumentBuilder();
        return builder;
    }

    public void setAttribute(String name, Object value) {
        delegate.setAttribute(name, value);
    }

    public Object getAttribute(String name) {
        return delegate.getAttribute(name);
    }

    public void setFeature(String name, boolean value) throws ParserConfigurationException {
        delegate.setFeature(name, value);
    }

    public boolean getFeature(String name) throws ParserConfigurationException {
        return delegate.getFeature(name);
    }
}

// Stand-in for ksoap2-android's SoapSerializationEnvelope (not served by Maven Central). It writes
// the SOAP 1.1 request from the SoapObject in bodyOut and reads the response body into bodyIn:
// the response element as a SoapObject, or a SoapFault.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET services take the arguments in the method's namespace; others take them unqualified. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first child of the response element (a SoapPrimitive or a SoapObject), or null. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject response = (SoapObject) bodyIn;
        // Only the first child is returned here; ksoap2 returns a Vector of all the children when
        // there are several.
        return response == null || response.getPropertyCount() == 0 ? null : response.getProperty(0);
    }

    public byte[] createRequestData() {
        SoapObject request = (SoapObject) bodyOut;
        String tag = dotNet ? request.getName() : "n0:" + request.getName();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:v=\"")
                .append(ENV).append("\"><v:Header /><v:Body><").append(tag)
                .append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(request.getNamespace())).append("\">");
        for (PropertyInfo info : request.properties) {
            // No i:type attribute is written in this stub; ksoap2 writes one unless implicitTypes
            // is set.
            xml.append('<').append(info.name);
            if (info.value == null) {
                xml.append(" i:nil=\"true\" />");
            } else {
                xml.append('>').append(escape(String.valueOf(info.value))).append("</").append(info.name).append('>');
            }
        }
        xml.append("</").append(tag).append("></v:Body></v:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void parseResponse(InputStream in) throws IOException, XmlPullParserException {
        Element body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(in);
            body = child(document.getDocumentElement(), "Body");
        } catch (ParserConfigurationException | SAXException e) {
            throw new XmlPullParserException("unreadable SOAP response: " + e.getMessage(), null, e);
        }
        if (body == null) {
            throw new XmlPullParserException("SOAP response without a Body");
        }
        Element content = child(body, null);
        if (content != null && ENV.equals(content.getNamespaceURI()) && "Fault".equals(content.getLocalName())) {
            bodyIn = new SoapFault(text(content, "faultcode"), text(content, "faultstring"),
                    text(content, "faultactor"), text(content, "detail"));
        } else {
            bodyIn = content == null ? null : read(content);
        }
    }

    private static SoapObject read(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element child = (Element) node;
                object.addProperty(child.getLocalName(), child(child, null) != null ? read(child)
                        : new SoapPrimitive(child.getTextContent()));
            }
        }
        return object;
    }

    /** The first child element with that local name (any name when null). */
    private static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String text(Element parent, String localName) {
        Element element = child(parent, localName);
        return element == null ? null : element.getTextContent();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

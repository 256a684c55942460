/*
 * Loads XML descriptors as DOM documents and walks them by tag name. parseXml opens the URL and
 * parses it with a default DocumentBuilderFactory. The child helpers step through direct children
 * only through the shared nextElementOfType: a caller finds the first match with
 * getFirstChildOfType and each later one by passing the previous match to getNextChildOfType.
 */
package com.galroto.ctf.base.xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * DOM helpers for the project's XML descriptors.
 */
public class XmlHelper {

    /**
     * Reads and parses an XML document.
     *
     * @param xmlUrl where the document is
     * @return the parsed document
     * @throws XmlException if the document cannot be read or parsed
     */
    public static Document parseXml(URL xmlUrl) throws XmlException {
        try (InputStream in = xmlUrl.openStream()) {
            // Passing the URL's external form as the system id lets relative references in the
            // document resolve against its location.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in, xmlUrl.toExternalForm());
        }
        catch (IOException | SAXException | ParserConfigurationException e) {
            throw new XmlException("Cannot parse XML document " + xmlUrl, e);
        }
    }

    /**
     * @return the trimmed text of the first direct child element with this tag, or null if none
     */
    public static String getChildElementText(Element element, String tag) {
        Element child = getFirstChildOfType(element, tag);
        // The text of all descendants is joined and then trimmed, so <name> web </name> gives
        // "web"; an empty element gives "" and not null.
        return child != null ? child.getTextContent().trim() : null;
    }

    /**
     * @return the first direct child element with this tag, or null if none
     */
    public static Element getFirstChildOfType(Element element, String tag) {
        return nextElementOfType(element.getFirstChild(), tag);
    }

    /**
     * @return the next sibling element of this element with this tag, or null if none
     */
    public static Element getNextChildOfType(Element element, String tag) {
        // The search starts after this element, so passing the last match never returns that match
        // again.
        return nextElementOfType(element.getNextSibling(), tag);
    }

    private static Element nextElementOfType(Node node, String tag) {
        for (; node != null; node = node.getNextSibling()) {
            // Text, comment and other non-element nodes are skipped, and the tag must equal the
            // node name exactly, prefix included.
            if (node.getNodeType() == Node.ELEMENT_NODE && tag.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }
}

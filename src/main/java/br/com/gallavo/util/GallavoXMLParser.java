package br.com.gallavo.util;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers: child elements, in document order, and attribute values.
 */
public class GallavoXMLParser {

    /**
     * The child elements of node with the given name.
     */
    public static Collection<Node> getNodeByName(Node node, String name) {
        Collection<Node> list = new ArrayList<Node>();
        for (Node child : getChildNodes(node)) {
            if (name.equals(child.getNodeName())) {
                list.add(child);
            }
        }
        return list;
    }

    public static Collection<Node> getChildNodes(Node node) {
        Collection<Node> list = new ArrayList<Node>();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                list.add(children.item(i));
            }
        }
        return list;
    }

    /**
     * The attribute's value, or null when the node has no such attribute.
     */
    public static String getAttribute(Node node, String name) {
        Node attribute = node.getAttributes() == null ? null : node.getAttributes().getNamedItem(name);
        return attribute == null ? null : attribute.getNodeValue();
    }
}

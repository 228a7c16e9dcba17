/*
 * Stand-in: a small replacement for a class of an external utility library that cannot be had,
 * written from its callers in this project. Only the members they call.
 */
package com.sohu.rd.td.util.xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLUtil {

	public static Document stringToXmlDom(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * The nodes the XPath selects from node; empty for a null node.
	 */
	public static List<Node> getNodes(Node node, String xpath) {
		List<Node> nodeList = new ArrayList<Node>();
		if (node == null)
			return nodeList;
		try {
			NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath()
					.evaluate(xpath, node, XPathConstants.NODESET);
			for (int i = 0; i < nodes.getLength(); i++)
				nodeList.add(nodes.item(i));
		} catch (Exception e) {
			throw new IllegalArgumentException(xpath, e);
		}
		return nodeList;
	}

	/**
	 * The attribute's value, or null when the node has no such attribute.
	 */
	public static String getAttribute(Node node, String name) {
		if (node.getAttributes() == null)
			return null;
		Node attribute = node.getAttributes().getNamedItem(name);
		return attribute == null ? null : attribute.getNodeValue();
	}
}

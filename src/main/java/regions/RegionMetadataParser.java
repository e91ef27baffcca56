/*
 * Reads region metadata XML into a RoomNameCache holding a list of RegionHolder objects. Each
 * Region element becomes a Factory named by its Name child. The Factory is filled with Endpoint
 * entries that map service name to hostname and flag the services whose Http or Https value parses
 * as true.
 */
package regions;

import com.amazonaws.util.i_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class RegionMetadataParser {
    /**
     * Returns the text of the first descendant element with the given tag, or null when there is
     * none. Nested matches count, since getElementsByTagName searches all descendants.
     */
    public static String getTagValue(String str, Element element) {
        Node item = element.getElementsByTagName(str).item(0);
        if (item == null) {
            return null;
        }
        return item.getChildNodes().item(0).getNodeValue();
    }

    public static RoomNameCache parse(InputStream inputStream) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            try {
                // Turns off external general and parameter entities so the parser does not fetch
                // outside content while reading the stream.
                builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // The parser does not support these features.
            }
            document = builderFactory.newDocumentBuilder().parse(inputStream);
        } catch (IOException e) {
            // IOExceptions propagate unchanged. Any other failure, such as a SAXException for
            // malformed XML, is wrapped in an IOException carrying its message.
            throw e;
        } catch (Exception e) {
            throw new IOException("Unable to parse region metadata file: " + e.getMessage(), e);
        } finally {
            // The input stream is closed whether parsing succeeds or fails, so callers need not
            // close it. A failure to close is ignored.
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        NodeList elementsByTagName = document.getElementsByTagName("Region");
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            Node item = elementsByTagName.item(i);
            // Only element nodes (type 1) are processed.
            if (item.getNodeType() == 1) {
                Element element = (Element) item;
                String regionName = getTagValue("Name", element);
                getTagValue("Domain", element);
                Factory factory = new Factory(regionName);
                NodeList endpointNodes = element.getElementsByTagName("Endpoint");
                for (int j = 0; j < endpointNodes.getLength(); j++) {
                    Element endpointElement = (Element) endpointNodes.item(j);
                    String serviceName = getTagValue("ServiceName", endpointElement);
                    String hostname = getTagValue("Hostname", endpointElement);
                    String http = getTagValue("Http", endpointElement);
                    String https = getTagValue("Https", endpointElement);
                    i_2.a(serviceName, "service name");
                    i_2.a(hostname, "endpoint");
                    // A repeated service name overwrites the earlier hostname but is added to the
                    // scheme lists again.
                    factory.endpoints.put(serviceName, hostname);
                    // Boolean.valueOf is true only for "true", ignoring case. A missing tag gives
                    // null and counts as false, so "TRUE" adds the service but "yes" does not.
                    if (Boolean.valueOf(http).booleanValue()) {
                        factory.httpServices.add(serviceName);
                    }
                    if (Boolean.valueOf(https).booleanValue()) {
                        factory.httpsServices.add(serviceName);
                    }
                }
                arrayList.add(new RegionHolder(factory));
            }
        }
        return new RoomNameCache(arrayList);
    }
}

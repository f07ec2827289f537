/*
 * Reads a JMeter test plan (.jmx XML) into a TesterMappedTestPlan and builds the round-robin
 * database definition used to store response times. loadTestPlan walks the DOM level by level:
 * test plan, thread groups, their HTTP samplers with argument properties, then header managers.
 * JMeter stores each element's children in the hashTree sibling that follows it, so hashTrees are
 * tied to thread groups and samplers by counting positions, with getPreviousElementName deciding
 * which element a hashTree follows. Parse errors are logged and whatever was mapped so far is
 * returned. getRRDInstance describes one data source with three averaging archives and creates its
 * file only when it is missing.
 */
package br.com.gallavo.tester.util;

import br.com.gallavo.rrd.RRA;
import br.com.gallavo.rrd.RRAType;
import br.com.gallavo.rrd.RRD;
import br.com.gallavo.rrd.RRDDataSource;
import br.com.gallavo.rrd.RRDFactory;
import br.com.gallavo.tester.Teste;
import br.com.gallavo.tester.struts.TesterHttpHeader;
import br.com.gallavo.tester.struts.TesterHttpRequest;
import br.com.gallavo.tester.struts.TesterHttpRequestProperty;
import br.com.gallavo.tester.struts.TesterMappedTestPlan;
import br.com.gallavo.tester.struts.TesterTestPlan;
import br.com.gallavo.tester.struts.TesterThreadGroup;
import br.com.gallavo.util.GallavoConvert;
import br.com.gallavo.util.GallavoXMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Tester {

    private static final HashMap<Integer, Timer> timers = new HashMap<>();

    /**
     * The stream is closed in every case, including when parsing fails, so callers must not read
     * it afterwards. An exception anywhere in the walk ends the rest of the parse, and the plan
     * returned then holds only what was added before it.
     */
    public static TesterMappedTestPlan loadTestPlan(InputStream in){
        TesterMappedTestPlan mappedTestPlan = new TesterMappedTestPlan();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Bloqueia DOCTYPE para evitar entidades externas (XXE)
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // Because DOCTYPE declarations are disallowed, a document that carries one makes parse
            // throw. That lands in the outer catch, and an empty plan is returned.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(in);
            Node root = doc.getDocumentElement();

            // Nodo: jmeterTestPlan/hashTree
            Collection<Node> l1 = GallavoXMLParser.getNodeByName(root, "hashTree");

            for (Node n1 : l1) {
                // Nodo: jmeterTestPlan/hashTree/TestPlan
                Collection<Node> listTestPlan = GallavoXMLParser.getNodeByName(n1, "TestPlan");
                // One TesterTestPlan is made per top-level hashTree. If that hashTree holds
                // several TestPlan nodes, the last one's name and enabled flag win; with none, the
                // plan is still set with no fields filled. A later top-level hashTree replaces the
                // plan set here.
                TesterTestPlan testPlan = new TesterTestPlan();
                for (Node nodeTestPlan : listTestPlan) {
                    // Attribute: jmeterTestPlan/hashTree/TestPlan/@testname
                    testPlan.setName(GallavoXMLParser.getAttribute(nodeTestPlan, "testname"));
                    // parseBoolean gives true only for "true" in any letter case; a missing
                    // attribute gives false.
                    testPlan.setEnabled(Boolean.parseBoolean(GallavoXMLParser.getAttribute(nodeTestPlan, "enabled")));
                }
                mappedTestPlan.setTestPlan(testPlan);

                // Nodo: jmeterTestPlan/hashTree/hashTree
                Collection<Node> listTestPlanHashTree = GallavoXMLParser.getNodeByName(n1, "hashTree");
                for (Node testPlanHashTree : listTestPlanHashTree) {
                    // Nodo: jmeterTestPlan/hashTree/hashTree/ThreadGroup
                    Collection<Node> listThreadGroup = GallavoXMLParser.getNodeByName(testPlanHashTree, "ThreadGroup");
                    // Utilizado para mapear os ThreadGroups aos seus respectivos HashTree
                    for (Node nodeThreadGroup : listThreadGroup) {
                        TesterThreadGroup threadGroup = new TesterThreadGroup();
                        // Attribute: jmeterTestPlan/hashTree/hashTree/ThreadGroup/@testname
                        threadGroup.setName(GallavoXMLParser.getAttribute(nodeThreadGroup, "testname"));
                        // Attribute: jmeterTestPlan/hashTree/hashTree/ThreadGroup/@enabled
                        threadGroup.setEnabled(GallavoConvert.toBoolean(GallavoXMLParser.getAttribute(nodeThreadGroup, "enabled")));
                        threadGroup.setTestPlan(testPlan);
                        // Groups are added in document order, and the positional lookup below
                        // depends on that order.
                        mappedTestPlan.addThreadGroup(threadGroup);
                    }

                    // Nodo: /jmeterTestPlan/hashTree/hashTree/hashTree
                    Collection<Node> listThreadGroupHashTree = GallavoXMLParser.getNodeByName(testPlanHashTree, "hashTree");
                    // A hashTree belongs to the element just before it. The n-th hashTree of a
                    // ThreadGroup belongs to the n-th thread group, so getListThreadGroup must
                    // return groups in the order they were added; those of listeners and other
                    // elements are skipped.
                    int index = 0;
                    // The snapshot is taken after this level's groups are added, so it holds them
                    // in the order addThreadGroup received them.
                    Object[] arrayThreadGroup = mappedTestPlan.getListThreadGroup()
                                                              .toArray();
                    for (Node threadGroupHashTree : listThreadGroupHashTree) {
                        // Only hashTrees whose preceding element is a ThreadGroup advance the
                        // index. Example: ThreadGroup A, hashTree, a listener, hashTree,
                        // ThreadGroup B, hashTree maps the first hashTree to A (index 0), skips
                        // the second and maps the third to B (index 1).
                        if (!"ThreadGroup".equals(getPreviousElementName(threadGroupHashTree))) {
                            continue;
                        }
                        // Obtem um ThreadGroup a partir de sua posicao no Array
                        TesterThreadGroup threadGroup = (TesterThreadGroup) arrayThreadGroup[index];
                        // Guarda os HttpRequests de um ThreadGroup
                        Collection<TesterHttpRequest> listHttpRequest = new LinkedHashSet<>();
                        // Nodo: /jmeterTestPlan/hashTree/hashTree/hashTree/HTTPSamplerProxy
                        Collection<Node> listHTTPSampler = GallavoXMLParser.getNodeByName(threadGroupHashTree, "HTTPSamplerProxy");
                        for (Node httpSampler : listHTTPSampler) {

                            // Nodo: jmeterTestPlan/hashTree/hashTree/hashTree/HTTPSamplerProxy/stringProp
                            Collection<Node> listStringProp = GallavoXMLParser.getNodeByName(httpSampler, "stringProp");
                            // Propriedades de uma requisicao HTTP
                            HashMap<String, String> properties = new HashMap<>();
                            for (Node stringProp : listStringProp) {
                                properties.put(GallavoXMLParser.getAttribute(stringProp, "name"), stringProp.getTextContent());
                            }

                            //  Nodo: jmeterTestPlan/hashTree/hashTree/hashTree/HTTPSamplerProxy/boolProp
                            Collection<Node> listBooleanProp = GallavoXMLParser.getNodeByName(httpSampler, "boolProp");
                            for (Node stringProp : listBooleanProp) {
                                properties.put(GallavoXMLParser.getAttribute(stringProp, "name"), stringProp.getTextContent());
                            }

                            // Propriedades do objeto TesterHttpRequest
                            TesterHttpRequest httpRequest = new TesterHttpRequest();
                            httpRequest.setName(GallavoXMLParser.getAttribute(httpSampler, "testname"));
                            httpRequest.setDomain(properties.get("HTTPSampler.domain"));
                            httpRequest.setPort(GallavoConvert.toInt(properties.get("HTTPSampler.port")));
                            httpRequest.setConnectTimeout(GallavoConvert.toInt(properties.get("HTTPSampler.connect_timeout")));
                            httpRequest.setResponseTimeout(GallavoConvert.toInt(properties.get("HTTPSampler.response_timeout")));
                            httpRequest.setProtocol(properties.get("HTTPSampler.protocol"));
                            httpRequest.setContentEncoding(properties.get("HTTPSampler.contentEncoding"));
                            httpRequest.setPath(properties.get("HTTPSampler.path"));
                            httpRequest.setMethod(properties.get("HTTPSampler.method"));
                            httpRequest.setEmbeddedUrlRe(properties.get("HTTPSampler.embedded_url_re"));
                            // Only an exact lowercase "true" counts: a missing property or "TRUE"
                            // both give false.
                            httpRequest.setFollowRedirects("true".equals(properties.get("HTTPSampler.follow_redirects")));
                            httpRequest.setAutoRedirects("true".equals(properties.get("HTTPSampler.auto_redirects")));
                            httpRequest.setUseKeepalive("true".equals(properties.get("HTTPSampler.use_keepalive")));
                            httpRequest.setTesterThreadGroup(threadGroup);
                            // The request goes into the local ordered set for header matching and
                            // into the plan for the caller.
                            listHttpRequest.add(httpRequest);
                            mappedTestPlan.addHttpRequest(httpRequest);

                            // Request arguments sit at elementProp/collectionProp/elementProp, and
                            // each inner elementProp becomes one TesterHttpRequestProperty.
                            Collection<Node> listElementPropRoot = GallavoXMLParser.getNodeByName(httpSampler, "elementProp");
                            for (Node elementPropRoot : listElementPropRoot) {
                                Collection<Node> listCollectionProp = GallavoXMLParser.getNodeByName(elementPropRoot, "collectionProp");
                                for (Node collectionProp : listCollectionProp) {
                                    // Mapa dos TesterHttpRequestProperty de uma requisicao HTTP
                                    Collection<Node> listElementProp = GallavoXMLParser.getNodeByName(collectionProp, "elementProp");
                                    for (Node elementProp : listElementProp) {
                                        // The property is added even when none of its children
                                        // carry a recognised name, leaving those fields unset;
                                        // children with other names are ignored.
                                        TesterHttpRequestProperty httpRequestProperty = new TesterHttpRequestProperty(httpRequest);

                                        Collection<Node> listElementPropChild = GallavoXMLParser.getChildNodes(elementProp);
                                        for (Node elementPropChild : listElementPropChild) {
                                            String name = GallavoXMLParser.getAttribute(elementPropChild, "name");
                                            if ("HTTPArgument.always_encode".equals(name)) {
                                                httpRequestProperty.setAlwaysEncode(elementPropChild.getTextContent());
                                            } else if ("Argument.name".equals(name)) {
                                                httpRequestProperty.setArgumentName(elementPropChild.getTextContent());
                                            } else if ("Argument.value".equals(name)) {
                                                httpRequestProperty.setArgumentValue(elementPropChild.getTextContent());
                                            } else if ("Argument.metadata".equals(name)) {
                                                httpRequestProperty.setArgumentMetadata(elementPropChild.getTextContent());
                                            }
                                        }
                                        mappedTestPlan.addHttpRequestProperty(httpRequestProperty);
                                    }
                                }
                            }
                        }

                        // Utiliza outro index para manipular os TesterHttpRequest
                        int indexHttpRequest = 0;
                        // The hashTrees of HTTP samplers are matched to requests by position, in
                        // the same way thread groups are matched above.
                        Object[] arrayHttpRequest = listHttpRequest.toArray();
                        // HashTree para os Headers de um TesterHttpRequest
                        // jmeterTestPlan/hashTree/hashTree/hashTree/hashTree
                        Collection<Node> listHeaderManagerHashTree = GallavoXMLParser.getNodeByName(threadGroupHashTree, "hashTree");
                        for (Node headerManagerHashTree : listHeaderManagerHashTree) {
                            // Example: HTTPSamplerProxy S1, hashTree, HTTPSamplerProxy S2,
                            // hashTree maps the first hashTree to S1 (index 0) and the second to
                            // S2 (index 1). hashTrees that follow other elements are skipped
                            // without advancing the index.
                            if (!"HTTPSamplerProxy".equals(getPreviousElementName(headerManagerHashTree))) {
                                continue;
                            }
                            try{
                                // jmeterTestPlan/hashTree/hashTree/hashTree/hashTree/HeaderManager
                                TesterHttpRequest httpRequest = (TesterHttpRequest) arrayHttpRequest[indexHttpRequest];
                                Collection<Node> listHeaderManager = GallavoXMLParser.getNodeByName(headerManagerHashTree, "HeaderManager");

                                for (Node headerManager : listHeaderManager) {
                                    // jmeterTestPlan/hashTree/hashTree/hashTree/hashTree/HeaderManager/collectionProp/elementProp
                                    Collection<Node> listCollectionProp = GallavoXMLParser.getNodeByName(headerManager, "collectionProp");
                                    for (Node collectionProp : listCollectionProp) {
                                        Collection<Node> listElementProp = GallavoXMLParser.getNodeByName(collectionProp, "elementProp");
                                        for (Node elementProp : listElementProp) {
                                            Collection<Node> listStringProp = GallavoXMLParser.getNodeByName(elementProp, "stringProp");
                                            // These are reset for each header elementProp, so
                                            // names and values never carry over between headers.
                                            String key = null;
                                            String value = null;
                                            for (Node stringProp : listStringProp) {
                                                String name = GallavoXMLParser.getAttribute(stringProp, "name");
                                                if ("Header.name".equals(name)) {
                                                    key = stringProp.getTextContent();
                                                } else if ("Header.value".equals(name)) {
                                                    value = stringProp.getTextContent();
                                                }
                                                // The check runs after each stringProp, not after
                                                // the loop. With Header.name before Header.value,
                                                // one header is added when the value is read and
                                                // carries that name; a value read before any name
                                                // yields a header with a null name.
                                                if (value != null) {
                                                    TesterHttpHeader httpHeader = new TesterHttpHeader();
                                                    httpHeader.setTesterHttpRequest(httpRequest);
                                                    httpHeader.setName(key);
                                                    httpHeader.setValue(value);
                                                    mappedTestPlan.addHttpHeader(httpHeader);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                // Caso ocorra um erro ao procurar pelo proximo TesterHttpRequest
                                // vamos ignorar o erro e continuar no loop para poder mapear
                                // corretamente os TesterHttpHeader com o seus respectivos HTTPRequests.
                                // Caso contrario ambas as listas teriam que estar sincronizadas no laço.
                            } finally {
                                indexHttpRequest++;
                            }
                        }
                        // This is reached only for hashTrees that passed the ThreadGroup check,
                        // since the others continue earlier.
                        index++;
                    }
                }
            }
        } catch (Exception ex) {
            // The exception is logged with no message under the Teste class's logger, and the
            // partly filled plan is still returned.
            Logger.getLogger(Teste.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                // This also closes the FileInputStream opened by the String overload, which does
                // not close it itself.
                in.close();
            } catch (Exception ex) {
                Logger.getLogger(Teste.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return mappedTestPlan;
    }

    /**
     * The name of the element just before node among its siblings, or null when there is none.
     */
    private static String getPreviousElementName(Node node) {
        Node previous = node.getPreviousSibling();
        // Non-element siblings are skipped, such as the whitespace text between </ThreadGroup> and
        // <hashTree>, so indented and compact XML give the same answer.
        while (previous != null && previous.getNodeType() != Node.ELEMENT_NODE) {
            previous = previous.getPreviousSibling();
        }
        return previous == null ? null : previous.getNodeName();
    }

    /**
     * A missing file throws FileNotFoundException before any parsing; otherwise the InputStream
     * overload handles errors and closes the stream.
     */
    public static TesterMappedTestPlan loadTestPlan(String jmxFile) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(jmxFile);
        return Tester.loadTestPlan(in);
    }

    /**
     * The definition is returned whether the file already existed or was just created, and null
     * only when creation throws. An existing file is used as is, with no check that it matches
     * this definition.
     */
    public static final RRD getRRDInstance(String path, int id) {
        RRDDataSource dsResponse = new RRDDataSource();
        dsResponse.setName("response");
        dsResponse.setMin(0.0);
        dsResponse.setMax(Double.NaN);
        dsResponse.setHeartbeat(300L);

        // 1 minuto (1 * 60 = 60) - 30 dias
        RRA rra1Minuto = new RRA();
        rra1Minuto.setSteps(1);
        // 30 days × 24 × 60 = 43200 one-minute points, given the one-minute base step the comment
        // above assumes.
        rra1Minuto.setRows(43200);
        // An xff of 0.5 lets a consolidated point be computed while at most half of its primary
        // points are unknown.
        rra1Minuto.setXff(0.5);
        rra1Minuto.setType(RRAType.AVERAGE);

        // 5 minuto (5 * 60 = 300) - 90 dias
        RRA rra5Minuto = new RRA();
        rra5Minuto.setSteps(5);
        // 25920 rows × 5 minutes = 129600 minutes = 90 days.
        rra5Minuto.setRows(25920);
        rra5Minuto.setXff(0.5);
        rra5Minuto.setType(RRAType.AVERAGE);

        // 1 hora (60 * 60 = 3600) - 1 ano
        RRA rra1Hora = new RRA();
        rra1Hora.setSteps(60);
        // 8760 rows × 60 minutes = 8760 hours = 365 days.
        rra1Hora.setRows(8760);
        rra1Hora.setXff(0.5);
        rra1Hora.setType(RRAType.AVERAGE);

        RRD rrd = new RRD();
        rrd.setPath(path);
        // Example: id 7 gives testPlan_7_response.rrd inside path.
        rrd.setName("testPlan_" + id + "_response.rrd");
        rrd.getDataSources().add(dsResponse);
        rrd.getRras().add(rra1Minuto);
        rrd.getRras().add(rra5Minuto);
        rrd.getRras().add(rra1Hora);

        // Existence is checked at path plus the separator plus the name set above; RRDFactory.make
        // receives the same path and rrd.
        File file = new File(path + File.separator + rrd.getName());

        if (!file.exists()) {
            try {
                RRDFactory.make(path, rrd);
            } catch (Exception ex) {
                // A null return is how callers learn that the file could not be created; the
                // exception itself is dropped.
                rrd = null;
            }
        }

        return rrd;
    }

    public static void stopAllSchedules() {
        for (Map.Entry<Integer, Timer> entry : timers.entrySet()) {
            entry.getValue().cancel();
            entry.getValue().purge();
        }
        timers.clear();
    }
}

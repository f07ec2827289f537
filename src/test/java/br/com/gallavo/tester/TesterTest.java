/*
 * Tests how Tester.loadTestPlan maps a JMeter JMX plan into plan, thread group, request, argument
 * and header objects, and how makeExecutors groups requests with their arguments and headers. It
 * also checks that other elements with their hashTree are skipped without changing which parent
 * owns what. Finally, ReachableUtil must report loopback as reachable by ICMP.
 */
package br.com.gallavo.tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.gallavo.tester.struts.Reachable;
import br.com.gallavo.tester.struts.TesterHttpHeader;
import br.com.gallavo.tester.struts.TesterHttpRequest;
import br.com.gallavo.tester.struts.TesterHttpRequestExecutor;
import br.com.gallavo.tester.struts.TesterHttpRequestProperty;
import br.com.gallavo.tester.struts.TesterMappedTestPlan;
import br.com.gallavo.tester.struts.ThreadGroupExecutor;
import br.com.gallavo.tester.util.ReachableUtil;
import br.com.gallavo.tester.util.Tester;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.io.ByteArrayInputStream;

import org.junit.Test;

public class TesterTest {

    @Test
    public void loadTestPlanMapsGroupRequestsArgumentsAndHeaders() {
        // plano.jmx holds one thread group with two HTTP samplers; the second is a POST to /login
        // with two arguments and one header manager.
        TesterMappedTestPlan plan = Tester.loadTestPlan(TesterTest.class.getResourceAsStream("/plano.jmx"));

        assertEquals("Plano", plan.getTestPlan().getName());
        assertTrue(plan.getTestPlan().isEnabled());
        assertEquals(1, plan.getListThreadGroup().size());
        assertEquals("Usuarios", plan.getListThreadGroup().iterator().next().getName());

        List<TesterHttpRequest> requests = new ArrayList<>(plan.getListHttpRequest());
        assertEquals(2, requests.size());
        TesterHttpRequest login = requests.get(1);
        assertEquals("localhost", login.getDomain());
        assertEquals(8080, login.getPort().intValue());
        assertEquals("/login", login.getPath());
        assertEquals("POST", login.getMethod());

        List<TesterHttpRequestProperty> properties = new ArrayList<>(plan.getListHttpRequestProperty());
        assertEquals(2, properties.size());
        assertEquals("usuario", properties.get(0).getArgumentName());
        // The argument metadata is the separator written between name and value.
        assertEquals("=", properties.get(0).getArgumentMetadata());
        assertEquals("segredo", properties.get(1).getArgumentValue());

        // The header manager of the second hashTree belongs to the second request.
        assertEquals(1, plan.getListHttpHeader().size());
        TesterHttpHeader header = plan.getListHttpHeader().iterator().next();
        assertSame(login, header.getTesterHttpRequest());
        assertEquals("X-Origem", header.getName());
        assertEquals("teste", header.getValue());

        // One executor per thread group, holding that group's requests in plan order.
        List<ThreadGroupExecutor> executors = new ArrayList<>(plan.makeExecutors());
        assertEquals(1, executors.size());
        List<TesterHttpRequestExecutor> requestExecutors = new ArrayList<>(executors.get(0).getHttpRequestExecutor());
        assertEquals(2, requestExecutors.size());
        // The first request has no arguments or headers; all of them belong to the login request.
        assertTrue(requestExecutors.get(0).getProperties().isEmpty());
        assertTrue(requestExecutors.get(0).getHeaders().isEmpty());
        assertEquals(2, requestExecutors.get(1).getProperties().size());
        // The executor holds the very header object the plan mapped.
        assertSame(header, requestExecutors.get(1).getHeaders().iterator().next());
    }

    @Test
    public void hashTreesOfListenersAndTimersAreSkipped() throws Exception {
        // Inserts a result collector with an empty hashTree before the thread group, and a
        // constant timer with its hashTree before the first sampler.
        String jmx = new String(TesterTest.class.getResourceAsStream("/plano.jmx").readAllBytes(), StandardCharsets.UTF_8)
                .replace("      <ThreadGroup ", "      <ResultCollector testname=\"Resultados\"/>\n      <hashTree/>\n      <ThreadGroup ")
                .replace("        <HTTPSamplerProxy guiclass=\"HttpTestSampleGui\" testclass=\"HTTPSamplerProxy\" testname=\"Inicio\"",
                        "        <ConstantTimer testname=\"Pausa\"/>\n        <hashTree/>\n"
                        + "        <HTTPSamplerProxy guiclass=\"HttpTestSampleGui\" testclass=\"HTTPSamplerProxy\" testname=\"Inicio\"");
        TesterMappedTestPlan plan = Tester.loadTestPlan(new ByteArrayInputStream(jmx.getBytes(StandardCharsets.UTF_8)));

        List<TesterHttpRequest> requests = new ArrayList<>(plan.getListHttpRequest());
        assertEquals(2, requests.size());
        // Counting the extra hashTrees would attach requests and headers to the wrong parent; the
        // same group and the same header owner show they were skipped.
        assertSame(plan.getListThreadGroup().iterator().next(), requests.get(0).getTesterThreadGroup());
        assertEquals(1, plan.getListHttpHeader().size());
        assertSame(requests.get(1), plan.getListHttpHeader().iterator().next().getTesterHttpRequest());
    }

    @Test
    public void loopbackIsReachableByIcmp() throws Exception {
        // 2000 is the timeout passed to findByICMP. The result carries the reachable flag, any
        // error and the response time, rather than throwing.
        Reachable reachable = ReachableUtil.findByICMP(InetAddress.getByName("127.0.0.1"), 2000);

        assertTrue(reachable.isReachable());
        assertNull(reachable.getError());
        assertTrue(reachable.getResponseTime() >= 0);
    }
}

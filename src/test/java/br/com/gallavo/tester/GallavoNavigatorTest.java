/*
 * Tests GallavoNavigator against an in-process HTTP server on a free loopback port. Its handlers
 * set or renew a cookie, record details of the latest /login request, delay a reply, or always
 * fail. The tests cover running a JMX test plan, cookie renewal, POST bodies on repeated sends,
 * response timeouts, URL splitting, the static openURL and retries. received holds only the latest
 * /login request, so each test reads it right after its own calls.
 */
package br.com.gallavo.tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.gallavo.tester.core.GallavoNavigator;
import br.com.gallavo.tester.struts.TesterHttpRequest;
import br.com.gallavo.tester.struts.TesterHttpRequestExecutor;
import br.com.gallavo.tester.struts.TesterHttpResponse;
import br.com.gallavo.tester.struts.TesterHttpResponseStatus;
import br.com.gallavo.tester.struts.TesterMappedTestPlan;
import br.com.gallavo.tester.util.HttpRequestExecutorFactory;
import br.com.gallavo.tester.util.Tester;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GallavoNavigatorTest {

    private static HttpServer server;
    private static int port;
    /**
     * Overwritten by every /login call; a concurrent map because handlers run on server threads
     * while the test thread reads.
     */
    private static final Map<String, String> received = new ConcurrentHashMap<>();
    /**
     * Counts /falha hits so the retry test can see how many attempts were made; that test resets
     * it first.
     */
    private static final AtomicInteger failures = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/inicio", exchange -> {
            exchange.getResponseHeaders().add("Set-Cookie", "sessao=abc123; Path=/");
            reply(exchange, 200, "inicio");
        });
        server.createContext("/login", exchange -> {
            received.put("method", exchange.getRequestMethod());
            received.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // String.valueOf turns a missing header into the text "null", since ConcurrentHashMap
            // refuses null values.
            received.put("header", String.valueOf(exchange.getRequestHeaders().getFirst("X-Origem")));
            received.put("cookie", String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
            reply(exchange, 200, "bem-vindo");
        });
        server.createContext("/renova", exchange -> {
            // Adds Path and HttpOnly attributes, which the client must not send back.
            exchange.getResponseHeaders().add("Set-Cookie", "sessao=def456; Path=/; HttpOnly");
            reply(exchange, 200, "renovada");
        });
        server.createContext("/lenta", exchange -> {
            // Sleeps one second so a shorter client response timeout runs out first; an interrupt
            // is ignored.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            reply(exchange, 200, "atrasada");
        });
        server.createContext("/falha", exchange -> {
            failures.incrementAndGet();
            reply(exchange, 500, "falhou");
        });
        // The root context answers 404 for every path no more specific context claims.
        server.createContext("/", exchange -> reply(exchange, 404, "nada aqui"));
        server.start();
        port = server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count, which can exceed the character count.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void executeTestPlanSendsGetThenPostWithArgumentsHeadersAndCookie() throws Exception {
        // The plan targets localhost:8080, so its host and port elements are rewritten to point at
        // this server.
        String jmx = new String(GallavoNavigatorTest.class.getResourceAsStream("/plano.jmx").readAllBytes(), StandardCharsets.UTF_8)
                .replace(">localhost<", ">127.0.0.1<").replace(">8080<", ">" + port + "<");
        TesterMappedTestPlan plan = Tester.loadTestPlan(new ByteArrayInputStream(jmx.getBytes(StandardCharsets.UTF_8)));

        List<TesterHttpResponse> responses = new ArrayList<>(new GallavoNavigator().executeTestPlan(plan, false));

        assertEquals(2, responses.size());
        assertEquals(TesterHttpResponseStatus.OK.toString(), responses.get(0).getStatus());
        assertEquals("inicio", new String(responses.get(0).getPlainContent(), StandardCharsets.UTF_8));
        assertEquals(200, responses.get(1).getCode().intValue());
        assertEquals("bem-vindo", new String(responses.get(1).getPlainContent(), StandardCharsets.UTF_8));
        assertEquals("POST", received.get("method"));
        assertEquals("usuario=ana&senha=segredo", received.get("body"));
        assertEquals("teste", received.get("header"));
        // The cookie set by /inicio must reach /login within the same plan run.
        assertTrue(received.get("cookie"), received.get("cookie").contains("sessao=abc123"));
    }

    @Test
    public void renewedCookieReplacesTheOldAndAttributesAreNotSent() {
        GallavoNavigator navigator = new GallavoNavigator();
        navigator.openURL(HttpRequestExecutorFactory.makeURL("http://127.0.0.1:" + port + "/inicio", 2000, 2000), 0, false);
        navigator.openURL(HttpRequestExecutorFactory.makeURL("http://127.0.0.1:" + port + "/renova", 2000, 2000), 0, false);
        navigator.openURL(HttpRequestExecutorFactory.makeURL("http://127.0.0.1:" + port + "/login", 2000, 2000), 0, false);

        // After /renova only the new value is sent, without its attributes; the exact text ends
        // with a semicolon.
        assertEquals("sessao=def456;", received.get("cookie"));
    }

    @Test
    public void postQueryIsSentOnEveryAttempt() {
        // For a POST, the URL's query is sent as the request body.
        TesterHttpRequestExecutor executor = HttpRequestExecutorFactory.makeURL("http://127.0.0.1:" + port + "/login?x=1", 2000, 2000);
        executor.getHttpRequest().setMethod("POST");
        GallavoNavigator navigator = new GallavoNavigator();

        // Sending the same executor twice checks that the first attempt does not consume the
        // query; the body is still "x=1", not empty.
        navigator.openURL(executor, 0, false);
        navigator.openURL(executor, 0, false);

        assertEquals("x=1", received.get("body"));
    }

    @Test
    public void responseTimeoutLimitsTheRead() {
        TesterHttpRequestExecutor executor = HttpRequestExecutorFactory.makeURL("http://127.0.0.1:" + port + "/lenta", 5000, 5000);
        // makeURL is given 5000 for both timeouts, but the request's own response timeout of 300
        // must end the read before the server's one-second delay.
        executor.getHttpRequest().setResponseTimeout(300);

        TesterHttpResponse response = new GallavoNavigator().openURL(executor, 0, false);

        assertEquals(TesterHttpResponseStatus.ERROR.toString(), response.getStatus());
        assertTrue(new String(response.getError(), StandardCharsets.UTF_8).contains("SocketTimeoutException"));
    }

    @Test
    public void urlSplitsIntoProtocolDomainPortAndPath() {
        TesterHttpRequest request = HttpRequestExecutorFactory.makeURL("http://localhost:8080/x?a=1", 1000, 2000).getHttpRequest();
        assertEquals("http", request.getProtocol());
        assertEquals("localhost", request.getDomain());
        assertEquals(8080, request.getPort().intValue());
        assertEquals("/x?a=1", request.getPath());
        assertEquals("http://localhost:8080/x?a=1", request.getUrl());

        // With no scheme, the first segment becomes the domain and the port defaults to 80; https
        // defaults to 443.
        request.setUrl("servidor/y");
        assertEquals("servidor", request.getDomain());
        assertEquals(80, request.getPort().intValue());
        request.setUrl("https://servidor/z");
        assertEquals(443, request.getPort().intValue());
        assertEquals("/z", request.getPath());
    }

    @Test
    public void staticOpenUrlWithPortGivesBodyOrErrorText() {
        // The static form returns the body on success and exception text on failure. A 404 comes
        // back naming FileNotFoundException, and a closed port naming ConnectException.
        assertEquals("inicio", GallavoNavigator.openURL("http://localhost:" + port + "/inicio", 2000, 0, false));

        String notFound = GallavoNavigator.openURL("http://localhost:" + port + "/outra", 2000, 0, false);
        assertTrue(notFound, notFound.contains("FileNotFoundException"));

        String refused = GallavoNavigator.openURL("http://localhost:1/x", 2000, 0, false);
        assertTrue(refused, refused.contains("ConnectException"));
    }

    @Test
    public void openUrlRetriesNon200UntilRetriesRunOut() {
        failures.set(0);
        // Two retries mean three requests in all, each answered 500; the final response keeps that
        // code with ERROR status.
        TesterHttpResponse response = new GallavoNavigator().openURL(
                HttpRequestExecutorFactory.makeURL("http://127.0.0.1:" + port + "/falha", 2000, 2000), 2, false);

        assertEquals(3, failures.get());
        assertEquals(500, response.getCode().intValue());
        assertEquals(TesterHttpResponseStatus.ERROR.toString(), response.getStatus());
    }
}

/*
 * Stand-in for a Moodle server's REST web-service endpoint, for tests and the README example only
 * (Moodle itself can't be had here). It rebuilds no Moodle logic: it checks wstoken and
 * wsfunction, then answers Moodle's XML RESPONSE giving back the function and each parameter
 * received, in order; a missing or wrong token, or no function, gets Moodle's XML EXCEPTION with
 * its ERRORCODE.
 *
 * Run: java stubs/MoodleStandIn.java PORT TOKEN   (listens on 127.0.0.1:PORT)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class MoodleStandIn {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String token = args[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/webservice/rest/server.php", exchange -> answer(exchange, token));
        server.start();
        System.out.println("Moodle stand-in on 127.0.0.1:" + port);
    }

    private static void answer(HttpExchange exchange, String token) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String wstoken = null;
        String wsfunction = null;
        StringBuilder keys = new StringBuilder();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (key.equals("wstoken")) {
                wstoken = value;
            } else if (key.equals("wsfunction")) {
                wsfunction = value;
            } else {
                keys.append("<KEY name=\"").append(escape(key)).append("\"><VALUE>")
                    .append(escape(value)).append("</VALUE>\n</KEY>\n");
            }
        }
        String body;
        if (!"POST".equals(exchange.getRequestMethod())) {
            body = exception("invalidparameter", "Only POST is accepted");
        } else if (wstoken == null || !wstoken.equals(token)) {
            body = exception("invalidtoken", "Invalid token - token not found");
        } else if (wsfunction == null || wsfunction.isEmpty()) {
            body = exception("invalidparameter", "Invalid parameter value detected: wsfunction");
        } else {
            body = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<RESPONSE>\n<SINGLE>\n"
                + "<KEY name=\"wsfunction\"><VALUE>" + escape(wsfunction) + "</VALUE>\n</KEY>\n"
                + keys + "</SINGLE>\n</RESPONSE>\n";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String exception(String errorCode, String message) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<EXCEPTION class=\"moodle_exception\">\n"
            + "<ERRORCODE>" + errorCode + "</ERRORCODE>\n<MESSAGE>" + escape(message) + "</MESSAGE>\n</EXCEPTION>\n";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

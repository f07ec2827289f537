/*
 * Stand-in for the SMS gateway that SMSServer.send calls, for tests only (the gateway can't be
 * had here). It answers the GET with user, pass, modoTeste, linesep and messages: a wrong user or
 * password gets "ERRO;usuario ou senha invalidos"; otherwise each line of messages
 * (id;to;from;date;message, as SMSBox.getMessageToSend writes it) is answered on a line of its
 * own with the id, ACEITO (accepted) or VERIFICADO (only checked, modoTeste=1) or RECUSADO, then
 * the fields as received. Nothing is sent to any phone.
 *
 * Run: java stubs/SmsGatewayStandIn.java PORT USER PASSWORD   (listens on 127.0.0.1:PORT)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class SmsGatewayStandIn {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String user = args[1];
        String password = args[2];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, user, password));
        server.start();
        System.out.println("SMS gateway stand-in on 127.0.0.1:" + port);
    }

    private static void answer(HttpExchange exchange, String user, String password) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.ISO_8859_1) : "");
        }
        StringBuilder body = new StringBuilder();
        if (!user.equals(query.get("user")) || !password.equals(query.get("pass"))) {
            body.append("ERRO;usuario ou senha invalidos\n");
        } else {
            boolean test = "1".equals(query.get("modoTeste"));
            for (String line : query.getOrDefault("messages", "").split("\n")) {
                String[] field = line.split(";", 5);
                String status = field.length == 5 && field[0].matches("\\d+") && field[1].matches("\\d+") && isDate(field[3])
                    ? (test ? "VERIFICADO" : "ACEITO") : "RECUSADO";
                body.append(field[0]).append(';').append(status);
                for (int i = 1; i < field.length; i++) {
                    body.append(';').append(field[i]);
                }
                body.append('\n');
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isDate(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setLenient(false);
            format.parse(text);
            return true;
        } catch (ParseException ex) {
            return false;
        }
    }
}

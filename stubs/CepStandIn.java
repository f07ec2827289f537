/*
 * Stand-in for the CEP search web site that GallavoWebReader.getAddress reads, for tests only
 * (the site can't be had here). It serves the search page, in ISO-8859-1, from a data file of
 * addresses (one per line: cep;logradouro;bairro;cidade;estado): a known CEP gets one result row
 * of five cells, an unknown one a page with no result row.
 *
 * Run: java stubs/CepStandIn.java PORT stubs/ceps.txt   (listens on 127.0.0.1:PORT; the code
 * asks for the site's host name on port 80, so point that name at 127.0.0.1 for the run)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class CepStandIn {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Map<String, String[]> addresses = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.ISO_8859_1)) {
            String[] field = line.split(";");
            if (field.length == 5) {
                addresses.put(field[0], field);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/servicos/dnec/consultaLogradouroAction.do", exchange -> answer(exchange, addresses));
        server.start();
        System.out.println("CEP stand-in on 127.0.0.1:" + port);
    }

    private static void answer(HttpExchange exchange, Map<String, String[]> addresses) throws IOException {
        String cep = "";
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            if (pair.startsWith("CEP=")) {
                cep = pair.substring(4).replace("-", "");
            }
        }
        String[] address = addresses.get(cep);
        StringBuilder page = new StringBuilder("<html>\n<head><title>Busca CEP</title></head>\n<body>\n");
        if (address == null) {
            page.append("<p>DADOS NAO ENCONTRADOS</p>\n");
        } else {
            page.append("<table>\n<tr onclick=\"javascript:detalharCep('").append(cep).append("','2');\">\n");
            page.append("<td width=\"150\">").append(address[1]).append("</td>\n");
            page.append("<td width=\"90\">").append(address[2]).append("</td>\n");
            page.append("<td width=\"80\">").append(address[3]).append("</td>\n");
            page.append("<td width=\"20\">").append(address[4]).append("</td>\n");
            page.append("<td width=\"65\">").append(cep, 0, 5).append('-').append(cep.substring(5)).append("</td>\n");
            page.append("</tr>\n</table>\n");
        }
        page.append("</body>\n</html>\n");
        byte[] bytes = page.toString().getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=ISO-8859-1");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * A manual check that opens an HTTP GET to a fixed host and path, adds a custom header and a
 * Cookie header, then prints the response body followed by the status code.
 */
package br.com.gallavo.tester.util;

import br.com.gallavo.util.GallavoReader;

import java.net.HttpURLConnection;
import java.net.URL;

public class Tests {

    public static void main(String[] args) {

        try {
            URL url = new URL("HTTP", "www.site.example", 80, "/favicon.ico");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            connection.addRequestProperty("teste", "teste2");

            connection.addRequestProperty("Cookie", "PHPSESSION=sessao;");

            // Reading the input stream sends the request. An error status makes getInputStream
            // throw, which ends in the catch before the status code is printed.
            System.out.println(new String(GallavoReader.getBytes(connection.getInputStream())));

            System.out.println(connection.getResponseCode());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

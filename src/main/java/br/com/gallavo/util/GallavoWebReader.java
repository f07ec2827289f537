/*
 * Looks up an address for a CEP on the Correios lookup page over HTTP and scrapes the result HTML
 * into a map with keys logradouro, bairro, cidade, estado and cep. The page is fetched with
 * 10-second connect and read timeouts, decoded as ISO-8859-1, and flattened to one line before
 * regular expressions pick out the result row and its cells. A result that does not split into
 * exactly five cells gives null.
 */
package br.com.gallavo.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GallavoWebReader {

	public static Map<String, String> getAddress(String cep) throws IOException {    
		URL url = new URL("HTTP",
						  "www.buscacep.correios.com.br",
						  80,
						  "/servicos/dnec/consultaLogradouroAction.do?CEP=" + cep + "&EndRow=10&Metodo=listaLogradouro&StartRow=1&TipoConsulta=cep");
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();
		connection.setRequestMethod("GET");
		connection.setReadTimeout(10*1000);
		connection.setConnectTimeout(10*1000);
		connection.setDoInput(true);
		connection.setInstanceFollowRedirects(false);
		byte[] data = GallavoReader.getBytes(connection.getInputStream());
		connection.disconnect();
		String retorno = new String(data, "ISO-8859-1");
		// Line breaks are removed because "." in these patterns does not match them, so a row
		// spread over several lines would never match.
		retorno = retorno.replaceAll("\r","");
		retorno = retorno.replaceAll("\n","");
		Pattern p = Pattern.compile("<.*?detalharCep.*?>.*?</tr>");
		Matcher m = p.matcher(retorno);
		String b1 = "";
		// When several rows match, only the last is kept; with none, b1 stays empty and the method
		// returns null.
		while (m.find()) {
			b1 = m.group();
		}
		Pattern pTd = Pattern.compile("<td.*?>.*?</td>");
		Matcher mTd = pTd.matcher(b1);
		StringBuffer r = new StringBuffer();
		while (mTd.find()) {
			String td = mTd.group();
			td = td.replaceAll("<.*?>","");
			td = td.replaceAll("</td>","");
			r.append(td).append("\n");
		}
		// split drops trailing empty strings, so five cells joined with "\n" give exactly five
		// entries.
		String[] v = r.toString().split("\n");
		Map<String, String> rCep = new HashMap<String, String>();
		if (v != null && v.length == 5) {
			rCep.put("logradouro", v[0]);
			rCep.put("bairro", v[1]);
			rCep.put("cidade", v[2]);
			rCep.put("estado", v[3]);
			// The hyphen is removed, so "12345-678" becomes "12345678".
			rCep.put("cep", v[4].replace("-",""));
			return rCep;
		} else {
			return null;
		}
	}
	
	/**
	 * Runs one lookup and prints the street and CEP, or a message when none is found or the
	 * request fails.
	 */
	public static void main(String[] args) {
		try {
			Map<String, String> cep = getAddress("03276110");
			if (cep == null) {
				System.out.println("O cep informado nao existe!");
			} else {
				System.out.println("Endereco: " + cep.get("logradouro"));
				System.out.println("CEP: " + cep.get("cep"));		
			}
		} catch (Exception ex) {
			System.out.println("Nao foi possivel encontrar o cep informado!");		
			ex.printStackTrace();
		}
	}
}

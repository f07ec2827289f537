/*
 * Sends one SMS as a single HTTP GET. send builds a query string from the stored credentials plus
 * the SMSBox mode and text, opens url with 5-second connect and read timeouts, and stores the raw
 * reply in a ResponseSMS. Errors are not thrown: each caught exception type becomes an SMSStatus
 * plus its message. url, user and password must be set before send is called, and from is stored
 * but not read by send. main sends one sample message through SMSServerFactory and prints the
 * reply.
 */
package br.com.gallavo.box;

import br.com.gallavo.util.SMSServerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SMSServer {

	private String url;

	private String user;

	private String password;

	private String from;

	public SMSServer() {
	}
	
	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public ResponseSMS send(SMSBox smsBox) {
		ResponseSMS responseSMS = new ResponseSMS();

		try {
			// HashMap does not keep insertion order, so the parameters appear in the URL in hash
			// order.
			HashMap<String, String> comunikaParameters = new HashMap<String, String>();
			comunikaParameters.put("modoTeste", String.valueOf(smsBox.getMode().toInt()));
			comunikaParameters.put("linesep", "0");
			// Text values are percent-encoded as ISO-8859-1. The mode and linesep values are plain
			// digits and need no encoding.
			comunikaParameters.put("user", URLEncoder.encode(this.user, "ISO-8859-1"));
			comunikaParameters.put("pass", URLEncoder.encode(this.password, "ISO-8859-1"));
			comunikaParameters.put("messages", URLEncoder.encode(smsBox.getMessageToSend(), "ISO-8859-1"));

			StringBuffer sb = new StringBuffer();
			sb.append(this.url);
			sb.append("?");

			for (Map.Entry<String, String> entry : comunikaParameters.entrySet()) {
				sb.append(entry.getKey());
				sb.append("=");
				sb.append(entry.getValue());
				sb.append("&");
			}
			// Removes the "&" left after the last parameter. With five entries there is always one
			// to remove.
			sb.deleteCharAt(sb.length() - 1);

			URL url = new URL(sb.toString());
			URLConnection urlConnection = url.openConnection();
			// Both limits are in milliseconds. A timeout raises SocketTimeoutException, which is
			// an IOException and so ends as IO_EXCEPTION.
			urlConnection.setConnectTimeout(5000);
			urlConnection.setReadTimeout(5000);

			InputStream input = urlConnection.getInputStream();
			StringBuffer response = new StringBuffer();
			int c;

			try {
				while ((c = input.read()) != -1) {
					// Each byte becomes one char with the same value from 0 to 255, with no
					// charset decoding.
					response.append((char) c);
				}
			} finally {
				// Closes the stream even when a read fails partway.
				input.close();
			}

			// On success only the message is set, and the status is whatever ResponseSMS holds by
			// default.
			responseSMS.setMessage(response.toString());
		} catch (UnsupportedEncodingException ex) {
			responseSMS.setStatus(SMSStatus.ENCODING_EXCEPTION);
			responseSMS.setMessage(ex.getMessage());
		} catch (MalformedURLException ex) {
			responseSMS.setStatus(SMSStatus.URL_EXCEPTION);
			responseSMS.setMessage(ex.getMessage());
		} catch (IOException ex) {
			responseSMS.setStatus(SMSStatus.IO_EXCEPTION);
			responseSMS.setMessage(ex.getMessage());
		}
		return responseSMS;
	}


	public static void main(String[] args) {
		SMSServer smsServer = SMSServerFactory.getInstance(
				"https://cgi2sms.com.br/3.0/user_message_send.php", "exemplo",
				"PASSWORD_PLACEHOLDER", "Comunika");

		SMSBox smsBox = new SMSBox();
		smsBox.setDate(new Date());
		smsBox.setId(2000000001);
		smsBox.setFrom("EXEMPLO");
		smsBox.setTo("5500000000000");
		
		StringBuffer message = new StringBuffer();
		message.append("teste blablabla");
		smsBox.setMessage(message.toString());
		
		smsBox.setMode(SMSMode.DEFAULT);
		
		try {
			ResponseSMS responseSMS = smsServer.send(smsBox);
			System.out.println(responseSMS.getMessage());
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}
}

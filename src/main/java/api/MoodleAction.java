package api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One web-service call: the parameters are sent in the order added, after wstoken and wsfunction,
 * as one form-urlencoded POST to the server's REST endpoint.
 */
public class MoodleAction {

	private String url;
	private StringBuilder form = new StringBuilder();

	public MoodleAction(String url, String token, String wsfunction) {
		this.url = url;
		addParameter("wstoken", token);
		addParameter("wsfunction", wsfunction);
	}

	/**
	 * Always sends the key; a null value goes as empty.
	 */
	public void addParameter(String key, String value) {
		if (form.length() > 0) {
			form.append('&');
		}
		form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=');
		form.append(URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8));
	}

	/**
	 * Sends the key only when the value is neither null nor empty.
	 */
	public void addOptionalParameter(String key, String value) {
		if (value != null && !value.isEmpty()) {
			addParameter(key, value);
		}
	}

	/**
	 * Returns the reply body as text, or null when the server can't be reached.
	 */
	public String post() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url + "/webservice/rest/server.php").openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				try (InputStream reply = in) {
					reply.transferTo(body);
				}
			}
			return body.toString(StandardCharsets.UTF_8);
		} catch (IOException ex) {
			Logger.getLogger(MoodleAction.class.getName()).log(Level.SEVERE, null, ex);
			return null;
		}
	}
}

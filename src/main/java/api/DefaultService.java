/*
 * Each subclass instance reads moodle.properties once, in its constructor, and keeps the resulting
 * client for all its calls.
 */
package api;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base of the web-service wrappers: builds the client from moodle.properties on the classpath.
 */
public class DefaultService {

	protected MoodleClient client;

	public DefaultService() {
		Properties settings = new Properties();
		try (InputStream in = DefaultService.class.getResourceAsStream("/moodle.properties")) {
			settings.load(in);
		} catch (IOException ex) {
			Logger.getLogger(DefaultService.class.getName()).log(Level.SEVERE, "moodle.properties", ex);
		}
		// A failed load is only logged, so either setting may be null here.
		client = new MoodleClient(settings.getProperty("url"), settings.getProperty("token"));
	}
}

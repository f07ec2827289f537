package api;

/**
 * Holds the Moodle server URL and the web-service token, and starts one action per call.
 */
public class MoodleClient {

	private String url;
	private String token;

	public MoodleClient(String url, String token) {
		this.url = url;
		this.token = token;
	}

	public MoodleAction createAction(String wsfunction) {
		return new MoodleAction(url, token, wsfunction);
	}
}

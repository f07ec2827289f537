package br.com.gallavo.box;

/**
 * Reply of SMSServer.send: the gateway's text, or the failure kind and its message.
 */
public class ResponseSMS {
	private SMSStatus status = SMSStatus.NONE;
	private String message;

	public SMSStatus getStatus() {
		return status;
	}

	public void setStatus(SMSStatus status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}

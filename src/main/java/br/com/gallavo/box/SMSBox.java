package br.com.gallavo.box;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One SMS to send; getMessageToSend gives the line SMSServer sends as "messages".
 */
public class SMSBox {
	private int id;
	private Date date;
	private String from;
	private String to;
	private String message;
	private SMSMode mode;

	public void setId(int id) {
		this.id = id;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public SMSMode getMode() {
		return mode;
	}

	public void setMode(SMSMode mode) {
		this.mode = mode;
	}


	/**
	 * One line id;to;from;date;message, the date as yyyy-MM-dd HH:mm:ss. The message goes last, so
	 * it may hold ';'.
	 */
	public String getMessageToSend() {
		StringBuilder sb = new StringBuilder();
		sb.append(id).append(";").append(to).append(";").append(from).append(";");
		sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)).append(";");
		sb.append(message);
		return sb.toString();
	}
}

package br.com.gallavo.util;

/**
 * Result of GallavoCommandFactory.run: elapsed ms, a timeout flag, and the captured output, which
 * stays null on timeout.
 */
public class GallavoCommand {
	private long time;
	
	private boolean timeoutError;

	private String table;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean isTimeoutError() {
		return timeoutError;
	}

	public void setTimeoutError(boolean timeoutError) {
		this.timeoutError = timeoutError;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

}

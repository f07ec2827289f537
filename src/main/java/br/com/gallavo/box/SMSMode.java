/*
 * Lists the send modes, each with the integer that SMSServer passes as its mode parameter.
 */
package br.com.gallavo.box;

public enum SMSMode {
	DEFAULT(0),
	TEST(1);

	private int mode;

	private SMSMode(int mode) {
		this.mode = mode;
	}

	public int toInt() {
		return this.mode;
	}
}

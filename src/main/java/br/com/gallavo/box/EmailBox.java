/*
 * Wraps one email address string, with no format check.
 */
package br.com.gallavo.box;

public class EmailBox extends Box {

	private String strEmail;
	
	public EmailBox(String strEmail) {
		this.setEmail(strEmail);
	}
	
	public void setEmail(String strEmail) {
		this.strEmail = strEmail;
	}
	
	public String getEmail() {
		return this.strEmail;
	}
}

/*
 * Checks the format of MAC and e-mail addresses with regular expressions; a small main prints one
 * check.
 */
package br.com.gallavo.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class GallavoValidator {
	private static Pattern pCheckMail = Pattern.compile("[a-zA-Z0-9][-_.a-zA-Z0-9]*[^.]{0,1}@[a-zA-Z0-9][-_.a-zA-Z0-9]*[^.]{0,1}");
	private static Pattern pCheckMac = Pattern.compile("[^0-9a-fA-F:]");

	public static boolean checkMac(String mac) {
		boolean valid = false;
		// A colon-separated MAC such as "00:1A:2B:3C:4D:5E" is 17 characters long. Apart from
		// length and the two ends, the check requires only that every character is a hex digit or
		// a colon.
		if (mac != null && mac.length() == 17 && !mac.startsWith(":") && !mac.endsWith(":")) {
			Matcher m = pCheckMac.matcher(mac);
			boolean invalid = false;
			while (m.find()) {
				invalid = true;
				break;
			}
			valid = !invalid;
		}
		return valid;		
	}
	
	public static boolean checkMail(String mail) {
		Matcher m = pCheckMail.matcher(mail);
		if (m.find()) {
			// find followed by this equality accepts only a match covering the whole input; a null
			// mail throws from the matcher.
			if (m.group().equals(mail)) {
				return true;
			}
		}
		return false;
	}
	
	public static void main(String[] args) {
		String mail = "jane.doe@mail.example";
		 
		System.out.println(checkMail(mail));
	}
}

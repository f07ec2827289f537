/*
 * Static checks for form input: non-blank fields, a two-two-four slash-separated date shape, an
 * eight-character CEP, a non-blank CPF, and e-mail syntax with an optional DNS MX lookup of the
 * domain. Each of the is... methods returns false for null. doLookup is the DNS step used by
 * isEmailValido.
 */
package br.com.gallavo.util;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.CommunicationException;
import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class Validator {

	public static boolean isCampoValido(final String strString) {
		if (strString == null || strString.trim().length() == 0) {
			return false;
		}
		return true;
	}
	
	public static boolean isDataValida(final String strString) {
		if (isCampoValido(strString)) {
			// Splitting on "/" must give exactly three parts whose trimmed lengths are 2, 2 and 4.
			String[] vctData = strString.split("/");
			if (vctData.length == 3) {
				if (vctData[0] != null && vctData[0].trim().length() == 2) {
					if (vctData[1] != null && vctData[1].trim().length() == 2) {
						if (vctData[2] != null && vctData[2].trim().length() == 4) {							
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	public static boolean isCEPValido(final String strString) {
		if (isCampoValido(strString)) {
			// Length is measured after trimming, so surrounding spaces are allowed.
			if (strString.trim().length() == 8) {
				for (int x = 0; x < strString.length(); x++) {
					
				}				
				return true;
			}
		}
		return false;
	}

	public static boolean isCPFValido(final String strString) {
		return isCampoValido(strString);
	}
	
	public static int doLookup(String hostName) throws NamingException {
		Hashtable<String, String> env = new Hashtable<String,String>();
		// Uses the JDK's DNS JNDI provider to read the domain's MX records and returns their
		// count, which is 0 when there are none.
		env.put("java.naming.factory.initial", "com.sun.jndi.dns.DnsContextFactory");
		DirContext ictx = new InitialDirContext(env);
		Attributes attrs;
		try {
			attrs = ictx.getAttributes(hostName, new String[] { "MX" });
		} finally {
			// The context is closed before the attributes are read, since getAttributes has
			// already returned them.
			ictx.close();
		}
		Attribute attr = attrs.get("MX");
		if (attr == null) {
			return (0);
		} else {
			return (attr.size());
		}
	}
		
	public static boolean isEmailValido(String email, boolean validarDominio) {
		if (email == null) {
            return false;
        }
        // Clean up
		email = email.trim().toLowerCase();
        // Check for invalid chars
		Pattern pInvalidChars = Pattern.compile("[ *$%\"'&()+=\\[\\]^~?;,`:]");
		Matcher mInMatcher = pInvalidChars.matcher(email);		 
		if (mInMatcher.find()) {
			return false;
		}
        // Check for basic formatting
		Pattern pEmail = Pattern.compile("[0-9a-z._-]{1,}?@[0-9a-z._-]{1,}[.][0-9a-z._-]{1,}");
		Matcher mEmail = pEmail.matcher(email);
		if (!mEmail.matches()) {
			return false;
		} else {
	        // Check host address if desired
			if (validarDominio) {				
				// Because the pattern admits a single "@", the split gives the local part and the
				// domain.
				String[] emailAddress = email.split("@");
				try {
					// Only a domain with at least one MX record counts as valid, so a host with
					// only an address record fails.
					if (doLookup(emailAddress[1]) > 0) {	
						return true;
					} else {
						return false;
					}
				} catch (NameNotFoundException ex ) {
					return false;
				} catch (CommunicationException ex ) {
					return false;
				} catch (InvalidNameException ex )  {
					return false;
				} catch (ServiceUnavailableException ex ) {
					return false;
				} catch (Exception ex) {
					ex.printStackTrace();
					return false;
				}			
			} else {
				return true;
			}
		}
	}
}

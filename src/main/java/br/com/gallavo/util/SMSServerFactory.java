/*
 * Builds an SMSServer filled with the given url, user, password and sender through its setters.
 */
package br.com.gallavo.util;

import br.com.gallavo.box.SMSServer;

public class SMSServerFactory {
  
  public final static SMSServer getInstance(String url, String user, String password, String from){
    SMSServer smsServer = new SMSServer();
    smsServer.setUrl(url);
    smsServer.setUser(user);
    smsServer.setPassword(password);
    smsServer.setFrom(from);
    return smsServer;
  }

}

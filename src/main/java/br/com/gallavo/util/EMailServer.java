/*
 * Sends one message through SMTP with JavaMail, using host, port, authentication, STARTTLS and
 * debug settings kept in instance fields. sendMail drops recipients with blank addresses and
 * builds a fresh Session from those settings. It composes a multipart body with the text part
 * followed by one part per attached file, and sends it with Transport.send. The overloads store
 * host, and debug, on the instance before delegating, so those values stay in effect for later
 * calls. Success returns STATUS_SUCESSO, and send failures are thrown as GallavoException.
 */
package br.com.gallavo.util;

import br.com.gallavo.box.EmailBox;
import br.com.gallavo.box.MessageBox;
import br.com.gallavo.erro.GallavoException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Classe para enviar mensagens pela internet
 * 
 */
public class EMailServer {

	public static final int STATUS_SUCESSO = 0;
	public static final int STATUS_FALHA_ENDERECO_INVALIDO = 1;
	public static final int STATUS_FALHA_NAO_PODE_SER_ENVIADA = 2;

	private boolean isAuth = false;
	private boolean isDebug = false;
	private boolean isStartTls = false;
	/**
	 * Port 25 by default; a value of 0 or below leaves mail.smtp.port unset, so JavaMail picks its
	 * own default.
	 */
	private int port = 25;

	/**
	 * Read by the Authenticator in sendMail when isAuth is set; the values are fetched at
	 * authentication time, not when the session is built.
	 */
	private String usuario;
	private String senha;

	private String host;

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getSenha() {
		return senha;
	}

	/**
	 * Sets the same flag as setAuth.
	 */
	public void setIsAuth(boolean isAuth) {
		this.isAuth = isAuth;
	}

	public boolean isDebug() {
		return isDebug;
	}

	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}
 
	public EMailServer() {
		super();
	}

	/**
	 * Envia e-mail informado
	 * 
	 * @param mensagemBox
	 *  
	 */
	public int sendMail(MessageBox mensagemBox, String host, boolean debug) throws GallavoException {
		setHost(host);
		setDebug(debug);
		return sendMail(mensagemBox);
	}
	

	/**
	 * Envia e-mail informado
	 * 
	 * @param mensagemBox
	 *  
	 */
	public int sendMail(MessageBox mensagemBox, String host) throws GallavoException {
		setHost(host);
		return sendMail(mensagemBox);
	}

	/**
	 * Envia e-mail informado com o host e o debug configurados
	 * 
	 * @param mensagemBox
	 *  
	 */
	public int sendMail(MessageBox mensagemBox) throws GallavoException {

		// With a null message or recipient array, nothing is sent and STATUS_SUCESSO is returned.
		if (mensagemBox != null && mensagemBox.getPara() != null){

			List<EmailBox> validos = new ArrayList<EmailBox>();
			
			for (EmailBox emailBox : mensagemBox.getPara()) {
				// A recipient whose address is null or blank is dropped, and the filtered array
				// replaces the caller's array in mensagemBox: {"a@x", "  "} leaves {"a@x"}.
				if (!(emailBox.getEmail() == null || emailBox.getEmail().trim().length() == 0)){
					validos.add(emailBox);
				}
			}

			EmailBox[] newEmailBox = new EmailBox[validos.size()];
			
			int i = 0;
			
			for (EmailBox emailBox : validos) {
				newEmailBox[i] = emailBox;
				i++;
			}
			
			mensagemBox.setPara(newEmailBox);

			Properties p = new Properties();

			if (isStartTls()){
				p.put("mail.smtp.ssl.checkserveridentity", "true");
				p.put("mail.smtp.starttls.enable", "true");
			}
			
			if (getPort() > 0){
				p.put("mail.smtp.port", String.valueOf(getPort()));				
			}

			// Properties rejects null values, so calling sendMail with no host set throws
			// NullPointerException here, outside the try block, before any connection.
			p.put("mail.host", getHost());

			if (isAuth()) {
				p.put("mail.smtp.auth", "true");
			}
			if (isDebug()) {
				p.put("mail.debug", "true");
			}

			Session session;

			// Session.getInstance builds a new session on each call, so changed settings apply to
			// the next send.
			if (isAuth()) {

				session = Session.getInstance(p, new Authenticator() {
		            protected PasswordAuthentication getPasswordAuthentication() {
		                     return new PasswordAuthentication(getUsuario(), getSenha());
		                 }
		            }
		          );

			} else {
				session = Session.getInstance(p);
			}

			Message msg = new MimeMessage(session);

			try {
				msg.setFrom(new InternetAddress(mensagemBox.getDe().getEmail()));

				EmailBox[] emailBox = mensagemBox.getPara();

				for (int x = 0; x < emailBox.length; x++) {
					msg.addRecipient(Message.RecipientType.TO,
						new InternetAddress(emailBox[x].getEmail()));
				}

				msg.setSentDate(new Date());
				msg.setSubject(mensagemBox.getAssunto());
				
				MimeBodyPart messageBodyPart = new MimeBodyPart();
				
				// The body's MIME type comes from the message, for example text/html. The body is
				// always the first part, and attachments follow, each named after its file.
				messageBodyPart.setContent(mensagemBox.getMensagem(),mensagemBox.getContentType());
				
				Multipart multipart;

				multipart = new MimeMultipart();

				multipart.addBodyPart(messageBodyPart);
				
				// Part two is attachment
				 
				for (File file : mensagemBox.getAnexos()) {
					messageBodyPart = new MimeBodyPart();
					DataSource source = new FileDataSource(file);
					messageBodyPart.setDataHandler(new DataHandler(source));
					messageBodyPart.setFileName(file.getName());
					multipart.addBodyPart(messageBodyPart);
				}				
				
				// Put parts in message
				msg.setContent(multipart);

				Transport.send(msg);

				return STATUS_SUCESSO;

			} catch (AddressException e) {
				e.printStackTrace();
				throw new GallavoException(
					"Ocorreu um erro ao enviar a mensagem para o endereco de e-mail informado!",
					e);
			} catch (MessagingException e) {
				e.printStackTrace();
				throw new GallavoException(
					"Ocorreu um erro ao enviar a mensagem!", e);
			}
		}

		return STATUS_SUCESSO;
	}

	public boolean isAuth() {
		return isAuth;
	}

	public void setAuth(boolean b) {
		isAuth = b;
	}

	public boolean isStartTls() {
		return isStartTls;
	}

	public void setStartTls(boolean b) {
		isStartTls = b;
	}
	
	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
	
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Demo: sends a test message with debug output to a fixed SMTP host, printing any failure.
	 */
	public static void main(String[] args) {

		EMailServer s = new EMailServer();
		s.setHost("10.6.0.172");
		s.setDebug(true);

		MessageBox messageBox = new MessageBox();
		messageBox.setAssunto("teste de envio de e-mail");
		messageBox.setDe(new EmailBox("no-reply@empresa.example"));
		messageBox.setPara(new EmailBox[]{new EmailBox("fulano@empresa.example")});

		try {
			s.sendMail(messageBox);
		} catch (GallavoException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Wraps each string in an EmailBox in order; null or empty input returns null, not an empty
	 * array.
	 */
	public EmailBox[] getDestinatarios(String[] dest){

		if (dest != null && dest.length > 0){

			EmailBox[] list = new EmailBox[dest.length];

			for (int i = 0; i < dest.length; i++){
				list[i] = new EmailBox(dest[i]);
			}

			return list;
		}
		return null;
	}

}

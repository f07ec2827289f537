/*
 * Sends messages through EMailServer to a GreenMail SMTP server that is started fresh on a free
 * loopback port before each test and stopped after it. server() points an EMailServer at that
 * port. message() builds a MessageBox with a sender, three recipients (the middle one blank), an
 * HTML body and a temporary text attachment. The assertions then read back what GreenMail
 * received.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.gallavo.box.EmailBox;
import br.com.gallavo.box.MessageBox;
import br.com.gallavo.erro.GallavoException;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.file.Files;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Against an in-process SMTP server on a loopback port.
 */
public class EMailServerTest {

    private GreenMail greenMail;

    @Before
    public void startServer() {
        // Port 0 lets GreenMail take any free port, which server() reads back through
        // getSmtp().getPort().
        greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
    }

    @After
    public void stopServer() {
        greenMail.stop();
    }

    private EMailServer server() {
        EMailServer server = new EMailServer();
        server.setPort(greenMail.getSmtp().getPort());
        return server;
    }

    private static MessageBox message() throws Exception {
        File anexo = File.createTempFile("anexo", ".txt");
        Files.write(anexo.toPath(), "conteudo do anexo".getBytes("UTF-8"));
        MessageBox box = new MessageBox();
        box.setDe(new EmailBox("no-reply@exemplo.com.br"));
        // The blank middle recipient is expected to be left out of delivery.
        box.setPara(new EmailBox[] {new EmailBox("ana@exemplo.com.br"), new EmailBox(" "), new EmailBox("bia@exemplo.com.br")});
        box.setAssunto("Assunto");
        box.setMensagem("<b>Corpo</b>");
        box.addAnexo(anexo);
        return box;
    }

    @Test
    public void messageWithAttachmentReachesEveryNonBlankRecipient() throws Exception {
        MessageBox box = message();

        assertEquals(EMailServer.STATUS_SUCESSO, server().sendMail(box, "127.0.0.1"));

        // sendMail removes the blank address from the box itself, leaving two recipients.
        assertEquals(2, box.getPara().length);
        MimeMessage[] received = greenMail.getReceivedMessages();
        // GreenMail stores one copy per recipient, so a single message with two TO addresses
        // yields two received messages.
        assertEquals(2, received.length);
        assertEquals("Assunto", received[0].getSubject());
        assertEquals(2, received[0].getRecipients(Message.RecipientType.TO).length);
        MimeMultipart parts = (MimeMultipart) received[0].getContent();
        // Body and attachment arrive as a two-part multipart message, with the body first.
        assertEquals(2, parts.getCount());
        assertEquals("<b>Corpo</b>", GreenMailUtil.getBody(parts.getBodyPart(0)));
        assertEquals("conteudo do anexo", new String(parts.getBodyPart(1).getInputStream().readAllBytes(), "UTF-8"));
        assertEquals(box.getAnexos().get(0).getName(), parts.getBodyPart(1).getFileName());
    }

    @Test
    public void authUsesUserAndPassword() throws Exception {
        // Registers the login and password that the server checks when authentication is on.
        greenMail.setUser("ana@exemplo.com.br", "ana", "segredo");
        EMailServer server = server();
        server.setAuth(true);
        server.setUsuario("ana");
        server.setSenha("segredo");

        // Same delivery through the overload that takes an extra boolean, here false.
        assertEquals(EMailServer.STATUS_SUCESSO, server.sendMail(message(), "127.0.0.1", false));
        assertEquals(2, greenMail.getReceivedMessages().length);

        server.setSenha("errada");
        try {
            // A rejected login surfaces as a GallavoException with a fixed message rather than as
            // a status code.
            server.sendMail(message());
            fail("wrong password accepted");
        } catch (GallavoException expected) {
            assertEquals("Ocorreu um erro ao enviar a mensagem!", expected.getMessage());
        }
    }
}

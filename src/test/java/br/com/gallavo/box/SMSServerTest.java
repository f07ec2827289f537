/*
 * Integration tests that send SMS messages through a client from SMSServerFactory to a local HTTP
 * gateway stub, started once per class. They check the raw reply text the gateway returns, and the
 * status reported when no connection can be made.
 */
package br.com.gallavo.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.gallavo.StandIn;
import br.com.gallavo.util.SMSServerFactory;

import java.text.SimpleDateFormat;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Against stubs/SmsGatewayStandIn.java.
 */
public class SMSServerTest {

    private static final String URL = "http://127.0.0.1:8091/3.0/user_message_send.php";

    @BeforeClass
    public static void startGateway() throws Exception {
        // The trailing arguments are the user and password the stub accepts; the tests send both
        // this pair and a wrong password.
        StandIn.start("SmsGatewayStandIn", 8091, "exemplo", "s3nha");
    }

    /**
     * Builds a message with a fixed id, date, sender and recipient. The text holds a semicolon and
     * accented letters, which must come back unchanged in the reply line.
     */
    private static SMSBox sms(SMSMode mode) throws Exception {
        SMSBox sms = new SMSBox();
        sms.setId(2000000001);
        sms.setDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse("17/12/2026 10:30:00"));
        sms.setFrom("EXEMPLO");
        sms.setTo("5511900000000");
        sms.setMessage("Olá; até amanhã");
        sms.setMode(mode);
        return sms;
    }

    @Test
    public void sentMessageArrivesWithItsFields() throws Exception {
        ResponseSMS response = SMSServerFactory.getInstance(URL, "exemplo", "s3nha", "Comunika").send(sms(SMSMode.DEFAULT));

        // A successful send reports NONE. The reply is one semicolon-separated line with the date
        // as yyyy-MM-dd HH:mm:ss.
        assertEquals(SMSStatus.NONE, response.getStatus());
        assertEquals("2000000001;ACEITO;5511900000000;EXEMPLO;2026-12-17 10:30:00;Olá; até amanhã\n", response.getMessage());
    }

    @Test
    public void testModeIsOnlyCheckedAndWrongPasswordRefused() throws Exception {
        // TEST mode gets VERIFICADO back instead of ACEITO.
        assertTrue(SMSServerFactory.getInstance(URL, "exemplo", "s3nha", "x").send(sms(SMSMode.TEST)).getMessage()
                .startsWith("2000000001;VERIFICADO;"));
        assertEquals("ERRO;usuario ou senha invalidos\n",
                SMSServerFactory.getInstance(URL, "exemplo", "errada", "x").send(sms(SMSMode.DEFAULT)).getMessage());
    }

    @Test
    public void unreachableGatewayGivesIoException() throws Exception {
        // Port 1 on loopback normally has no listener, so the connect fails and the client reports
        // IO_EXCEPTION instead of throwing.
        ResponseSMS response = SMSServerFactory.getInstance("http://127.0.0.1:1/sms", "exemplo", "s3nha", "x").send(sms(SMSMode.DEFAULT));

        assertEquals(SMSStatus.IO_EXCEPTION, response.getStatus());
    }
}

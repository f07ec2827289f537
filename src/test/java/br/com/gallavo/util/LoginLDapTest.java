package br.com.gallavo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Against an in-process LDAP server holding one person with sAMAccountName, as Active Directory
 * does.
 */
public class LoginLDapTest {

    private static final String MASTER = "cn=mestre,dc=exemplo,dc=com";
    private static InMemoryDirectoryServer server;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=exemplo,dc=com");
        config.addAdditionalBindCredentials(MASTER, "mestre123");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
        config.setSchema(null);
        server = new InMemoryDirectoryServer(config);
        server.add("dn: dc=exemplo,dc=com", "objectClass: domain", "dc: exemplo");
        server.add("dn: ou=pessoas,dc=exemplo,dc=com", "objectClass: organizationalUnit", "ou: pessoas");
        server.add("dn: cn=Ana Souza,ou=pessoas,dc=exemplo,dc=com", "objectClass: person", "cn: Ana Souza",
                "sn: Souza", "sAMAccountName: ana", "userPassword: segredo");
        server.startListening();
        port = server.getListenPort();
    }

    @AfterClass
    public static void stopServer() {
        server.shutDown(true);
    }

    @Test
    public void rightPasswordLogsIn() {
        assertTrue(LoginLDap.validarLoginAD("127.0.0.1", port, MASTER, "mestre123", "dc=exemplo,dc=com", "ana", "segredo"));
    }

    @Test
    public void wrongPasswordUnknownUserOrClosedPortFail() {
        assertFalse(LoginLDap.validarLoginAD("127.0.0.1", port, MASTER, "mestre123", "dc=exemplo,dc=com", "ana", "errada"));
        assertFalse(LoginLDap.validarLoginAD("127.0.0.1", port, MASTER, "mestre123", "dc=exemplo,dc=com", "bia", "segredo"));
        assertFalse(LoginLDap.validarLoginAD("127.0.0.1", 1, MASTER, "mestre123", "dc=exemplo,dc=com", "ana", "segredo"));
    }
}

/*
 * Checks LoginLDap.validarLoginAD against an UnboundID in-memory directory started once for the
 * class on a free local port. The server's certificate is generated into a temp JKS keystore that
 * also becomes the JVM's trust store. StartTLS goes through a wrapping socket factory that records
 * each connection's thread, and an interceptor refuses simple binds from threads it didn't record.
 * A login can therefore pass only when the client starts TLS before binding, and true is expected
 * only for the right password of an existing account.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;
import com.unboundid.util.ssl.cert.ManageCertificates;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLSocketFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Against an in-process LDAP server holding one person with sAMAccountName, as Active Directory
 * does. Its self-signed certificate is the client's trust store, and like a directory that asks
 * for confidentiality it refuses a simple bind on a connection that has not started TLS.
 */
public class LoginLDapTest {

    /**
     * The bind DN passed to the login call as the master account. It exists only as extra bind
     * credentials, with no entry of its own.
     */
    private static final String MASTER = "cn=mestre,dc=exemplo,dc=com";
    private static InMemoryDirectoryServer server;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=exemplo,dc=com");
        config.addAdditionalBindCredentials(MASTER, "mestre123");
        File keyStore = File.createTempFile("ldap", ".jks");
        // createTempFile leaves an empty file, which isn't a keystore, so removing it lets the
        // tool write a new keystore at that path.
        keyStore.delete();
        ManageCertificates.main(System.in, System.out, System.err, "generate-self-signed-certificate", "--keystore", keyStore.getPath(),
                "--keystore-password", "senha123", "--keystore-type", "JKS", "--alias", "servidor", "--subject-dn", "CN=localhost",
                "--subject-alternative-name-dns", "localhost", "--subject-alternative-name-ip-address", "127.0.0.1");
        // Making the server's own keystore the default trust store lets the client accept the
        // self-signed certificate. These properties stay set for the rest of the JVM.
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "senha123");
        SSLSocketFactory tls = new SSLUtil(new KeyStoreKeyManager(keyStore, "senha123".toCharArray(), "JKS", null), null).createSSLSocketFactory();
        // Each connection is read, its StartTLS and binds handled, by a thread of its own.
        Set<Thread> tlsConnections = ConcurrentHashMap.newKeySet();
        // Port 0 lets the system pick a free port, which is read back after startListening. The
        // last argument is the factory the listener uses for StartTLS.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0,
                new SSLSocketFactory() {
                    @Override
                    public Socket createSocket(Socket plain, String host, int port, boolean autoClose) throws IOException {
                        // This layering overload wraps a connection that is already open, so it is
                        // where the connection's thread gets recorded.
                        tlsConnections.add(Thread.currentThread());
                        return tls.createSocket(plain, host, port, autoClose);
                    }

                    @Override
                    public String[] getDefaultCipherSuites() {
                        return tls.getDefaultCipherSuites();
                    }

                    @Override
                    public String[] getSupportedCipherSuites() {
                        return tls.getSupportedCipherSuites();
                    }

                    // StartTLS never opens a new connection, so these overloads throw.
                    @Override
                    public Socket createSocket(String host, int port) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public Socket createSocket(InetAddress host, int port) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
                        throw new UnsupportedOperationException();
                    }
                }));
        config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
            @Override
            public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException {
                // A bind on a connection that never reached the TLS factory gets
                // CONFIDENTIALITY_REQUIRED, which makes the bind fail.
                if (!tlsConnections.contains(Thread.currentThread())) {
                    throw new LDAPException(ResultCode.CONFIDENTIALITY_REQUIRED);
                }
            }
        });
        // Schema checks are turned off so the person entry can carry sAMAccountName, which the
        // default schema lacks.
        config.setSchema(null);
        server = new InMemoryDirectoryServer(config);
        server.add("dn: dc=exemplo,dc=com", "objectClass: domain", "dc: exemplo");
        server.add("dn: ou=pessoas,dc=exemplo,dc=com", "objectClass: organizationalUnit", "ou: pessoas");
        server.add("dn: cn=Ana Souza,ou=pessoas,dc=exemplo,dc=com", "objectClass: person", "cn: Ana Souza",
                "sn: Souza", "sAMAccountName: ana", "userPassword: segredo");
        server.startListening();
        // The real port, passed to every login call.
        port = server.getListenPort();
    }

    @AfterClass
    public static void stopServer() {
        // Passing true also closes any connections still open.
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
        // Nothing listens on port 1, so the connection fails, and this must still come back false
        // rather than throw.
        assertFalse(LoginLDap.validarLoginAD("127.0.0.1", 1, MASTER, "mestre123", "dc=exemplo,dc=com", "ana", "segredo"));
    }
}

/*
 * Validates Active Directory style credentials. It first opens a plain TCP socket to confirm the
 * server is reachable, then connects over LDAP with StartTLS and binds as a service account. Next
 * it searches the base DN for Person entries whose sAMAccountName matches, and rebinds on the same
 * connection as each found DN with the supplied password. The first successful bind returns true;
 * every error path returns false. main gathers a user name and password through a Swing dialog to
 * exercise it.
 */
package br.com.gallavo.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.apache.directory.api.ldap.model.cursor.EntryCursor;
import org.apache.directory.api.ldap.model.entry.Entry;
import org.apache.directory.api.ldap.model.filter.FilterEncoder;
import org.apache.directory.api.ldap.model.message.BindRequest;
import org.apache.directory.api.ldap.model.message.BindRequestImpl;
import org.apache.directory.api.ldap.model.message.BindResponse;
import org.apache.directory.api.ldap.model.message.ResultCodeEnum;
import org.apache.directory.api.ldap.model.message.SearchScope;
import org.apache.directory.api.ldap.model.name.Dn;
import org.apache.directory.ldap.client.api.LdapConnection;
import org.apache.directory.ldap.client.api.LdapNetworkConnection;

public class LoginLDap {

    public static boolean validarLoginAD(String server,
            int port,
            String master,
            String master_password,
            String domain_search,
            String username,
            String password) {
        // Reachability probe: an unknown host or refused connection is logged and returns false
        // before any LDAP work starts.
        try {
            InetAddress address = InetAddress.getByName(server);
            Socket socket = new Socket(address, port);
            socket.setSoTimeout(1000);
            InputStream i = socket.getInputStream();
            i.close();

        } catch (UnknownHostException ex) {
            Logger.getLogger(LoginLDap.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        } catch (IOException ex) {
            Logger.getLogger(LoginLDap.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }

        LdapConnection connection = null;
        try {

            connection = new LdapNetworkConnection(server, port);
            ((LdapNetworkConnection) connection).startTls();
            connection.bind(master, master_password);

            // FilterEncoder escapes filter metacharacters, so a user name such as "a*" is matched
            // literally. The "*" argument requests all user attributes.
            EntryCursor cursor = connection.search(
                    domain_search,
                    "(&(sAMAccountName="
                    + FilterEncoder.encodeFilterValue(username)
                    + ")(objectClass=Person))",
                    SearchScope.SUBTREE,
                    "*");

            // Tries each matching entry in turn; each bind replaces the connection's identity. A
            // non-success result moves on to the next entry, while an exception leaves the loop,
            // is logged, and yields false.
            while (cursor.next()) {
                Entry entry = cursor.get();
                Dn dn = entry.getDn();

                BindRequest bindRequest = new BindRequestImpl();
                bindRequest.setDn(dn);
                // Callers must reject an empty password, as main does, because a simple bind with
                // a DN and an empty password is an unauthenticated bind that a server may report
                // as SUCCESS.
                bindRequest.setCredentials(password);

                BindResponse resp = connection.bind(bindRequest);

                if (resp.getLdapResult().getResultCode()
                        == ResultCodeEnum.SUCCESS) {

                    return true;
                }
            }

        } catch (Exception ex) {
            Logger.getLogger(LoginLDap.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // The finally block also runs after return true, so the connection is closed on every
            // path once it exists.
            if (connection != null) {
                try {

                    connection.close();
                } catch (IOException ex) {
                    Logger.getLogger(LoginLDap.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

        return false;

    }

    /**
     * Console test: shows a modal login dialog, then reports whether the entered credentials
     * validate against the configured server.
     */
    public static void main(String[] argv) {

        String server = "ldap.exemplo.example"; //Endereço do servidor
        int port = 389; //porta padrão

        String master = "cn=usuario_mestre,ou=Terceiros,ou=Empresa,dc=administracao"; //usuario de acesso mestre
        String master_password = "SENHA_MESTRE_PLACEHOLDER"; //senha do usuario mestre
        String domain_search = "dc=administracao"; //dominio de pesquisa

        JTextField username = new JTextField(20);
        JPasswordField password = new JPasswordField(20);

        JPanel login = new JPanel();
        login.add(new JLabel("Usuario: "));
        login.add(username);
        login.add(new JLabel("Senha:"));
        login.add(password);
        JOptionPane.showMessageDialog(null, login, "Login", JOptionPane.PLAIN_MESSAGE);

        String usr = username.getText();
        String pwd = new String(password.getPassword()); //getPassword retorna do tipo char[]

        // getText returns an empty string rather than null when nothing is typed, so in practice
        // only the empty-password check rejects input here.
        if ((usr != null) && !pwd.isEmpty()) {
            if (validarLoginAD(server, port, master, master_password, domain_search, usr, pwd)) {
                System.out.println("login valido");
            } else {
                System.out.println("login invalido");
            }
        } else {
            System.out.println("login invalido");
        }
    }

}

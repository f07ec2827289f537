/*
 * Uploads through FTPUtil.sendFile to a fake FTP server that all tests share. The server is
 * started once on a free port with one account whose home is /home, and has an existing
 * /home/entrada directory. address() builds the matching FTPAddress with a five-second timeout.
 * Success is checked by reading the file back from the fake file system; failures are checked only
 * through the false return.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * Against an in-process FTP server on a loopback port other than 21.
 */
public class FTPUtilTest {

    private static FakeFtpServer server;

    @BeforeClass
    public static void startServer() {
        server = new FakeFtpServer();
        // Control port 0 picks a free port, read back through getServerControlPort after start.
        server.setServerControlPort(0);
        server.addUserAccount(new UserAccount("usuario", "senha", "/home"));
        UnixFakeFileSystem fileSystem = new UnixFakeFileSystem();
        fileSystem.add(new DirectoryEntry("/home"));
        fileSystem.add(new DirectoryEntry("/home/entrada"));
        server.setFileSystem(fileSystem);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static FTPAddress address() {
        FTPAddress address = new FTPAddress("127.0.0.1", server.getServerControlPort(), "usuario", "senha");
        address.setTimeout(5000);
        return address;
    }

    @Test
    public void fileArrivesUnderNameInDestination() throws Exception {
        // Control bytes, a newline and 0xff show whether the transfer keeps bytes intact; a
        // text-mode transfer could rewrite the newline.
        byte[] content = {1, 2, 3, 'a', '\n', (byte) 0xff};

        assertTrue(FTPUtil.sendFile(address(), new ByteArrayInputStream(content), "dados.bin", "/home/entrada"));

        FileEntry file = (FileEntry) server.getFileSystem().getEntry("/home/entrada/dados.bin");
        ByteArrayOutputStream arrived = new ByteArrayOutputStream();
        file.createInputStream().transferTo(arrived);
        // ISO-8859-1 maps each byte to exactly one char, so comparing the strings compares the
        // bytes.
        assertEquals(new String(content, "ISO-8859-1"), arrived.toString("ISO-8859-1"));
    }

    /**
     * The 10-second limit fails the test if any of the three cases hangs.
     */
    @Test(timeout = 10000)
    public void missingDestinationWrongPasswordOrSilentServerGivesFalse() throws Exception {
        // A destination directory that does not exist gives false.
        assertFalse(FTPUtil.sendFile(address(), new ByteArrayInputStream(new byte[] {1}), "x.bin", "/home/nao-existe"));
        FTPAddress wrong = new FTPAddress("127.0.0.1", server.getServerControlPort(), "usuario", "errada");
        // A wrong password gives false, with null passed as the destination.
        assertFalse(FTPUtil.sendFile(wrong, new ByteArrayInputStream(new byte[] {1}), "x.bin", null));
        // Takes the connection but never greets: the timeout covers the wait for the greeting.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            FTPAddress mute = new FTPAddress("127.0.0.1", silent.getLocalPort(), "usuario", "senha");
            mute.setTimeout(500);
            assertFalse(FTPUtil.sendFile(mute, new ByteArrayInputStream(new byte[] {1}), "x.bin", null));
        }
    }
}

/*
 * Uploads a stream to an FTP server with Apache Commons Net. It connects, checks the greeting,
 * optionally sets the transfer mode, logs in, switches to binary, optionally changes directory,
 * stores the file and disconnects. The result is true only when storeFile succeeds. A refused
 * connection, failed login, bad directory or any exception yields false, with details printed to
 * the console.
 */
package br.com.gallavo.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPUtil {

	/**
	 * Envia o conteudo de in ao servidor FTP com o nome informado,
	 * no diretorio destination quando este nao for nulo.
	 */
	public static Boolean sendFile(FTPAddress ftpAddress, InputStream in, String name, String destination){

		boolean sent = false;
		
		try {

			FTPClient ftpClient = new FTPClient();

			// A single timeout value is used for data, connect and socket reads, the greeting
			// included. A value of 0 or below keeps the defaults.
			if (ftpAddress.getTimeout() > 0){
				ftpClient.setDataTimeout(ftpAddress.getTimeout());
				ftpClient.setConnectTimeout(ftpAddress.getTimeout());
				ftpClient.setDefaultTimeout(ftpAddress.getTimeout());
			}

			ftpClient.connect(ftpAddress.getIp(), ftpAddress.getPort());

			System.out.print(ftpClient.getReplyString());

			int reply = ftpClient.getReplyCode();

			// Positive completion means a 2xx reply; anything else disconnects and returns false.
			if (!FTPReply.isPositiveCompletion(reply)) {
				ftpClient.disconnect();
				System.err.println("FTP server refused connection.");
				return false;
			}		

			// A mode of 0 keeps the server's default transfer mode.
			if (ftpAddress.getMode() != 0){
				ftpClient.mode(ftpAddress.getMode());
			}
			
			System.out.println(ftpClient.getStatus());
			
			if (ftpClient.login(ftpAddress.getUser(), ftpAddress.getPassword())) {

				// Binary type sends the bytes unchanged, without line-ending conversion.
				ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
				
				if (destination != null){
					// The path is resolved from the directory the login lands in.
					if (!ftpClient.changeWorkingDirectory(destination)){
						System.out.println("Nao foi possivel acessar o destino especificado");
						System.out.println(ftpClient.getStatus());
						ftpClient.disconnect();
						return false;
					}
				}

				if (ftpClient.storeFile(name, in)){
					sent = true;
				}
				
				System.out.print(ftpClient.getReplyString());
			
			}else{
				// A failed login prints the server's reply and leaves sent false.
				System.out.print(ftpClient.getReplyString());
			}

			ftpClient.disconnect();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return sent;
	}
	
	public static void main(String[] args) {
		try {
			FTPAddress address = new FTPAddress("10.6.200.253", 21, "USUARIO", "SENHA");
			address.setTimeout(15000);
			
			ByteArrayInputStream in = new ByteArrayInputStream("conteudo de teste\n".getBytes());
			
			if (sendFile(address, in, "teste.txt", null)){
				System.out.println("enviado");
			}else{
				System.out.println("erro");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

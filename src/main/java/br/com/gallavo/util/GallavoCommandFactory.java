/*
 * Runs a shell command, polls until it exits or a deadline passes, and packs the elapsed time,
 * timeout flag and captured stdout into a GallavoCommand.
 */
package br.com.gallavo.util;

public class GallavoCommandFactory {
	private static Runtime r = Runtime.getRuntime();

	public static GallavoCommand run(String command, long timeoutMillis, long check) {
		long start = System.currentTimeMillis();
		boolean noWait = false;
		GallavoCommand arpTable = new GallavoCommand();
		long end = 0;
		while (!noWait) {
			try {
				// env LANG=en_US keeps the output in English, which the " at " parsing in
				// GallavoArpTable relies on.
				Process pArp = r.exec("env LANG=en_US "+command);
				Thread.sleep(check);
				end = System.currentTimeMillis();
				// Throws while the process is still running; the catch then starts a new process
				// and polls again until timeoutMillis has passed, after which it sets the timeout
				// flag and leaves table null.
				pArp.exitValue();
				noWait = true;
				arpTable.setTime((end - start));
				arpTable.setTimeoutError(false);
				arpTable.setTable(new String(GallavoReader.getBytes(pArp.getInputStream())));
			} catch (Exception e) {
				end = System.currentTimeMillis();
				if (end <= start + timeoutMillis) {
					continue;
				}
				arpTable.setTime((end - start));
				arpTable.setTimeoutError(true);
			}
			// Ends the loop after a success or a timeout.
			break;
		}
		return arpTable;
	}
}

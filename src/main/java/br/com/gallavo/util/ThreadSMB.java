/*
 * Reads an InputStream on its own thread into an in-memory buffer, and records in lastData the
 * time of the latest read so another thread can judge idleness through getLastData.
 */
package br.com.gallavo.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

class ThreadSMB extends Thread {
	private InputStream input;
	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	/**
	 * Volatile so that stamps written by the reading thread are seen by a polling thread.
	 */
	private volatile long lastData;

	public ThreadSMB(InputStream input) {
		this.input = input;
	}

	public void run() {
		this.lastData = System.currentTimeMillis();
		byte[] tmpBuffer;
		int r = 0;
		tmpBuffer = new byte[10240];

		while (r != -1) {
			try {
				r = this.input.read(tmpBuffer);
				if (r != -1)
					this.buffer.write(tmpBuffer, 0, r);
				// Also stamped on the final -1 read.
				this.lastData = System.currentTimeMillis();
			} catch (Exception ex) {
				// Any read failure stops the draining; bytes already buffered are kept.
				ex.printStackTrace();
				break;
			}
		}
	}

	public void setLastData(long lastData) {
		this.lastData = lastData;
	}

	public long getLastData() {
		return lastData;
	}

	public ByteArrayOutputStream getBuffer() {
		return this.buffer;
	}
}

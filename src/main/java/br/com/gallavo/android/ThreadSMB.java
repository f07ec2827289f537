/*
 * Background reader that copies an InputStream into an in-memory buffer in chunks of up to 10240
 * bytes, until end of stream or an exception, stamping lastData after each read.
 * GallavoReader.getBytes polls that stamp to detect idleness and reads the buffer afterwards.
 * lastData is volatile so the polling thread sees each update.
 */
package br.com.gallavo.android;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

class ThreadSMB extends Thread {

    private InputStream input;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private volatile long lastData;

    public ThreadSMB(InputStream input) {
        this.input = input;
    }

    @Override
    public void run() {
        lastData = System.currentTimeMillis();
        int r = 0;
        byte[] tmpBuffer = new byte[10240];
        while (r != -1) {
            try {
                r = input.read(tmpBuffer);
                if (r != -1) {
                    buffer.write(tmpBuffer, 0, r);
                }
                lastData = System.currentTimeMillis();
            } catch (Exception ex) {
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
        return buffer;
    }

}

/*
 * Forwards every write to a wrapped stream and copies the bytes into an in-memory buffer, counting
 * all bytes written. How much is kept and when limitReached turns true is left to HttpUtils.
 * getCapturedBytes passes the buffer and that flag to HttpUtils.toPayload.
 */
package com.soltefen.mobile.net;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CaptureOutputStream extends OutputStream {
    public static final Logger LOG = LogFactory.getLogger(CaptureOutputStream.class);

    public final OutputStream out;
    public final int limit;
    public final ByteArrayOutputStream buffer;
    public boolean limitReached = false;
    /**
     * Includes bytes written after capture stopped, so it can exceed the length that was captured.
     */
    public long bytesWritten;


    public CaptureOutputStream(OutputStream outputStream, int limit) {
        if (outputStream == null) {
            throw new NullPointerException("Internal InputStream can't be null");
        }
        this.limit = limit;
        this.out = outputStream;
        this.buffer = new ByteArrayOutputStream();
    }

    public byte[] getCapturedBytes() {
        return HttpUtils.toPayload(buffer, limitReached);
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public boolean isLimitReached() {
        return limitReached;
    }

    @Override
    public void close() throws IOException {
        // A failure closing the buffer is only logged, so the wrapped stream is still closed.
        try {
            buffer.close();
        } catch (Exception e) {
            LOG.log('e',"Failed closing stream",e);
        }
        out.close();
    }

    @Override
    public boolean equals(Object o) {
        return out.equals(o);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public int hashCode() {
        return out.hashCode();
    }

    @Override
    public String toString() {
        return out.toString();
    }

    @Override
    public void write(int oneByte) throws IOException {
        // The wrapped stream is written first, so a failed write throws before anything is counted
        // or captured. Unlike captureBytes, this path calls writeByte even after the limit flag is
        // set.
        out.write(oneByte);
        bytesWritten++;
        limitReached = HttpUtils.writeByte(oneByte, limit, buffer, LOG);
    }

    public final void captureBytes(byte[] buffer, int offset, int count) {
        bytesWritten += count;
        if (!limitReached){
             limitReached = HttpUtils.writeBytes(buffer, offset, count, limit, this.buffer,LOG);
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        out.write(buffer);
        captureBytes(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        out.write(buffer, offset, count);
        captureBytes(buffer, offset, count);
    }
}

/*
 * Wraps a response stream so the SDK sees the body while the app reads it. Each byte read is
 * counted and copied into an in-memory buffer until HttpUtils reports that the limit is reached.
 * complete() runs at the end of the stream or on close, whichever comes first, and its guard means
 * the listeners are told only once.
 */
package com.soltefen.mobile.net;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * Input stream that passes every read through and keeps a copy of the bytes, up to the limit.
 * When the stream ends or is closed its listeners are told once, with the captured bytes, the
 * total read and whether the limit cut the copy.
 */
public class InputPayload extends FilterInputStream {
    public static final Logger LOG = LogFactory.getLogger(InputPayload.class);

    public final List<MonitoredRequest> listeners = new CopyOnWriteArrayList<>();
    public final int limit;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * Once true, no more bytes are copied, but bytesRead keeps counting.
     */
    public boolean limitReached;
    public long bytesRead;
    public boolean completed;

    public InputPayload(InputStream in, int limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b == -1) {
            complete();
        } else {
            // Counting happens before the limit check, so bytesRead is the full length read even
            // after the copying stops.
            bytesRead++;
            if (!limitReached) {
                limitReached = HttpUtils.writeByte(b, limit, buffer, LOG);
            }
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A read of 0 bytes changes nothing, and -1 means the end of the stream.
        int count = super.read(b, off, len);
        if (count == -1) {
            complete();
        } else if (count > 0) {
            bytesRead += count;
            if (!limitReached) {
                limitReached = HttpUtils.writeBytes(b, off, count, limit, buffer, LOG);
            }
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        // complete runs in finally, so listeners are told even when closing the wrapped stream
        // throws; a stream closed before its end reports what was read up to then.
        try {
            super.close();
        } finally {
            complete();
        }
    }

    /**
     * Synchronized with the completed flag, so an end of stream and a close on different threads
     * still report only once.
     */
    public final synchronized void complete() throws IOException {
        if (completed) {
            return;
        }
        completed = true;
        byte[] captured = HttpUtils.toPayload(buffer, limitReached);
        for (MonitoredRequest listener : listeners) {
            listener.reportCompleted(captured, bytesRead, limitReached);
        }
    }
}

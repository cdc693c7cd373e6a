/*
 * Lazily computes bytes and caches them behind a weak reference, recomputing them after the
 * garbage collector clears it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedByteArray extends ByteArrayBase {

    public static final WeakReference EMPTY_REF = new WeakReference(null);
    public WeakReference<byte[]> cachedBuffer;

    public CachedByteArray(byte[] bytes) {
        super(bytes);
        cachedBuffer = EMPTY_REF;
    }

    public abstract byte[] computeBytes();

    @Override // unnamed.ByteArrayBase
    public final byte[] getBytes() {
        byte[] bytes;
        synchronized (this) {
            bytes = cachedBuffer.get();
            // Also true on first use, since EMPTY_REF holds null; the local variable keeps the
            // result strongly reachable until it is returned.
            if (bytes == null) {
                bytes = computeBytes();
                cachedBuffer = new WeakReference(bytes);
            }
        }
        return bytes;
    }
}

/*
 * Keeps the given array by reference, not as a copy, so later changes to that array show in
 * sourceBytes.
 */
package unnamed;

/**
 * Base of the byte arrays: keeps the bytes it was built from; a subclass hands out its bytes
 * through getBytes.
 */
public abstract class ByteArrayBase {

    public final byte[] sourceBytes;

    public ByteArrayBase(byte[] bytes) {
        this.sourceBytes = bytes;
    }

    public abstract byte[] getBytes();
}

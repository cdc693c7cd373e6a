/*
 * Pairs an integer type with raw bytes, and bases equality, hashing and ordering on one string
 * key. Chunks with the same type and bytes therefore act as one in sets, maps and sorted
 * collections.
 */
package com.soltefen.mobile.payloads;

/**
 * A chunk of data and its associated type.
 */
public class PayloadChunk implements Comparable<PayloadChunk> {
    public final static int DROP_PAYLOAD_TYPE = 1;
    public final static int MASK_FIELD_TYPE = 2;
    public final static String DROP_PAYLOAD_KEY = "dropPayload";
    public final static String MASK_FIELD_KEY = "maskField";

    public final int type;
    public final byte[] data;

    public PayloadChunk(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public int compareTo(PayloadChunk that) {
        // A null argument sorts before this chunk.
        if (null == that) {
            return 1;
        }
        String nToK = this.toKey();
        String nToKInverse = that.toKey();
        return nToK.compareTo(nToKInverse);
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Builds the key from the type in decimal followed by the bytes decoded with the platform
     * default charset. For example, type 2 with the bytes of "ab" gives "2ab".
     */
    public String toKey() {
        return String.format("%s%s", type, new String(data));
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj instanceof PayloadChunk) {
            PayloadChunk poKey = (PayloadChunk) obj;
            isEqual = this.toKey().equals(poKey.toKey());
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        return toKey().hashCode();
    }

    public int getType() {
        return type;
    }
}

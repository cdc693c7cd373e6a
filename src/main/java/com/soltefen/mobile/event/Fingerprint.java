/*
 * Pairs a hash byte array with an integer version and compares instances by version and hash
 * contents, so events can match snapshots by value.
 */
package com.soltefen.mobile.event;

import java.util.Arrays;

public class Fingerprint
{

    public final byte[] hash;
    public final int version;

    public Fingerprint(byte[] hash, int version)
    {
        this.hash = hash;
        this.version = version;
    }

    public byte[] getHash()
    {
        return hash;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {

            return true;
        }
        if (o == null || Fingerprint.class != o.getClass())
        {

            return false;
        }
        Fingerprint that = (Fingerprint) o;

        return getVersion() == that.getVersion() && Arrays.equals(
                getHash(), that.getHash());
    }

    @Override
    public int hashCode()
    {
        // Hashes only the array contents; equal fingerprints have equal hashes, so this stays
        // consistent with equals.
        int result = Arrays.hashCode(hash);

        return result;
    }

    public static boolean isEqual(Fingerprint f0, Fingerprint f1)
    {
        // Null-tolerant equality: two nulls match, while one null against a fingerprint does not.
        return f0 == f1 || f0 != null && f0.equals(f1);
    }

    public int getVersion()
    {
        return version;
    }
}

/*
 * Holds one public key credential reference as a type, raw id bytes and an optional transport
 * list, and writes them into a Parcel under field ids 2 to 4, with id 1 reserved by the class
 * annotation. The constructor turns the type string into a CredentialType. writeToParcel stores
 * that type back as its string value, so a type survives a round trip only if fromString accepts
 * it. Equality compares the type, the contents of the id bytes, and the transports as unordered
 * collections.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.fido.common.Transport;

import java.util.Arrays;
import java.util.List;

/**
 * Identifies a specific public key credential.
 */
@ParcelSpec.Definition(creator = "PublicKeyCredentialDescriptorCreator")
@ParcelSpec.Reserved(1)
public class CredentialDescriptor extends ParcelableBase {
    public static final ConstantList allowedTransports = ConstantList.of(
            TransportTypes.PRIMARY,
            TransportTypes.SECONDARY);
    @NonNull
    public static final Parcelable.Creator<CredentialDescriptor> CREATOR = new CredentialDescriptorCreator(0);
    @NonNull
    @ParcelSpec.Field(getter = "getTypeAsString", id = 2, type = "java.lang.String")
    public final CredentialType type;
    @NonNull
    @ParcelSpec.Field(getter = "getId", id = 3)
    public final byte[] credentialId;
    @ParcelSpec.Field(getter = "getTransports", id = 4)
    @Nullable2
    public final List<Transport> transports;

    @ParcelSpec.Constructor
    public CredentialDescriptor(
            @NonNull @ParcelSpec.Param(id = 2) String type,
            @NonNull @ParcelSpec.Param(id = 3) byte[] credentialId,
            @ParcelSpec.Param(id = 4) @Nullable2 List<Transport> transports) {
        // A null type fails here before fromString is reached. An unsupported type string surfaces
        // as an IllegalArgumentException wrapping the parse failure.
        Checks.checkNotNull(type);
        try {
            this.type = CredentialType.fromString(type);
        } catch (CredentialType.UnsupportedTypeException e) {
            throw new IllegalArgumentException(e);
        }
        this.credentialId = Checks.checkNotNull(credentialId);
        // Transports may stay null, and equals treats null differently from an empty list.
        this.transports = transports;
    }

    @NonNull
    public String getTypeAsString() {
        return this.type.value;
    }

    /**
     * Specifies the CredentialId of a public key credential the caller is identifying here.
     */
    @NonNull
    public byte[] getId() {
        // Returns the stored array itself, so changes a caller makes to it alter this descriptor
        // and its hash.
        return this.credentialId;
    }

    @Nullable2
    public List<Transport> getTransports() {
        return this.transports;
    }

    @Override
    public boolean equals(@NonNull Object someObject) {
        if (!(someObject instanceof CredentialDescriptor)) {
            return false;
        } else {
            CredentialDescriptor other = (CredentialDescriptor) someObject;
            if (!this.type.equals(other.type)) {
                return false;
            } else if (!Arrays.equals(this.credentialId, other.credentialId)) {
                return false;
            } else {
                // Transports match when both are null, or when each list contains every element of
                // the other, so [A, B] equals [B, A] and also [A, A, B].
                if (this.transports == null && other.transports == null) {
                    return true;
                } else if (this.transports != null && other.transports != null) {
                    return this.transports.containsAll(other.transports) && other.transports.containsAll(this.transports);
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, Arrays.hashCode(this.credentialId), this.transports});
    }

    @NonNull
    public CredentialType getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The position returned by beginObjectHeader must be passed to finishObjectHeader after
        // the last field is written.
        int headerPosition = ParcelWriter.beginObjectHeader(out, 20293);
        // These field ids must stay in step with the constructor's ParcelSpec.Param ids.
        ParcelWriter.writeString(out, 2, this.getTypeAsString(), false);
        ParcelWriter.writeByteArray(out, 3, this.getId(), false);
        ParcelWriter.writeTypedList(out, 4, this.getTransports(), false);
        ParcelWriter.finishObjectHeader(out, headerPosition);
    }

    public static class TypeParseException extends Exception {
        public TypeParseException(@NonNull String message) {
            super(message);
        }

        public TypeParseException(@NonNull String message, @NonNull Throwable cause) {
            super(message, cause);
        }
    }
}

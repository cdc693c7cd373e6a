package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialResultCreator implements Parcelable.Creator<CredentialResult> {
    public CredentialResultCreator() {
    }

    /**
     * Parses the passed Parcel into a CredentialResult object.
     *
     * @return the Object of {@link CredentialResult}
     */
    @Override
    public final CredentialResult createFromParcel(final Parcel param) {
        final int end = ParcelReader.validateObjectHeader(param);
        int pos = 0;
        CredentialPayload payload = null;
        String value = null;
        while (param.dataPosition() < end) {
            final int readInt = param.readInt();
            final char topParamId = (char) readInt;
            if (topParamId != '\u0001') {
                if (topParamId != '\u0002') {
                    if (topParamId != '\u0003') {
                        ParcelReader.skipUnknownField(param, readInt);
                    } else {
                        pos = ParcelReader.readInt(param, readInt);
                    }
                } else {
                    value = ParcelReader.createString(param, readInt);
                }
            } else {
                payload = ParcelReader.createParcelable(param, readInt, CredentialPayload.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(param, end);
        return new CredentialResult(payload, value, pos);
    }

    @Override
    public final CredentialResult[] newArray(final int n) {
        return new CredentialResult[n];
    }
}

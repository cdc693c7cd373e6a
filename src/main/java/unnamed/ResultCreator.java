/*
 * Rebuilds a HintResult from a safe-parcel encoded Parcel. It reads the object header to find
 * where the object's data ends, then reads tagged fields up to that point and passes them to the
 * HintResult constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    public ResultCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position just past this object's data, and the loop must not
        // read beyond it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: null strings and zero numbers.
        String str = null;
        String str2 = null;
        long j = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which is the field id. The
            // full header is still passed to each reader so that it can get the field size.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels that carry extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 through 6 in order.
        return new HintResult(i, j, str, i2, i3, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HintResult[i];
    }

    /**
     * Ignores its int argument and does the same as the no-argument constructor.
     */
    public ResultCreator(int i) {
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    public LocationAvailabilityCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 1000;
        int i2 = 1;
        int i3 = 1;
        long j = 0;
        LocationEntry[] locationEntryArr = null;
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    i3 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0004':
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    locationEntryArr = ParcelReader.createTypedArray(parcel, header, LocationEntry.CREATOR);
                    break;
                case '\u0006':
                    z = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationAvailability(i, i2, i3, j, locationEntryArr, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }

    public LocationAvailabilityCreator(int i) {}
}

package parcels;

import android.os.Parcel;

/** Writes a nullable Long to a parcel as a presence flag followed by its value. */
public final class ParcelLongWriter {
    private ParcelLongWriter() {
    }

    public static void write(Parcel parcel, int flag, Long value) {
        parcel.writeInt(flag);
        if (value != null) {
            parcel.writeLong(value);
        }
    }
}

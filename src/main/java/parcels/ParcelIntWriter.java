package parcels;

import android.os.Parcel;

/** Writes a nullable Integer to a parcel as a presence flag followed by its value. */
public final class ParcelIntWriter {
    private ParcelIntWriter() {
    }

    public static void write(Parcel parcel, int flag, Integer value) {
        parcel.writeInt(flag);
        if (value != null) {
            parcel.writeInt(value);
        }
    }
}

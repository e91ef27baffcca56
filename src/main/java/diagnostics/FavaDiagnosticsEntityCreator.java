package diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.t(parcel);
    String text = null;
    int secondValue = 0;
    int firstValue = 0;
    while (parcel.dataPosition() < end) {
      int position = parcel.readInt();
      char loWord = (char) position;
      if (loWord != '\u0001') {
        if (loWord != '\u0002') {
          if (loWord != '\u0003') {
            SafeParcelReader.s(parcel, position);
          } else {
            secondValue = SafeParcelReader.o(parcel, position);
          }
        } else {
          text = SafeParcelReader.f(parcel, position);
        }
      } else {
        firstValue = SafeParcelReader.o(parcel, position);
      }
    }
    SafeParcelReader.k(parcel, end);
    return new FavaDiagnosticsEntity(firstValue, text, secondValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FavaDiagnosticsEntity[size];
  }
}

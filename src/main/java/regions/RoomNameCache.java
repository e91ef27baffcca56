/*
 * A small provider whose behaviour is selected by type. Type 0, built from a region list, wraps
 * that list and delegates toString to the wrapper. For type 1, get returns the firebase field of a
 * ConfigDependencies. For any other type, get asks a wrapped ValueProvider for a Context and
 * returns its package name. The no-argument constructor sets type 3 with an EventBusHolder.
 */
package regions;

import android.content.Context;

import com.google.android.gms.measurement.internal.v3_2;

import java.util.ArrayList;

import firebase.config.ConfigDependencies;
import dispatch.EventBusHolder;
import app.perf.SvgaTranscoderUtils;
import providers.ValueProvider;

public final class RoomNameCache implements ValueProvider, com.google.android.datatransport.runtime.dagger.internal.b_2 {

    // Selects what this instance holds and provides.
    public final int type;

    public final Object value;

    public RoomNameCache(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public RoomNameCache() {
        this.type = 3;
        this.value = new EventBusHolder(10);
    }

    public RoomNameCache(ArrayList list) {
        this.type = 0;
        this.value = new v3_2(list);
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 1:
                {
                    com.google.firebase.f firebase = ((ConfigDependencies) value).firebase;
                    // Both branches refuse a null result: type 1 through checkNotNull, the default
                    // branch by throwing NullPointerException with the same message.
                    SvgaTranscoderUtils.checkNotNull(firebase, "Cannot return null from a non-@Nullable @Provides method");
                    return firebase;
                }
            default:
                {
                    String packageName = ((Context) ((ValueProvider) value).get()).getPackageName();
                    if (packageName == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return packageName;
                }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                return ((v3_2) value).toString();
            default:
                return super.toString();
        }
    }
}

/*
 * Implements three interfaces in one class. apply converts a g_2 to bytes through toByteArray, and
 * transform returns what TransportRegistrar.a gives for a component container. deserialize reads a
 * JSON object with libraryName, arch and buildId keys into a c0_2. It reports every missing key in
 * one error after the object is closed.
 */
package app.telemetry;

import app.dispatch2.AppUtils2;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.c0_2;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.v1.g_2;

import components.ComponentContainer;
import components.ComponentFactory;

import convert.Converter;

import java.io.IOException;

public final class LibraryInfoCodec implements CrashlyticsChannels.CrashlyticsApi, ComponentFactory, Converter {

    public LibraryInfoCodec() {
    }

    @Override
    public Object apply(Object obj) {
        // Any object that is not a g_2 causes a ClassCastException.
        return ((g_2) obj).toByteArray();
    }

    @Override
    public Object deserialize(android.util.JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // getClass is called only to throw NullPointerException if the key is null.
            nextName.getClass();
            int i = 0;
            // Each known key maps to an index, and unknown keys map to -1 so their values are
            // skipped and extra fields are tolerated.
            switch (nextName) {
                case "libraryName":
                    i = 0;
                    break;
                case "arch":
                    i = 1;
                    break;
                case "buildId":
                    i = 2;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    libraryName = jsonReader.nextString();
                    if (libraryName != null) {
                        break;
                    }
                    throw new NullPointerException("Null libraryName");
                case 1:
                    arch = jsonReader.nextString();
                    if (arch != null) {
                        break;
                    }
                    throw new NullPointerException("Null arch");
                case 2:
                    buildId = jsonReader.nextString();
                    if (buildId != null) {
                        break;
                    }
                    throw new NullPointerException("Null buildId");
                // skipValue consumes a whole nested object or array, keeping the reader aligned on
                // the next key.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of missing keys; an object holding only buildId gives "Missing
        // required properties: arch libraryName".
        String str = "";
        if (arch == null) {
            str = " arch";
        }
        if (libraryName == null) {
            str = str.concat(" libraryName");
        }
        if (buildId == null) {
            str = AppUtils2.concat(str, " buildId");
        }
        // The constructor takes arch, libraryName, buildId in that order, which differs from the
        // order of the cases above.
        if (str.isEmpty()) {
            return new c0_2(arch, libraryName, buildId);
        }
        // Thrown only after endObject, so the reader has consumed the whole object even when
        // fields are missing.
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    @Override
    public Object transform(ComponentContainer componentContainer) {
        return TransportRegistrar.a(componentContainer);
    }
}

/*
 * Converts between JSON and objects through one shared Gson kept in a static concurrent map,
 * preferring a delegate instance stored there over a lazily built default. The second set of
 * methods forwards to the first, so both names behave the same.
 */
package app.util2;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class JsonUtils {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Any parse failure yields null, e.g. fromJson2("oops", Foo.class) returns null, whereas
     * fromJsonType lets Gson's exception propagate.
     */
    public static <T> T fromJson2(String string, @NonNull Class<T> tClass) {
        T result;
        try {
            result = gson().fromJson(string, tClass);
        } catch (Exception ignored) {
            result = null;
        }
        return result;
    }

    public static <T> T fromJsonType(String string, @NonNull Type type) {
        return gson().fromJson(string, type);
    }

    public static Gson gson() {
        // A registered delegate instance takes precedence over the default one
        Gson gson = (Gson) cache.get("delegateGson");
        if (gson != null) {
            return gson;
        }
        gson = (Gson) cache.get("defaultGson");
        // Built on first use: nulls are written as null fields and characters like < are not
        // HTML-escaped. Two first calls at once may each build one; the later put replaces the
        // earlier.
        if (gson == null) {
            gson = new GsonBuilder()
                .serializeNulls()
                .disableHtmlEscaping()
                .create();
            cache.put("defaultGson", gson);
        }
        return gson;
    }

    public static Type listTypeOf(@NonNull Class class_) {
        return TypeToken.getParameterized(List.class, class_).getType();
    }

    public static String toJson2(Object object) {
        return gson().toJson(object);
    }

    /** The same conversions under the names other callers use. */
    public static <T> T fromJson(String string, @NonNull Class<T> tClass) {
        return fromJson2(string, tClass);
    }

    public static <T> T fromJson(String string, @NonNull Type type) {
        return fromJsonType(string, type);
    }

    public static String toJson(Object object) {
        return toJson2(object);
    }

    public static Type getListType(@NonNull Class class_) {
        return listTypeOf(class_);
    }
}

package json;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A JSON text and, once parsed, the value it holds: a JSONObject, JSONArray, String, Number,
 * Boolean or JSONObject.NULL.
 */
public final class JsonValue {

    public final String text;
    public final Object value;

    public JsonValue(String text) {
        this(text, null);
    }

    private JsonValue(String text, Object value) {
        this.text = text;
        this.value = value;
    }

    /** Parses the text; malformed JSON throws IllegalArgumentException. */
    public JsonValue parse() {
        try {
            return new JsonValue(text, new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Malformed JSON: " + text, e);
        }
    }
}

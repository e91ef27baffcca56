package json;

import android.util.JsonReader;

import java.io.IOException;

/** Readers that build one object from the JSON a {@link JsonReader} is positioned at. */
public final class JsonParsers {

    private JsonParsers() {
    }

    /** Reads one JSON object from the reader and returns what it describes. */
    public interface ObjectParser {
        Object parseJson(JsonReader reader) throws IOException;
    }
}

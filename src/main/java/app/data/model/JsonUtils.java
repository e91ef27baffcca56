/*
 * Helpers to parse a string with JsonValue and to append four values to a builder.
 */
package app.data.model;

import json.JsonValue;

public final class JsonUtils {
    public static JsonValue parseJson(String value) {
        return new JsonValue(value).parse();
    }

    /**
     * Values go in this order with no separator, and a null prints as null.
     */
    public static void appendFields(Integer suffixLevel, String impressionId, String customData, String suffixText, StringBuilder sb) {
        sb.append(suffixLevel);
        sb.append(impressionId);
        sb.append(customData);
        sb.append(suffixText);
    }
}

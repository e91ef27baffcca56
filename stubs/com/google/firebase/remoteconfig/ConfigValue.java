// Stand-in for Firebase Remote Config (firebase-config): the value type behind FirebaseRemoteConfigValue, parsing
// strings the way Remote Config documents it ("true"/"1"/"yes"/"on"... are true).
package com.google.firebase.remoteconfig;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Holds one string and its source. A static-source value yields the fixed defaults. Otherwise the
 * string is trimmed and parsed, booleans are matched against the true and false patterns, and a
 * failed parse throws IllegalArgumentException.
 */
final class ConfigValue implements FirebaseRemoteConfigValue {
    static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public long asLong() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    @Override
    public double asDouble() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }

    @Override
    public String asString() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING;
        }
        return value;
    }

    @Override
    public byte[] asByteArray() {
        return asString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean asBoolean() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
        }
        String trimmed = value.trim();
        if (TRUE_REGEX.matcher(trimmed).matches()) {
            return true;
        }
        if (FALSE_REGEX.matcher(trimmed).matches()) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }

    @Override
    public int getSource() {
        return source;
    }
}

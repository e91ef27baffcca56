// Stand-in for the LINE SDK's Scope (com.linecorp.linesdk; the LINE SDK is not available here):
// a permission asked for at login, by its code.
package com.linecorp.linesdk;

public class Scope {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code;
    }
}

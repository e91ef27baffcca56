/*
 * Enumerates two cell kinds, each with a fixed code: AVATAR 1, STAR 2.
 */
package com.galviza.audiolive.fragment.twinkle;

public enum TwinkleCellType {
    AVATAR(1),
    STAR(2);

    private int code;

    TwinkleCellType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

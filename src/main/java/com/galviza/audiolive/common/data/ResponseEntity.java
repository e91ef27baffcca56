/*
 * Generic reply wrapper; isSuccess holds only when code equals 1.
 */
package com.galviza.audiolive.common.data;

public class ResponseEntity<T> implements IKeep {
    public int code;
    public String message;

    public T body;

    public boolean isSuccess() {
        return 1 == code;
    }
}

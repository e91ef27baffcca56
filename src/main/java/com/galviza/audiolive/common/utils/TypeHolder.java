/*
 * Generic class with no members; only its type argument varies.
 */
package com.galviza.audiolive.common.utils;

public final class TypeHolder<T> {
}

/*
 * Declares an empty final class with no members or behavior.
 */
package com.melnorix.user.helper;

public final class EmptyHolder {
}

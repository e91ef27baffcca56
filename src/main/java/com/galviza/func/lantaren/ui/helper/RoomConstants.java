/*
 * A final class with no members or constants of its own.
 */
package com.galviza.func.lantaren.ui.helper;

public final class RoomConstants {
}

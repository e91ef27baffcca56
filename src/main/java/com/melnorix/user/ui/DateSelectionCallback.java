/*
 * A callback that receives the date the user picked as a non-null GregorianCalendar.
 */
package com.melnorix.user.ui;

import java.util.GregorianCalendar;

import org.jetbrains.annotations.NotNull;

public interface DateSelectionCallback {

    void onDateSelected(@NotNull GregorianCalendar date);
}

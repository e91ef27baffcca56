/*
 * Single-method callback interface whose onAction takes and returns nothing.
 */
package com.galviza.audiolive.common.dialog;

public interface DismissListener {
    void onAction();
}

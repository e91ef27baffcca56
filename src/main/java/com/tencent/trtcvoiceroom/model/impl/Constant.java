/*
 * Holds two public string constants, each equal to its own lowercased name.
 */
package com.tencent.trtcvoiceroom.model.impl;

public class Constant {
    public static final String MELNORIX_INVISIBLE_0002 = "melnorix_invisible_0002";
    public static final String MELNORIX_INVISIBLE_0003 = "melnorix_invisible_0003";

}

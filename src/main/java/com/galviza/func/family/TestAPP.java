/*
 * Application subclass that declares nothing of its own, so all of its behaviour is inherited from
 * BaseAPP.
 */
package com.galviza.func.family;

import com.galviza.audiolive.common.BaseAPP;

public class TestAPP extends BaseAPP {
}

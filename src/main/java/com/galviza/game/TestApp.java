/*
 * Application class that adds nothing to BaseAPP, so all its behaviour is inherited.
 */
package com.galviza.game;

import com.galviza.audiolive.common.BaseAPP;

public class TestApp extends BaseAPP {
}

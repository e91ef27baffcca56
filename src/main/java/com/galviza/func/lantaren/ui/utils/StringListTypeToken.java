/*
 * Gson type token that captures List<? extends String> at runtime, so string lists can be parsed
 * despite generic erasure.
 */
package com.galviza.func.lantaren.ui.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}

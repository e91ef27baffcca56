/*
 * Gson-filled holder for a list of strings under the key texts, and the getter returns null if
 * that key was absent.
 */
package com.melnorix.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TextsModel {


    @SerializedName("texts")
    private List<String> texts;

    public final List<String> getTexts() {
        return texts;
    }

}

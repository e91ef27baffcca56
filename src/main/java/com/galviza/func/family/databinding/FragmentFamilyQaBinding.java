/*
 * ViewBinding holding a LinearLayout root and question and answer TextViews. It has no inflate or
 * bind, so callers must find the views and pass them to the constructor.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFamilyQaBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView answerText;

    /**
     * Both texts are TextViews, so argument order alone decides which field is the question and
     * which the answer.
     */
    public FragmentFamilyQaBinding(@NonNull LinearLayout rootLayout, @NonNull TextView questionText, @NonNull TextView answerText) {
        this.rootLayout = rootLayout;
        this.questionText = questionText;
        this.answerText = answerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

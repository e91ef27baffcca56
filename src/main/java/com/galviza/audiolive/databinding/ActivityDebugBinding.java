package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the debug screen: a FrameLayout root, buttons, one edit text and two text
 * views.
 */
public final class ActivityDebugBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final Button seventhButton;

    @NonNull
    public final Button eighthButton;

    @NonNull
    public final Button ninthButton;

    @NonNull
    public final Button tenthButton;

    @NonNull
    public final Button eleventhButton;

    @NonNull
    public final Button twelfthButton;

    @NonNull
    public final Button thirteenthButton;

    @NonNull
    public final Button fourteenthButton;

    @NonNull
    public final Button fifteenthButton;

    @NonNull
    public final Button sixteenthButton;

    @NonNull
    public final Button seventeenthButton;

    @NonNull
    public final TextView pushStatusTextView;

    @NonNull
    public final TextView pushMessageTextView;

    /**
     * Many parameters share the Button type, so reordering them still compiles but silently binds
     * the wrong views. Each argument is stored unchanged.
     */
    public ActivityDebugBinding(@NonNull FrameLayout rootView, @NonNull Button button,
            @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
            @NonNull AppCompatEditText editText, @NonNull Button fifthButton,
            @NonNull Button sixthButton, @NonNull Button seventhButton, @NonNull Button eighthButton,
            @NonNull Button ninthButton, @NonNull Button tenthButton, @NonNull Button eleventhButton,
            @NonNull Button twelfthButton, @NonNull Button thirteenthButton,
            @NonNull Button fourteenthButton, @NonNull Button fifteenthButton,
            @NonNull Button sixteenthButton, @NonNull Button seventeenthButton,
            @NonNull TextView pushStatusTextView, @NonNull TextView pushMessageTextView) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.editText = editText;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.thirteenthButton = thirteenthButton;
        this.fourteenthButton = fourteenthButton;
        this.fifteenthButton = fifteenthButton;
        this.sixteenthButton = sixteenthButton;
        this.seventeenthButton = seventeenthButton;
        this.pushStatusTextView = pushStatusTextView;
        this.pushMessageTextView = pushMessageTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout root, the same instance passed to the constructor.
        return rootView;
    }
}

/*
 * Binds the activity_debug layout to typed fields. inflate creates the layout without attaching it
 * and hands the root to bind. bind finds each child by id in a fixed order. It either builds the
 * binding from all of them or throws NullPointerException naming the first id it could not find.
 * The root must be a FrameLayout, because bind casts it.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View references for the debug screen: a FrameLayout root, buttons, one edit text and two text
 * views. Each field is the view its handler in DebugActivity is for; the constructor takes them
 * in the order of their ids (as DispatchingFunction0 passes them).
 */
public final class ActivityDebugBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns it typed as a plain View.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Field names differ from the ids they are found by. This one comes from btn_open_url,
     * seventeenthButton from copyDeviceid, thirdButton from copyUA and firstButton from
     * switchTest; bind gives the full mapping.
     */
    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button seventeenthButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button deleteCache;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * Found by the id first, not by switchTest as firstButton is.
     */
    @NonNull
    public final Button ninthButton;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final Button eighthButton;

    @NonNull
    public final Button logNet;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final Button fifthButton;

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
    public final Button firstButton;

    @NonNull
    public final TextView logTextView;

    @NonNull
    public final TextView statusTextView;

    /**
     * Parameters follow the order in which bind looks the views up, and each is stored as given.
     * Calling this directly skips the id checks that bind performs.
     */
    public ActivityDebugBinding(@NonNull FrameLayout rootView,
            @NonNull Button secondButton,
            @NonNull Button seventeenthButton,
            @NonNull Button thirdButton,
            @NonNull Button deleteCache,
            @NonNull AppCompatEditText editText,
            @NonNull Button ninthButton,
            @NonNull Button sixthButton,
            @NonNull Button eighthButton,
            @NonNull Button logNet,
            @NonNull Button fourthButton,
            @NonNull Button fifthButton,
            @NonNull Button tenthButton,
            @NonNull Button eleventhButton,
            @NonNull Button twelfthButton,
            @NonNull Button thirteenthButton,
            @NonNull Button fourteenthButton,
            @NonNull Button fifteenthButton,
            @NonNull Button sixteenthButton,
            @NonNull Button firstButton,
            @NonNull TextView logTextView,
            @NonNull TextView statusTextView) {
        this.rootView = rootView;
        this.secondButton = secondButton;
        this.seventeenthButton = seventeenthButton;
        this.thirdButton = thirdButton;
        this.deleteCache = deleteCache;
        this.editText = editText;
        this.ninthButton = ninthButton;
        this.sixthButton = sixthButton;
        this.eighthButton = eighthButton;
        this.logNet = logNet;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.thirteenthButton = thirteenthButton;
        this.fourteenthButton = fourteenthButton;
        this.fifteenthButton = fifteenthButton;
        this.sixteenthButton = sixteenthButton;
        this.firstButton = firstButton;
        this.logTextView = logTextView;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the layout root itself, which bind needs.
     * Attaching is done afterwards with addView, so a true attachToParent requires a non-null
     * parent.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every failed lookup breaks out to the throw below, while success returns
        // from inside. The code after the block therefore runs only when a view is missing.
        missingId: {
            // id is set before each lookup so that after a break it still names the failing view.
            // For example, a layout without copyUA leaves id at R.id.copyUA.
            id = R.id.btn_open_url;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.copyDeviceid;
            Button seventeenthButton = ViewBindings.findChildViewById(rootView, id);
            if (seventeenthButton == null) {
                break missingId;
            }

            id = R.id.copyUA;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.delete_cache;
            Button deleteCache = ViewBindings.findChildViewById(rootView, id);
            if (deleteCache == null) {
                break missingId;
            }

            id = R.id.et_short_link;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.first;
            Button ninthButton = ViewBindings.findChildViewById(rootView, id);
            if (ninthButton == null) {
                break missingId;
            }

            id = R.id.flutter_cap;
            Button sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = R.id.im_log;
            Button eighthButton = ViewBindings.findChildViewById(rootView, id);
            if (eighthButton == null) {
                break missingId;
            }

            id = R.id.log_net;
            Button logNet = ViewBindings.findChildViewById(rootView, id);
            if (logNet == null) {
                break missingId;
            }

            id = R.id.net_check;
            Button fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.open_flutter;
            Button fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = R.id.profile_fragment_tag;
            Button tenthButton = ViewBindings.findChildViewById(rootView, id);
            if (tenthButton == null) {
                break missingId;
            }

            id = R.id.profile_set;
            Button eleventhButton = ViewBindings.findChildViewById(rootView, id);
            if (eleventhButton == null) {
                break missingId;
            }

            id = R.id.shareImLog;
            Button twelfthButton = ViewBindings.findChildViewById(rootView, id);
            if (twelfthButton == null) {
                break missingId;
            }

            id = R.id.shareLog;
            Button thirteenthButton = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthButton == null) {
                break missingId;
            }

            id = R.id.shareTrtcLog;
            Button fourteenthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthButton == null) {
                break missingId;
            }

            id = R.id.svga_effect;
            Button fifteenthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthButton == null) {
                break missingId;
            }

            id = R.id.switch_custom_msg;
            Button sixteenthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixteenthButton == null) {
                break missingId;
            }

            id = R.id.switchTest;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView logTextView = ViewBindings.findChildViewById(rootView, id);
            if (logTextView == null) {
                break missingId;
            }

            id = R.id.tv_game_info;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new ActivityDebugBinding((FrameLayout) rootView, secondButton, seventeenthButton, thirdButton, deleteCache, editText, ninthButton, sixthButton, eighthButton, logNet, fourthButton, fifthButton, tenthButton, eleventhButton, twelfthButton, thirteenthButton, fourteenthButton, fifteenthButton, sixteenthButton, firstButton, logTextView, statusTextView);
        }
        // getResourceName gives the full package:type/entry name of the id left by the failing
        // lookup, and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

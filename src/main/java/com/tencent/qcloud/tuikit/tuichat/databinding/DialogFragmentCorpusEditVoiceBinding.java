/*
 * Gives typed access to the fifteen child views of the voice-recording edit dialog layout. Both
 * inflate methods inflate the layout and end in bind, which callers can also use directly on a
 * root they inflated themselves. bind looks up every child by id and throws on the first one that
 * is absent. Only when all are found does it build the binding through the private constructor, so
 * each public field is set once and holds a non-null view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSaveButton;
import com.tencent.qcloud.tuikit.tuichat.corpus.RecordingCircleView;
import com.galviza.audiolive.common.widget.SvgaView;

public final class DialogFragmentCorpusEditVoiceBinding implements ViewBinding {
    /**
     * Same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CorpusSaveButton addNewTv;

    @NonNull
    public final TextView clickDesc;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final FrameLayout recordingBtn;

    @NonNull
    public final RecordingCircleView recordingCircle;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final TextView rerecordDesc;

    /**
     * A ConstraintLayout Group has no content of its own: visibility and elevation set on it are
     * applied to the views it references in the layout, so this field changes those views
     * together.
     */
    @NonNull
    public final Group rerecordGroup;

    @NonNull
    public final ImageView restartRecordIv;

    @NonNull
    public final SvgaView svgaRecording;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView voiceBtn;

    @NonNull
    public final FrameLayout voiceFl;

    private DialogFragmentCorpusEditVoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull CorpusSaveButton addNewTv, @NonNull TextView clickDesc, @NonNull ImageView closeIv,
            @NonNull TextView descTv, @NonNull FrameLayout recordingBtn, @NonNull RecordingCircleView recordingCircle,
            @NonNull ImageView refresh, @NonNull TextView rerecordDesc, @NonNull Group rerecordGroup,
            @NonNull ImageView restartRecordIv, @NonNull SvgaView svgaRecording, @NonNull TextView timeTv,
            @NonNull TextView titleTv, @NonNull ImageView voiceBtn, @NonNull FrameLayout voiceFl) {
        this.rootView = rootView;
        this.addNewTv = addNewTv;
        this.clickDesc = clickDesc;
        this.closeIv = closeIv;
        this.descTv = descTv;
        this.recordingBtn = recordingBtn;
        this.recordingCircle = recordingCircle;
        this.refresh = refresh;
        this.rerecordDesc = rerecordDesc;
        this.rerecordGroup = rerecordGroup;
        this.restartRecordIv = restartRecordIv;
        this.svgaRecording = svgaRecording;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.voiceBtn = voiceBtn;
        this.voiceFl = voiceFl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater builds no layout params for the root, and its layout_
     * attributes stay unused until a parent adds it.
     */
    @NonNull
    public static DialogFragmentCorpusEditVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogFragmentCorpusEditVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create layout params of the parent's type
        // for the root; the false flag keeps the inflater from attaching, which is done below
        // instead.
        View root = inflater.inflate(R.layout.dialog_fragment_corpus_edit_voice, parent, false);
        // Requires a non-null parent whenever attachToParent is true, as addView is called on it;
        // the root is attached before bind runs, so it stays in the parent even if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCorpusEditVoiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in field order and the first failure ends the block, so only one missing
        // view is reported. For example, if add_new_tv is found but click_desc is not, the block
        // exits with id equal to R.id.click_desc and the other thirteen views are never searched.
        missingId: {
            id = R.id.add_new_tv;
            // findChildViewById is generic, so its result is cast to CorpusSaveButton at this
            // assignment; a view with this id but another class throws ClassCastException here
            // instead of breaking out.
            CorpusSaveButton addNewTv = ViewBindings.findChildViewById(rootView, id);
            if (addNewTv == null) {
                break missingId;
            }

            id = R.id.click_desc;
            TextView clickDesc = ViewBindings.findChildViewById(rootView, id);
            if (clickDesc == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.recording_btn;
            FrameLayout recordingBtn = ViewBindings.findChildViewById(rootView, id);
            if (recordingBtn == null) {
                break missingId;
            }

            id = R.id.recording_circle;
            RecordingCircleView recordingCircle = ViewBindings.findChildViewById(rootView, id);
            if (recordingCircle == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rerecord_desc;
            TextView rerecordDesc = ViewBindings.findChildViewById(rootView, id);
            if (rerecordDesc == null) {
                break missingId;
            }

            id = R.id.rerecord_group;
            Group rerecordGroup = ViewBindings.findChildViewById(rootView, id);
            if (rerecordGroup == null) {
                break missingId;
            }

            id = R.id.restart_record_iv;
            ImageView restartRecordIv = ViewBindings.findChildViewById(rootView, id);
            if (restartRecordIv == null) {
                break missingId;
            }

            id = R.id.svga_recording;
            SvgaView svgaRecording = ViewBindings.findChildViewById(rootView, id);
            if (svgaRecording == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.voice_btn;
            ImageView voiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (voiceBtn == null) {
                break missingId;
            }

            id = R.id.voice_fl;
            FrameLayout voiceFl = ViewBindings.findChildViewById(rootView, id);
            if (voiceFl == null) {
                break missingId;
            }

            // The root element of the layout must be a ConstraintLayout, or this cast throws even
            // though every child was found.
            return new DialogFragmentCorpusEditVoiceBinding((ConstraintLayout) rootView, addNewTv, clickDesc, closeIv,
                    descTv, recordingBtn, recordingCircle, refresh, rerecordDesc, rerecordGroup, restartRecordIv,
                    svgaRecording, timeTv, titleTv, voiceBtn, voiceFl);
        }
        // id still holds the failed lookup's id; getResourceName gives it in package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

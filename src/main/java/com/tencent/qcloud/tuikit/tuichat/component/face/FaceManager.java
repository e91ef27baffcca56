package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.ChatUserAtClickListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.tag.TagResult;

/**
 * Puts message text into chat rows. The kit ships no emoji image set here, so emoji codes stay as
 * the text they are; @-mentions become tappable, and links in tip texts take the given colour.
 */
public final class FaceManager {
    private static final Pattern LINK = Pattern.compile("(https?://|www\\.)\\S+");

    private FaceManager() {
    }

    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        handlerEmojiText(textView, content, null, typing);
    }

    /** cloudCustomData is the IM message's custom data; it carries nothing that changes the text here. */
    public static void handlerEmojiText(TextView textView, String content, String cloudCustomData, boolean typing) {
        if (textView == null) {
            return;
        }
        textView.setText(content == null ? "" : content);
    }

    /** Shows content with its links in colorRes; chatId is the chat the tip belongs to. */
    public static void handlerEmojiAndSpecialLinkText(TextView textView, String content, String chatId, int colorRes) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        Matcher matcher = LINK.matcher(content);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /** Shows content with each tagged @-mention tappable; a tap passes the mentioned user's id to listener. */
    public static void handlerAtTextCustom(TextView textView, String content, List<TagResult> tags,
                                           ChatUserAtClickListener listener) {
        if (textView == null) {
            return;
        }
        if (content == null) {
            content = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        boolean clickable = false;
        if (tags != null) {
            int from = 0;
            for (TagResult tag : tags) {
                if (tag == null || TextUtils.isEmpty(tag.text)) {
                    continue;
                }
                int start = content.indexOf(tag.text, from);
                if (start < 0) {
                    continue;
                }
                int end = start + tag.text.length();
                final String userId = tag.id;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null && userId != null) {
                            listener.onUserAtClick(userId);
                        }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickable = true;
                from = end;
            }
        }
        textView.setText(builder);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}

/*
 * Shows a room-recommend alert dialog built from the dialog_room_recommend layout. The binding
 * factory inflates that layout and resolves each required child. onCreate installs the root as
 * content and runs setupView, which blanks the header, title, message and cancel text, hides the
 * ok button and divider, and attaches click handlers to close, ok and cancel. handleCloseClick and
 * handleCancelClick both end in dismiss, which first hides the soft keyboard when a TextView holds
 * focus.
 */
package com.galviza.audiolive.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.databinding.DialogRoomRecommendBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.MarqueeTextView;

import gn.g_2;
import gn.h_2;

import listener.ClickHandler;

import sn.a_2;

import textview.TextViewHelper;

public final class RoomRecommendDialog extends AlertDialog implements View.OnClickListener {


    private DialogBuilder builder;
    private final g_2 bindingDelegate = h_2.b(new a_2() {
        @Override
        public Object invoke() {
            // Inflated with no parent and attachToRoot false, so the view returned is the layout's
            // own root, which is later cast to FrameLayout.
            View view = getLayoutInflater().inflate(R.layout.dialog_room_recommend, null, false);
            int id;
            // Each lookup stores its id before searching, so a break out of this labeled block
            // leaves id naming the view that was not found. For example, if R.id.ok is absent, the
            // lookups stop there and the exception reports ok's resource name.
            missingId: {
                id = R.id.cancel;
                TextView cancelButton = ViewBindings.findChildViewById(view, id);
                if (cancelButton == null) {
                    break missingId;
                }

                id = R.id.close;
                ImageView closeButton = ViewBindings.findChildViewById(view, id);
                if (closeButton == null) {
                    break missingId;
                }

                // This id, like message and title below, is taken from com.appsflyer.R. The lookup
                // succeeds only if the layout's view carries that same id value.
                id = com.appsflyer.R.id.customPanel;
                ConstraintLayout topPanel = ViewBindings.findChildViewById(view, id);
                if (topPanel == null) {
                    break missingId;
                }

                id = R.id.image1;
                EffectsHeaderView headerView = ViewBindings.findChildViewById(view, id);
                if (headerView == null) {
                    break missingId;
                }

                id = R.id.ll_actions;
                LinearLayout buttonPanel = ViewBindings.findChildViewById(view, id);
                if (buttonPanel == null) {
                    break missingId;
                }

                id = com.appsflyer.R.id.message;
                AppCompatTextView messageView = ViewBindings.findChildViewById(view, id);
                if (messageView == null) {
                    break missingId;
                }

                id = R.id.ok;
                TextView okButton = ViewBindings.findChildViewById(view, id);
                if (okButton == null) {
                    break missingId;
                }

                id = com.appsflyer.R.id.title;
                MarqueeTextView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView == null) {
                    break missingId;
                }

                id = R.id.v_divider;
                View dividerView = ViewBindings.findChildViewById(view, id);
                if (dividerView == null) {
                    break missingId;
                }

                // Reached only when all nine lookups succeed. The cast requires the layout root to
                // be a FrameLayout; any other root throws a ClassCastException here.
                return new DialogRoomRecommendBinding((FrameLayout) view, cancelButton, closeButton, topPanel, headerView, buttonPanel, messageView, okButton, titleView, dividerView);
            }
            // After a break, id still holds the failed lookup, and it is turned into a readable
            // resource name for the exception.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    });


    /**
     * Every public construction passes through here, so each dialog uses the R.style.dialog_common
     * theme.
     */
    private RoomRecommendDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    public RoomRecommendDialog(Context context, tn.g_2 marker) {
        this(context);
    }

    public static final void applyBuilder(RoomRecommendDialog dialog, DialogBuilder builder) {
        dialog.setBuilder(builder);
    }

    private final void setBuilder(DialogBuilder builder) {
    }

    /**
     * The cast relies on the factory above, which either returns a DialogRoomRecommendBinding or
     * throws.
     */
    private final DialogRoomRecommendBinding getBinding() {
        return (DialogRoomRecommendBinding) this.bindingDelegate.getValue();
    }

    private final void setupView() {
        DialogRoomRecommendBinding binding = this.getBinding();
        // ClickHandler receives this dialog and a distinct int per view (0 close, 1 ok, 2 cancel);
        // that int is what tells the three clicks apart.
        binding.closeButton.setOnClickListener(new ClickHandler(this,0));

        EffectsHeaderView headerView = binding.headerView;
        // Header url, title, message and cancel text are all reset to null here.
        headerView.setHeaderUrl(null);
        MarqueeTextView titleView = binding.titleView;
        TextViewHelper.applyText(titleView, null);
        AppCompatTextView messageView = binding.messageView;
        TextViewHelper.applyText(messageView, null);
        TextView okButton = binding.okButton;
        // The ok button starts hidden, and so does the divider further down.
        okButton.setVisibility(View.GONE);
        binding.okButton.setText(null);
        binding.okButton.setOnClickListener(new ClickHandler(this,1));
        TextView cancelButton = binding.cancelButton;
        TextViewHelper.applyText(cancelButton, null);
        binding.cancelButton.setOnClickListener(new ClickHandler(this,2));
        binding.dividerView.setVisibility(View.GONE);
    }

    private static final void handleCloseClick(RoomRecommendDialog dialog, View view) {
        dialog.dismiss();
    }

    private static final void handleOkClick(RoomRecommendDialog dialog, View view) {
    }

    private static final void handleCancelClick(RoomRecommendDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCloseClick(RoomRecommendDialog dialog, View view) {
        handleCloseClick(dialog, view);
    }

    public static void onOkClick(RoomRecommendDialog dialog, View view) {
        handleOkClick(dialog, view);
    }

    public static void onCancelClick(RoomRecommendDialog dialog, View view) {
        handleCancelClick(dialog, view);
    }

    /**
     * The keyboard is hidden before super.dismiss() while the focused view is still attached to
     * the showing window, because its window token identifies that window. Any TextView, including
     * an EditText, counts. If no InputMethodManager is returned, this step is skipped.
     */
    @Override
    public void dismiss() {
        View focusView = this.getCurrentFocus();
        if (focusView instanceof TextView) {
            Object systemService = this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(((TextView) focusView).getWindowToken(), 0);
            }
        }

        super.dismiss();
    }

    public final View getNegativeButton() {
        // cancelButton serves as the negative button, and okButton, in getPositiveButton, as the
        // positive one.
        TextView cancelButton = this.getBinding().cancelButton;
        return cancelButton;
    }

    public final View getPositiveButton() {
        TextView okButton = this.getBinding().okButton;
        return okButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the content installed by super.onCreate with the inflated layout, and obtains
        // the binding before setupView touches its views.
        this.setContentView(this.getBinding().rootView);
        this.setupView();
        Window window = this.getWindow();
        // getWindow can return null, so the flag is cleared only when a window exists.
        if (window != null) {
            window.clearFlags(131072);
        }

    }


    @Override
    public void onClick(View v) {
    }

    public static final class DialogBuilder {
    }
}

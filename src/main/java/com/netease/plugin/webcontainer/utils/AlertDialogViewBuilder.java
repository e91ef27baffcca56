/*
 * Inflates the dialog layout once, hides every part of it, and lets chained setters show only the
 * parts that get content. Callers then place getView's root in a dialog. The title and message
 * hide again on empty text, but a button stays visible once set, and so does its panel.
 */
package com.netease.plugin.webcontainer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.plugin.webcontainer.databinding.WebAlertDialogBinding;

/**
 * Builds the content of the web container's alert dialogs (web_alert_dialog): title, message and up
 * to two buttons. The view exists from construction, so a button set after getView still shows.
 */
public class AlertDialogViewBuilder {
    /**
     * Every setter writes through this one binding, so each builder drives exactly one view tree.
     */
    private final WebAlertDialogBinding binding;

    public AlertDialogViewBuilder(Context context) {
        binding = WebAlertDialogBinding.inflate(LayoutInflater.from(context));
        // Everything starts GONE, so a dialog given only a message shows no empty title bar and no
        // empty button row.
        binding.titlePanel.getRoot().setVisibility(View.GONE);
        binding.message.setVisibility(View.GONE);
        binding.positiveButton.setVisibility(View.GONE);
        binding.negativeButton.setVisibility(View.GONE);
        binding.neutralButton.setVisibility(View.GONE);
        binding.buttonPanel.setVisibility(View.GONE);
    }

    public AlertDialogViewBuilder setTitle(String title) {
        binding.titlePanel.title.setText(title);
        // TextUtils.isEmpty is true only for null and "", so a title of spaces still shows the
        // panel.
        binding.titlePanel.getRoot().setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogViewBuilder setMessage(String message) {
        binding.message.setText(message);
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogViewBuilder setPositiveButton(String text, View.OnClickListener listener) {
        binding.positiveButton.setText(text);
        binding.positiveButton.setOnClickListener(listener);
        binding.positiveButton.setVisibility(View.VISIBLE);
        // Either button setter turns the shared panel on, and no method here turns it off again.
        binding.buttonPanel.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogViewBuilder setNegativeButton(String text, View.OnClickListener listener) {
        binding.negativeButton.setText(text);
        binding.negativeButton.setOnClickListener(listener);
        binding.negativeButton.setVisibility(View.VISIBLE);
        binding.buttonPanel.setVisibility(View.VISIBLE);
        return this;
    }

    public View getView() {
        return binding.getRoot();
    }
}

/*
 * A two-method callback whose implementer learns whether the user confirmed or cancelled.
 */
package com.melnorix.user.ui;

public interface ConfirmCancelCallback {
    void onConfirm();
    void onCancel();
}

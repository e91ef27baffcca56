package com.galviza.audiolive.common.utils

import androidx.annotation.StringRes

/** Toasts this text (nothing for null or empty, as ToastUtils2 does). */
fun CharSequence?.showToastText() = ToastUtils2.showToastText(this)

/** Toasts this string resource. */
fun @receiver:StringRes Int.showToastRes() = ToastUtils2.showToastRes(this)

/** Toasts this text. */
fun CharSequence?.show() = ToastUtils2.showToastText(this)

/** Toasts this string resource. */
fun @receiver:StringRes Int.show() = ToastUtils2.showToastRes(this)

/*
 * Extension helpers shared by UI code; each stands alone, and the size converters read the system
 * display metrics rather than those of any activity.
 */
@file:JvmName("ViewUtilsKt")

package app.util2

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import router.RouteNavigator
import kotlin.reflect.KClass

@MainThread
fun <VM : ViewModel> Fragment.viewModelLazy(
    keyProducer: (() -> Any)? ,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?,
) : ViewModelLazy2<VM> {
    // The key is turned into a string, or null when no keyProducer is given, and a missing factory
    // falls back to the fragment's default factory.
    return ViewModelLazy2(
        { keyProducer?.invoke()?.toString() },
        viewModelClass,
        storeProducer,
        factoryProducer ?: { defaultViewModelProviderFactory },
    )
}

/**
 * Adding 0.5 before toInt rounds to nearest for positive sizes: 10 dp at density 2.75 is 27.5,
 * giving 28 px.
 */
fun Number.dpToPx(): Int = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()

fun Int.spToPx(): Int = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()

fun navigateTo(path: String) {
    RouteNavigator.getInstance()
    RouteNavigator.build(path).navigation()
}

fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    // Whitespace-only text also hides the view, though the text is still set.
    this.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

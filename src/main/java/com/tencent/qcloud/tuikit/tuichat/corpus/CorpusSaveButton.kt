/*
 * A frame layout that inflates the save-button layout, which has a text label and a progress
 * spinner. Calling loading(true) hides the text, shows the spinner and stops clicks, and
 * loading(false) reverses all three. isLoading records the last value passed to loading.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.qcloud.tuikit.tuichat.R

class CorpusSaveButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var textTv: TextView
    private lateinit var loadingProgress: ProgressBar

    init {
        LayoutInflater.from(context).inflate(R.layout.button_corpus_save, this, true)
        // The !! throws during construction if the inflated layout lacks either id.
        textTv = findViewById<TextView>(R.id.text)!!
        loadingProgress = findViewById<ProgressBar>(R.id.loading)!!
    }

    /**
     * Starts false whatever the inflated views show, and only loading() changes it.
     */
    var isLoading = false
        private set

    fun loading(loading: Boolean) {
        this.isLoading = loading
        if (loading) {
            loadingProgress.visibility = View.VISIBLE
            textTv.visibility = View.GONE
            isClickable = false
        } else {
            loadingProgress.visibility = View.GONE
            textTv.visibility = View.VISIBLE
            isClickable = true
        }
    }
}

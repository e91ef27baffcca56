package com.galviza.ui_component.widget.ait

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.tag.TagResult
import com.galviza.audiolive.common.widget.ait.UserTag

/**
 * A text field that keeps the users mentioned in it ("@name "); a mention counts as long as its
 * text is still in the field.
 */
class MentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Mentions inserted so far, in insertion order. */
    val mentionTags: MutableList<UserTag> = ArrayList()

    /**
     * The mentions still present in the text, each with where it starts and ends; a mention whose
     * text was edited away is left out.
     */
    fun getAllMentionList(): List<TagResult> {
        val content = text?.toString() ?: return emptyList()
        val result = ArrayList<TagResult>()
        for (tag in mentionTags) {
            val matcher = tag.pattern?.matcher(content) ?: continue
            if (matcher.find()) {
                result.add(TagResult().apply {
                    id = tag.id
                    header = tag.tagHeader
                    this.text = tag.text
                    name = tag.nickname
                    start = matcher.start()
                    end = matcher.end()
                    length = matcher.end() - matcher.start()
                })
            }
        }
        return result
    }
}

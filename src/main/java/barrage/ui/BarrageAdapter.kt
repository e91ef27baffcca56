/*
 * Supplies the item views that SweetBarrageView scrolls as barrage messages, and feeds new
 * messages into that view. obtainView takes a view from recycledViews or inflates
 * barrage_item_view. It fills the name, avatar and content from a BarrageMessage and picks a
 * random background. enqueueMessage does something only once holderBinding is set: it appends to
 * the view's messageQueue and then signals the view's handler to process the queue.
 */
package barrage.ui

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.BarrageHolderViewBinding
import com.galviza.func.lantaren.databinding.BarrageItemViewBinding
import com.galviza.func.lantaren.widget.SweetBarrageView

import app.message.BarrageMessage
import app.tag.TagResult
import app.util2.JsonUtils

import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.random.Random

//弹幕适配器
class BarrageAdapter : SweetBarrageView.ViewProvider {
    var holderBinding: BarrageHolderViewBinding? = null
    /**
     * obtainView polls views from here before it inflates a new one. ConcurrentLinkedQueue allows
     * poll without external locking.
     */
    private val recycledViews: ConcurrentLinkedQueue<View> = ConcurrentLinkedQueue()
    override fun obtainView(context: Context?, parent: SweetBarrageView, data: Any?): View {
        var v = recycledViews.poll()
        if (v == null) {
            v = BarrageItemViewBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.barrage_item_view, parent, false)
            ).root
        }
        // Binding again gives the binding object for a view that came from recycledViews as well
        // as for a freshly inflated one.
        val binding = BarrageItemViewBinding.bind(v)

        val contentView = binding.content
        if (data is BarrageMessage) {
            binding.name.text = data.nickname
            binding.avatar.setHeaderUrl(data.avatarUrl)
            val tagList =
                JsonUtils.fromJsonType<List<TagResult>>(data.tagJson, JsonUtils.listTypeOf(TagResult::class.java))
            if (tagList != null && tagList.isNotEmpty()) {
                // Only the first tag is shown, and it is drawn in amber in front of the content.
                val tag = tagList!![0]
                val equals = TextUtils.equals(tag.text, data.content)
                val titleTag = tag.text
                // Every occurrence of the tag text is cut out of the content. For tag "VIP" and
                // content "VIP hi" the result is "<br/> hi", so the rest starts on a new line. If
                // the content is exactly "VIP", it becomes empty.
                val msg =
                    data.content?.replace(tag.text, if (equals) "" else "<br/>")
                contentView.text = Html.fromHtml(
                    "<font color=\"#FFAB00\">${titleTag}</font>$msg"
                )
            } else {
                contentView.text = data.content
            }
        }
        // nextInt(0, 2) returns 0 or 1, so each background is chosen about half the time.
        val random = Random.nextInt(0, 2)
        if (random == 0) {
            v!!.setBackgroundResource(R.drawable.bg_barrage_blue)
        } else {
            v!!.setBackgroundResource(R.drawable.bg_barrage_purple)
        }
        return v
    }

    fun enqueueMessage(data: BarrageMessage?) {
        if (data == null) {
            return
        }
        holderBinding?.barrageView?.apply {
            val messages = this.messageQueue
            // Drops the oldest message once the queue holds more than 500. With a single caller
            // the queue grows to 501 and then stays there, one out for each one in.
            if (messages.size > 500) {
                messages.poll()
            }
            messages.offer(data)
            // 1000: message that makes the view process its queue
            handler.sendEmptyMessage(1000)
        }
    }
}

/*
 * Debug screen that lists a few stored keys, each with a delete button that removes the key from
 * its key-value store. onCreate sets the lazily inflated layout as content and wires the back
 * arrow. It then adds one row per key, in the order called, to a vertical list. Each row shows the
 * raw key as its title and a label as its description; the first row also shows the key's stored
 * value. Deletions are throttled and go through the static afterClearCache.
 */
package com.galviza.audiolive.act

import android.os.Bundle
import android.widget.LinearLayout
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.databinding.DeleteCacheActivityBinding
import com.galviza.audiolive.databinding.LayoutItemDebugDeleteCacheBinding
import app.util2.SpKv
import app.util2.setTextOrHide

class DeleteCacheActivity : BaseActivity() {

    /**
     * Inflated with no parent on first access; onCreate reads it first, in setContentView.
     */
    private val binding by lazy {
        DeleteCacheActivityBinding.bind(layoutInflater.inflate(R.layout.delete_cache_activity,null,false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        initView()
    }

    private fun initView() {
        // Only this row gets a suffix. It is the stored Long, read with a default of 0, so an
        // absent key shows "0".
        addItemView(SpKv.getInstance("sp_init"), "last_time_free_gift_dialog",
            "房间内免费礼物领取提示弹窗",
            SpKv.getInstance("sp_init").preferences.getLong("last_time_free_gift_dialog", 0L).toString())
        // These two keys live in the "user_info_sp" store, not "sp_init", so each row carries its
        // own store.
        addItemView(SpKv.getInstance("user_info_sp"), "last_time_show_recharge_lottery",
            "低充抽奖转盘弹窗")
        addItemView(SpKv.getInstance("user_info_sp"), "last_time_show_low_recharge",
            "低充礼包弹窗")

    }

    private fun addItemView(sp: SpKv, key: String, title: String, suffix: String? = null) {
        LayoutItemDebugDeleteCacheBinding.bind(layoutInflater.inflate(R.layout.layout_item_debug_delete_cache, null, false))
            .apply {
                tvTitle.text = key
                // With title "T" and suffix "123" the text is "T[123]". A null or blank suffix
                // leaves just "T".
                tvDesc.setTextOrHide(StringBuilder().apply {
                    append(title)
                    if (!suffix.isNullOrBlank()) {
                        append("[${suffix}]")
                    }
                }.toString())
                btnDelete.setOnClickListener {
                    // Wrapping the delete in runThrottledDefault limits how often repeated taps
                    // reach afterClearCache.
                    runThrottledDefault({ afterClearCache(this@DeleteCacheActivity, sp, key) }, this@DeleteCacheActivity)
                }
            }.also {
                // Rows are appended at full width with wrapped height, so they stack in call
                // order.
                binding.llList.addView(it.root,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }

    }

    companion object {
        /** The row's delete button: removes the key; any failure is swallowed, and the success toast appears only if remove did not throw. */
        @JvmStatic
        fun afterClearCache(activity: DeleteCacheActivity, sp: SpKv, key: String): Any {
            runCatching {
                sp.remove2(key, false)
                ToastUtils2.showToastText("删除成功")
            }
            // The declared return type is Any, so Unit is returned explicitly.
            return Unit
        }
    }
}

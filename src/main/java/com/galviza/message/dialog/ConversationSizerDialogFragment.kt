/*
 * Bottom sheet with four tabs for choosing how conversations are sorted. A tab click sets
 * UserSpConfig.orderByConversation to that tab's SizerOrderEnum value. Only if the value changed
 * does the click save it under "SP_USER_ORDER_BY_CONVERSATION" in "user_info_sp", post a SizeEvent
 * over RxBus, send a report and restyle the tabs, and every click then dismisses the sheet.
 * refreshTabStyles reloads the stored value and marks the matching tab, so tabViews must hold tab1
 * to tab4 in that order. The posted event value and the report's refer come from sortOrder, which
 * is the "index" argument, not the clicked tab.
 */
package com.galviza.message.dialog

import com.galviza.audiolive.common.report.ReportBuilder
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.UserSpConfig
import com.galviza.message.databinding.DialogConversationSizerBinding
import event.SizeEvent
import app.util2.RxBus
import app.util2.SpKv

class ConversationSizerDialogFragment :BottomSheetDialogFragment(){

    /**
     * Order value passed in the "index" argument, or 0 (ORDER_BY_TIME) when there are no
     * arguments.
     */
    var sortOrder: Int = 0

    /**
     * Inflated on first access, which happens when onCreateView returns its root.
     */
    private val binding : DialogConversationSizerBinding by lazy {
        DialogConversationSizerBinding.inflate(layoutInflater)
    }

    /**
     * Filled in onViewCreated; position i must match entry i of the value list in
     * refreshTabStyles.
     */
    val tabViews : ArrayList<TextView> = arrayListOf()

    fun notifySortChanged(){
        // Maps sortOrder to the posted value: 2 (ORDER_BY_MY_REPLY) posts 3, 1 posts 1, and 0, 3
        // or any other value posts 0.
        RxBus.Holder.INSTANCE.post(SizeEvent(when(sortOrder){
            SizerOrderEnum.ORDER_BY_MY_REPLY.value -> {//myReply
                SizerOrderEnum.ORDER_BY_OTHER_REPLY.value
            }
            SizerOrderEnum.ORDER_BY_MM.value -> {//mm
                SizerOrderEnum.ORDER_BY_MM.value
            }
            else -> SizerOrderEnum.ORDER_BY_TIME.value
        }))
    }

    fun reportFilterClick(filter_name: String) {
        // refer names sortOrder (0 gives "ALL", 1 gives "Friend", anything else gives "Chummy"),
        // and extra carries the clicked tab's label.
        ReportBuilder().eventName("filter_icon_click")
            .refer(
                when (sortOrder) {
                    SizerOrderEnum.ORDER_BY_TIME.value -> {
                        "ALL"
                    }
                    SizerOrderEnum.ORDER_BY_MM.value -> "Friend"
                    else -> "Chummy"
                }
            )
            .extra(filter_name)
            .sendOnlyShuShu()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "UseRequireInsteadOfGet")
    fun refreshTabStyles() {
        val beforeStatus = UserSpConfig.orderByConversation
        // Rereads the saved order, defaulting to ORDER_BY_TIME, so the styles follow what the
        // click listeners wrote to preferences.
        UserSpConfig.orderByConversation = SpKv.getInstance("user_info_sp").preferences.getInt(
            "SP_USER_ORDER_BY_CONVERSATION",
            SizerOrderEnum.ORDER_BY_TIME.value
        )
        // Tabs are skipped while the fragment has no context, because the drawables are loaded
        // through it.
        tabViews.forEachIndexed { index, view ->
            if (context != null) {
                // A tab is styled as selected when the order value stored by its click listener
                // equals the stored order value.
                if (listOf(
                        SizerOrderEnum.ORDER_BY_TIME.value,
                        SizerOrderEnum.ORDER_BY_OTHER_REPLY.value,
                        SizerOrderEnum.ORDER_BY_MM.value,
                        SizerOrderEnum.ORDER_BY_MY_REPLY.value
                    )[index] == UserSpConfig.orderByConversation) {
                    tabViews.get(index)
                        .setBackground(ContextCompat.getDrawable(context!!, R.drawable.bg_conversation_select))
                    tabViews.get(index).setTextColor(Color.parseColor("#603AC0"))
                    // Selected tabs get the bold font from assets, and unselected tabs get the
                    // regular font.
                    Typeface.createFromAsset(
                        tabViews.get(index).context.assets,
                        "font/gilroy_bold.otf"
                    )?.let { tabViews.get(index).typeface = it }
                } else {
                    tabViews.get(index)
                        .setBackground(ContextCompat.getDrawable(context!!, R.drawable.bg_conversation_unselect))
                    tabViews.get(index).setTextColor(Color.parseColor("#333333"))
                    Typeface.createFromAsset(
                        tabViews.get(index).context.assets,
                        "font/gilroy_regular.ttf"
                    )?.let { tabViews.get(index).typeface = it }
                }
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sortOrder = it.getInt("index", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added before refreshTabStyles runs, in the order tab1 to tab4 that its value list
        // assumes: time, other reply, MM, my reply.
        tabViews.add(binding.tab1)
        tabViews.add(binding.tab2)
        tabViews.add(binding.tab3)
        tabViews.add(binding.tab4)
        refreshTabStyles()
        binding.tab1.setOnClickListener {
            // Ignores clicks once the fragment is not attached to an activity.
            if (activity == null) return@setOnClickListener

            val beforeStatus = UserSpConfig.orderByConversation
            UserSpConfig.orderByConversation = SizerOrderEnum.ORDER_BY_TIME.value
            // If the value is the same as before, nothing is saved, posted or reported, and the
            // sheet only closes.
            if (beforeStatus != UserSpConfig.orderByConversation) {
                // Written before refreshTabStyles, which reads this key back to pick the selected
                // tab.
                SpKv.getInstance("user_info_sp").preferences.edit().putInt(
                    "SP_USER_ORDER_BY_CONVERSATION",
                    UserSpConfig.orderByConversation
                ).apply()
                notifySortChanged()
                reportFilterClick("ALL")
                refreshTabStyles()
            }
            dismiss()

        }
        // tab2 to tab4 repeat tab1's steps with their own order value and report label.
        binding.tab2.setOnClickListener {
            if (activity == null) return@setOnClickListener

            val beforeStatus = UserSpConfig.orderByConversation
            UserSpConfig.orderByConversation = SizerOrderEnum.ORDER_BY_OTHER_REPLY.value
            if (beforeStatus != UserSpConfig.orderByConversation) {
                SpKv.getInstance("user_info_sp").preferences.edit().putInt(
                    "SP_USER_ORDER_BY_CONVERSATION",
                    UserSpConfig.orderByConversation
                ).apply()
                notifySortChanged()
                // Tab2 stores ORDER_BY_OTHER_REPLY but reports the label "Friend".
                reportFilterClick("Friend")
                refreshTabStyles()
            }
            dismiss()
        }
        binding.tab3.setOnClickListener {
            if (activity == null) return@setOnClickListener

            val beforeStatus = UserSpConfig.orderByConversation
            UserSpConfig.orderByConversation = SizerOrderEnum.ORDER_BY_MM.value
            if (beforeStatus != UserSpConfig.orderByConversation) {
                SpKv.getInstance("user_info_sp").preferences.edit().putInt(
                    "SP_USER_ORDER_BY_CONVERSATION",
                    UserSpConfig.orderByConversation
                ).apply()

                notifySortChanged()
                reportFilterClick("Chummy")
                refreshTabStyles()
            }
            dismiss()

        }
        binding.tab4.setOnClickListener {
            if (activity == null) return@setOnClickListener

            val beforeStatus = UserSpConfig.orderByConversation
            UserSpConfig.orderByConversation = SizerOrderEnum.ORDER_BY_MY_REPLY.value
            if (beforeStatus != UserSpConfig.orderByConversation) {
                SpKv.getInstance("user_info_sp").preferences.edit().putInt(
                    "SP_USER_ORDER_BY_CONVERSATION",
                    UserSpConfig.orderByConversation
                ).apply()
                notifySortChanged()
                reportFilterClick("Waiting for my reply")
                refreshTabStyles()
            }
            dismiss()

        }

    }

    /**
     * Supplies the window style used by the bottom sheet dialog.
     */
    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }
}

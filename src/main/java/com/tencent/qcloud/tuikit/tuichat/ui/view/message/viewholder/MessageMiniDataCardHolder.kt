/*
 * Shows a chat message that carries a user "mini card": avatar, name, a gender/age badge, tag
 * icons, a bio and up to four album photos. Tapping the card reports the tap and opens that user's
 * profile. layoutViews is the only place that fills the card. It hides the root unless the message
 * is a MiniCardMessageInfo with a non-null card; otherwise it fills each section in turn. Every
 * section is looked up by id under rootView and is skipped when its view is not found.
 * initVariableViews only sets the root padding.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import router.RouteNavigator
import com.galviza.audiolive.common.report.ReportBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.dispatch.UserTagBinder
import app.util2.ImageLoader
import app.util2.dpToPx
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MiniCardMessageInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.CustomTagView
import com.galviza.ui_component.widget.CircleImageView
import com.galviza.ui_component.widget.SingleFlowLayout

class MessageMiniDataCardHolder(itemView: View?) : MessageEmptyHolder(itemView) {

    /**
     * Ids of the four album slots, in display order. Their count caps the photos shown, so entries
     * of photoList past the fourth are ignored.
     */
    private val photoId = intArrayOf(
        R.id.iv_1, R.id.iv_2,
        R.id.iv_3, R.id.iv_4
    )

    override fun getVariableLayout(): Int {
        return R.layout.chat_mini_card_view
    }

    override fun initVariableViews() {
        // The padding is 16dp left and right, 12dp on top and zero at the bottom.
        rootView.setPadding(
            ScreenUtils.floatDipToPx(rootView.context, 16f),
            ScreenUtils.floatDipToPx(rootView.context, 12f),
            ScreenUtils.floatDipToPx(rootView.context, 16f), 0
        )
    }

    override fun layoutViews(msg: MessageInfo?, position: Int) {
        // Hiding the root, rather than only returning, means a message that is not a card never
        // shows card content in this row.
        if (msg !is MiniCardMessageInfo || msg.miniDataCard == null) {
            rootView.visibility = View.GONE
            return
        }
        chatTimeText.visibility = View.GONE
        val miniDataCard = msg.miniDataCard
        rootView.visibility = View.VISIBLE

        // The report is sent on every tap, even when userId is empty. Only a non-empty userId
        // opens the profile, routed through a host activity with the fragment path, no status bar
        // and "mini_card" as refer.
        rootView.setOnClickListener {
            ReportBuilder().eventName("mini_info_card_click")
                .itemId(miniDataCard.userId)
                .send()

            if (!TextUtils.isEmpty(miniDataCard.userId)) {
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
                    .withString("refer", "mini_card")
                    .withString("userId", miniDataCard.userId)
                    .navigation(it.context)
            }
        }

        val userAvatarView = rootView.findViewById<CircleImageView>(R.id.iv_header_peer)
        userAvatarView?.apply {
            // ic_default is passed for both drawable arguments of the avatar load.
            ImageLoader.loadAvatar(
                this, miniDataCard.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
        }
        rootView.findViewById<AppCompatTextView?>(R.id.tv_rate)?.text = miniDataCard.userName
        val markView = rootView.findViewById<ViewGroup?>(R.id.ll_mark)
        markView?.apply {
            val gender = miniDataCard.gender
            val age = miniDataCard.age
            val genderAgeView =
                markView.findViewById<LinearLayout?>(R.id.ll_gender_age)
            genderAgeView?.apply {
                // Gender -1 hides only the badge. markView is not touched in this branch, so it
                // keeps whatever visibility it already had.
                if (gender == -1) {
                    this.visibility = View.GONE
                } else {
                    markView.visibility = View.VISIBLE
                    this.visibility = View.VISIBLE
                    // Both calls use !!, so a badge layout without these children throws here.
                    val sexView: AppCompatImageView = this.findViewById<AppCompatImageView>(R.id.iv_sex)!!
                    val ageView: TextView = this.findViewById<TextView>(R.id.tv_age)!!
                    // Gender 1 uses the male icon and background, and 0 uses the female ones. Any
                    // other value hides the icon and widens the age margin from 2dp to 8dp. For
                    // example, gender 2 gives a hidden icon and an 8dp margin.
                    if (gender == 1) {
                        sexView.visibility = View.VISIBLE
                        sexView.setImageResource(R.drawable.ic_male_white_14)
                        this.setBackgroundResource(R.drawable.bg_gender_age_male_v3)
                        val ageLP = ageView.layoutParams as LinearLayout.LayoutParams
                        ageLP.marginStart = 2.dpToPx()
                        ageView.layoutParams = ageLP
                    } else if (gender == 0) {
                        sexView.visibility = View.VISIBLE
                        sexView.setImageResource(R.drawable.ic_female_white_14)
                        this.setBackgroundResource(R.drawable.bg_gender_age_female_v3)
                        val ageLP = ageView.layoutParams as LinearLayout.LayoutParams
                        ageLP.marginStart = 2.dpToPx()
                        ageView.layoutParams = ageLP
                    } else {
                        sexView.visibility = View.GONE
                        val ageLP = ageView.layoutParams as LinearLayout.LayoutParams
                        ageLP.marginStart = 8.dpToPx()
                        ageView.layoutParams = ageLP
                    }
                    ageView.text = age.toString()
                    // An age of 0 hides the number. So gender 0 with age 0 shows the female icon
                    // alone.
                    if (age == 0) {
                        ageView.visibility = View.GONE
                    } else {
                        ageView.visibility = View.VISIBLE
                    }
                }
            }
            val levelUrl = miniDataCard.levelUrl
            val vipUrl = miniDataCard.vipUrl
            val ariUrl = miniDataCard.aristocratUrl
            val familyUrl = miniDataCard.familyTag
            val newUrl = miniDataCard.userNewUrl
            // UserTagBinder decides each icon's visibility from its url. Each !! lookup throws if
            // the flow layout lacks that id. The level, vip and aristocrat ids come from another
            // module's R class.
            val tagFlow = markView.findViewById<SingleFlowLayout?>(R.id.auto_item_mark_root)
            tagFlow?.apply {
                UserTagBinder.setIconVisibility(
                    tagFlow.findViewById<android.widget.ImageView>(com.soldaren.melnorix.R.id.iv_level)!!,
                    levelUrl
                )
                UserTagBinder.setIconVisibility(
                    tagFlow.findViewById<android.widget.ImageView>(com.soldaren.melnorix.R.id.iv_vip)!!,
                    vipUrl
                )
                UserTagBinder.setIconVisibility(
                    tagFlow.findViewById<android.widget.ImageView>(com.soldaren.melnorix.R.id.iv_ari)!!,
                    ariUrl
                )
                tagFlow.findViewById<CustomTagView>(R.id.ctv_family)?.setConfig(familyUrl)

                UserTagBinder.setIconVisibility(
                    tagFlow.findViewById<android.widget.ImageView>(R.id.iv_new)!!,
                    newUrl
                )
                val iconRoleView: CustomTagView =
                    tagFlow.findViewById<CustomTagView>(R.id.ctv_role)!!
                val userInfo = UserInfoService.getUserInfo()
                // The role tag receives setConfig(null) whatever isShowRole returns.
                if (userInfo != null && userInfo.isShowRole()) {
                    iconRoleView.setConfig(null)
                } else {
                    iconRoleView.setConfig(null)
                }
                // A null current user counts as false, and then the deep-link icon is left as it
                // is.
                val deepLink = UserInfoService.getUserInfo()?.isShowDeepLink() ?: false
                if (deepLink) {
                    UserTagBinder.setIconVisibility(
                        tagFlow.findViewById<android.widget.ImageView>(R.id.iv_deeplink)!!,
                        null
                    )
                }
            }
        }
        val bioContainer = rootView.findViewById<LinearLayoutCompat?>(R.id.ll_bio)
        bioContainer?.apply {
            // A null or empty bio hides the whole block.
            if (TextUtils.isEmpty(miniDataCard.bio)) {
                bioContainer.visibility = View.GONE
            } else {
                bioContainer.findViewById<AppCompatTextView>(R.id.tv_bio)?.text =
                    miniDataCard.bio
                bioContainer.visibility = View.VISIBLE
            }
        }
        val albumContainer = rootView.findViewById<ConstraintLayout?>(R.id.ll_album)
        albumContainer?.apply {
            // A null or empty photoList hides the album.
            if (miniDataCard.photoList == null || miniDataCard.photoList.isEmpty()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                for (i in photoId.indices) {
                    // A slot view that is not found is skipped. Slots past the list size become
                    // INVISIBLE, not GONE, so they keep their space. With 2 photos, slots 1–2 load
                    // and slots 3–4 are blank; with 6 photos, only the first 4 are shown.
                    val imageView = rootView.findViewById<CircleImageView>(photoId[i]) ?: continue
                    if (i < miniDataCard.photoList.size) {
                        val pic = miniDataCard.photoList[i]
                        imageView.visibility = View.VISIBLE
                        ImageLoader.loadImage(
                            rootView.context,
                            pic,
                            imageView,
                            R.drawable.ic_default,
                            R.drawable.ic_default
                        )
                    } else {
                        imageView.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Status 1 gives a green background and 2 gives yellow; any other value gives gray. In every
     * case the view is then made visible.
     */
    private fun updateActiveStatus(status: Int, statusView: View) {
        statusView.apply {
            when (status) {
                1 -> {
                    statusView.setBackgroundResource(R.drawable.bg_user_status_green)
                }

                2 -> {
                    statusView.setBackgroundResource(R.drawable.bg_user_status_yellow)
                }

                else -> {
                    statusView.setBackgroundResource(R.drawable.bg_user_status_gray)
                }
            }
            statusView.visibility = View.VISIBLE
        }
    }
}

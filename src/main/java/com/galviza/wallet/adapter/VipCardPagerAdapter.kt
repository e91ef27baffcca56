/*
 * RecyclerView adapter that draws one VIP card for each VipCardModel in the list given to the
 * constructor. onCreateViewHolder inflates FragmentVipCardBinding into a VipCardHolder, and
 * onBindViewHolder rewrites the card's views on every bind: the nickname and level text, the
 * avatar and its effect, a reached or not-reached label, the experience numbers, and
 * level-specific artwork. The large artwork follows the card's vipLevel, while the small icon
 * follows the user's userVipLevel, so on one card the two can show different levels. Holders are
 * recycled, so each conditional in the bind sets the same views in all of its branches, and no
 * state carries over from a card bound earlier.
 */
package com.galviza.wallet.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.wallet.data.VipCardModel
import com.galviza.wallet.databinding.FragmentVipCardBinding

/**
 * The list is only read by index; this class has no method to replace it or to diff changes, so
 * new card data must come through a new adapter or through notify calls made by the owner.
 */
class VipCardPagerAdapter(val context: Context, val vipCardDatas: List<VipCardModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // One card per model, so an empty list shows nothing.
        return vipCardDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FragmentVipCardBinding =
            FragmentVipCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        // Every holder is a VipCardHolder whatever the viewType, and the cast at the start of
        // onBindViewHolder relies on this.
        val holder: VipCardHolder = VipCardHolder(binding)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast succeeds because onCreateViewHolder never returns any other holder type.
        val vipCardHolder: VipCardHolder = holder as VipCardHolder
        val vipCardModel: VipCardModel = vipCardDatas.get(position)
        if (vipCardModel == null) {
            return
        }
        val vipNickname: TextView = vipCardHolder.binding.vipNickname
        val vipHeader: EffectsHeaderView = vipCardHolder.binding.vipHeader
        // The title joins the nickname with the card's level, so a card whose vipLevel is 3 reads
        // as the nickname followed by " VIP3".
        vipNickname.setText(vipCardModel.nickName + " VIP" + vipCardModel.vipLevel)
        val isReachedTv: TextView = vipCardHolder.binding.isReachedTv
        val vipExpLastTip: TextView = vipCardHolder.binding.vipExpLastTip
        val vipExpNum: TextView = vipCardHolder.binding.vipExpNum
        // This is the same view as vipNickname. Only its top margin is changed below, depending on
        // whether the previous-level experience row is shown.
        val vipExpNickName: View = vipCardHolder.binding.vipNickname
        val vipExpLestNum: TextView = vipCardHolder.binding.vipExpLastNum
        val vipSIcon: ImageView = vipCardHolder.binding.vipSIcon
        val vipCardBg: ConstraintLayout = vipCardHolder.binding.cardContainer
        val vipDiamondIv: ImageView = vipCardHolder.binding.vipDiamondIv
        val vipLevelBIv: ImageView = vipCardHolder.binding.vipLevelBIv
        vipHeader.setHeaderUrl(vipCardModel.headAvatar)
        // The effect URL and contentStyle both go to the header view in one call, after the avatar
        // URL has been set.
        vipHeader.setEffectStyle(vipCardModel.effectUrl, vipCardModel.contentStyle)
        val vipLevel: Int? = vipCardModel.vipLevel
        val userVipLevel: Int? = vipCardModel.userVipLevel
        // Local copy of the adapter's context. It is used for the reached strings, the card
        // background drawables and the margin computed for the nickname.
        val context: Context = context
        // Reached means the user's level is at least the card's level. Card 3 with user 5 is
        // reached; card 6 with user 5 is not. If either level is null, the text is cleared.
        if (vipLevel == null || userVipLevel == null) {
            isReachedTv.setText("")
        } else if (vipLevel <= userVipLevel) {
            isReachedTv.setText(context.getString(R.string.vip_reached_level))
        } else {
            isReachedTv.setText(context.getString(R.string.vip_not_reach_level))
        }
        // vipExp, vipExpNum and, when they are shown, vipExpLastTip and vipExpLastNum all get the
        // same pair of colors through ViewUtils2.setTextColorDelayed.
        ViewUtils2.setTextColorDelayed(
            vipCardHolder.binding.vipExp,
            Color.parseColor("#F8F6F4"),
            Color.parseColor("#B49385")
        )
        // Only the numeric views vipExpNum and vipExpLastNum are passed to
        // ViewUtils2.setCalvierFont. The vipExp label and the tip text are not passed to it.
        ViewUtils2.setCalvierFont(vipExpNum)
        ViewUtils2.setTextColorDelayed(
            vipExpNum,
            Color.parseColor("#F8F6F4"),
            Color.parseColor("#B49385")
        )
        // The user's experience value is shown as its plain toString form, without grouping or
        // other formatting.
        vipExpNum.setText(vipCardModel.userVipLevelValue.toString())
        // A null lastVipLevelValue counts as 0. A value of 250 shows the tip and the number "250"
        // and sets the nickname's top margin to 0. A value of 0, a negative value or null hides
        // both views and restores the larger margin. Both branches set the margin and both
        // visibilities, because a recycled card may arrive in the other state.
        if ((vipCardModel.lastVipLevelValue ?: 0) > 0) {
            var lp: ViewGroup.LayoutParams? = null
            lp = vipExpNickName.getLayoutParams()
            // Only MarginLayoutParams carry topMargin. With any other params type the margin is
            // left alone, but the visibility changes below still apply. Setting the params back on
            // the view makes the changed margin take effect in the next layout.
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = 0
                vipExpNickName.setLayoutParams(lp)
            }
            // The tip and the number are shown together, and both are hidden together in the else
            // branch, so they never appear apart.
            vipExpLastTip.setVisibility(View.VISIBLE)
            vipExpLestNum.setVisibility(View.VISIBLE)
            ViewUtils2.setCalvierFont(vipExpLestNum)
            ViewUtils2.setTextColorDelayed(
                vipExpLestNum,
                Color.parseColor("#F8F6F4"),
                Color.parseColor("#B49385")
            )
            ViewUtils2.setTextColorDelayed(
                vipExpLastTip,
                Color.parseColor("#F8F6F4"),
                Color.parseColor("#B49385")
            )
            // Shows the value as plain text. It can only be greater than zero here, given the
            // check above.
            vipExpLestNum.setText(vipCardModel.lastVipLevelValue.toString())
        } else {
            var lp: ViewGroup.LayoutParams? = null
            lp = vipExpNickName.getLayoutParams()
            if (lp is ViewGroup.MarginLayoutParams) {
                // Without the previous-level row, the nickname gets a top margin of
                // ScreenUtils.dipToPx(context, 10) in place of 0.
                lp.topMargin = ScreenUtils.dipToPx(context, 10)
                vipExpNickName.setLayoutParams(lp)
            }
            vipExpLastTip.setVisibility(View.GONE)
            vipExpLestNum.setVisibility(View.GONE)
        }
        // The nested checks pick the branch whose number equals the card's vipLevel. For vipLevel
        // 8, the tests for 0 to 7 all pass, the test for 8 fails, and its else branch sets
        // vip_level8_b, vip_card_bg_7_9 and vip_medal_8. Backgrounds are shared in groups: levels
        // 0 to 6 use vip_card_bg_1_6, 7 to 9 use vip_card_bg_7_9, 10 to 13 use vip_card_bg_10_13,
        // and 14 to 16 use vip_card_bg_14_16. A null level, or any level outside 0 to 16, reaches
        // the innermost branch. Every branch makes both the medal and the level image visible.
        if (vipLevel == null || vipLevel != 0) {
            if (vipLevel == null || vipLevel != 1) {
                if (vipLevel == null || vipLevel != 2) {
                    if (vipLevel == null || vipLevel != 3) {
                        if (vipLevel == null || vipLevel != 4) {
                            if (vipLevel == null || vipLevel != 5) {
                                if (vipLevel == null || vipLevel != 6) {
                                    if (vipLevel == null || vipLevel != 7) {
                                        if (vipLevel == null || vipLevel != 8) {
                                            if (vipLevel == null || vipLevel != 9) {
                                                if (vipLevel == null || vipLevel != 10) {
                                                    if (vipLevel == null || vipLevel != 11) {
                                                        if (vipLevel == null || vipLevel != 12) {
                                                            if (vipLevel == null || vipLevel != 13) {
                                                                if (vipLevel == null || vipLevel != 14) {
                                                                    if (vipLevel == null || vipLevel != 15) {
                                                                        if (vipLevel == null || vipLevel != 16) {
                                                                            // The fallback, for a null vipLevel or a level below
                                                                            // 0 or above 16. It reuses the level-16 image and
                                                                            // the 14–16 background, but with the vip_medal_14_16
                                                                            // medal, where level 16 itself uses vip_medal_16. A
                                                                            // card with vipLevel 20 therefore looks like level
                                                                            // 16 except for its medal.
                                                                            vipLevelBIv.setImageResource(
                                                                                R.drawable.vip_level16_b
                                                                            )
                                                                            vipCardBg.setBackground(
                                                                                ContextCompat.getDrawable(
                                                                                    context,
                                                                                    R.drawable.vip_card_bg_14_16
                                                                                )
                                                                            )
                                                                            vipDiamondIv.setImageResource(
                                                                                R.drawable.vip_medal_14_16
                                                                            )
                                                                            vipDiamondIv.setVisibility(
                                                                                View.VISIBLE
                                                                            )
                                                                            vipLevelBIv.setVisibility(
                                                                                View.VISIBLE
                                                                            )
                                                                        } else {
                                                                            // Exactly level 16: the level-16 image, the 14–16
                                                                            // background and the vip_medal_16 medal.
                                                                            vipLevelBIv.setImageResource(
                                                                                R.drawable.vip_level16_b
                                                                            )
                                                                            vipCardBg.setBackground(
                                                                                ContextCompat.getDrawable(
                                                                                    context,
                                                                                    R.drawable.vip_card_bg_14_16
                                                                                )
                                                                            )
                                                                            vipDiamondIv.setImageResource(
                                                                                R.drawable.vip_medal_16
                                                                            )
                                                                            vipDiamondIv.setVisibility(
                                                                                View.VISIBLE
                                                                            )
                                                                            vipLevelBIv.setVisibility(
                                                                                View.VISIBLE
                                                                            )
                                                                        }
                                                                    } else {
                                                                        // Level 15, in the 14–16 background group.
                                                                        vipLevelBIv.setImageResource(
                                                                            R.drawable.vip_level15_b
                                                                        )
                                                                        vipCardBg.setBackground(
                                                                            ContextCompat.getDrawable(
                                                                                context, R.drawable.vip_card_bg_14_16
                                                                            )
                                                                        )
                                                                        vipDiamondIv.setImageResource(
                                                                            R.drawable.vip_medal_15
                                                                        )
                                                                        vipDiamondIv.setVisibility(
                                                                            View.VISIBLE
                                                                        )
                                                                        vipLevelBIv.setVisibility(
                                                                            View.VISIBLE
                                                                        )
                                                                    }
                                                                } else {
                                                                    // Level 14, the lowest level that uses the 14–16
                                                                    // background.
                                                                    vipLevelBIv.setImageResource(
                                                                        R.drawable.vip_level14_b
                                                                    )
                                                                    vipCardBg.setBackground(
                                                                        ContextCompat.getDrawable(
                                                                            context,
                                                                            R.drawable.vip_card_bg_14_16
                                                                        )
                                                                    )
                                                                    vipDiamondIv.setImageResource(
                                                                        R.drawable.vip_medal_14
                                                                    )
                                                                    vipDiamondIv.setVisibility(
                                                                        View.VISIBLE
                                                                    )
                                                                    vipLevelBIv.setVisibility(View.VISIBLE)
                                                                }
                                                            } else {
                                                                // Level 13, the highest level that uses the 10–13
                                                                // background.
                                                                vipLevelBIv.setImageResource(
                                                                    R.drawable.vip_level13_b
                                                                )
                                                                vipCardBg.setBackground(
                                                                    ContextCompat.getDrawable(
                                                                        context,
                                                                        R.drawable.vip_card_bg_10_13
                                                                    )
                                                                )
                                                                vipDiamondIv.setImageResource(
                                                                    R.drawable.vip_medal_13
                                                                )
                                                                vipDiamondIv.setVisibility(View.VISIBLE)
                                                                vipLevelBIv.setVisibility(View.VISIBLE)
                                                            }
                                                        } else {
                                                            // Level 12, with its own medal and the shared 10–13
                                                            // background.
                                                            vipLevelBIv.setImageResource(
                                                                R.drawable.vip_level12_b
                                                            )
                                                            vipCardBg.setBackground(
                                                                ContextCompat.getDrawable(
                                                                    context,
                                                                    R.drawable.vip_card_bg_10_13
                                                                )
                                                            )
                                                            vipDiamondIv.setImageResource(
                                                                R.drawable.vip_medal_12
                                                            )
                                                            vipDiamondIv.setVisibility(View.VISIBLE)
                                                            vipLevelBIv.setVisibility(View.VISIBLE)
                                                        }
                                                    } else {
                                                        // Level 11, also in the 10–13 background group.
                                                        vipLevelBIv.setImageResource(
                                                            R.drawable.vip_level11_b
                                                        )
                                                        vipCardBg.setBackground(
                                                            ContextCompat.getDrawable(
                                                                context,
                                                                R.drawable.vip_card_bg_10_13
                                                            )
                                                        )
                                                        vipDiamondIv.setImageResource(
                                                            R.drawable.vip_medal_11
                                                        )
                                                        vipDiamondIv.setVisibility(View.VISIBLE)
                                                        vipLevelBIv.setVisibility(View.VISIBLE)
                                                    }
                                                } else {
                                                    // Level 10, the lowest level that uses the 10–13
                                                    // background.
                                                    vipLevelBIv.setImageResource(
                                                        R.drawable.vip_level10_b
                                                    )
                                                    vipCardBg.setBackground(
                                                        ContextCompat.getDrawable(
                                                            context,
                                                            R.drawable.vip_card_bg_10_13
                                                        )
                                                    )
                                                    vipDiamondIv.setImageResource(
                                                        R.drawable.vip_medal_10
                                                    )
                                                    vipDiamondIv.setVisibility(View.VISIBLE)
                                                    vipLevelBIv.setVisibility(View.VISIBLE)
                                                }
                                            } else {
                                                // Level 9, the highest level that uses the 7–9
                                                // background.
                                                vipLevelBIv.setImageResource(R.drawable.vip_level9_b)
                                                vipCardBg.setBackground(
                                                    ContextCompat.getDrawable(
                                                        context, R.drawable.vip_card_bg_7_9
                                                    )
                                                )
                                                vipDiamondIv.setImageResource(
                                                    R.drawable.vip_medal_9
                                                )
                                                vipDiamondIv.setVisibility(View.VISIBLE)
                                                vipLevelBIv.setVisibility(View.VISIBLE)
                                            }
                                        } else {
                                            // Level 8, with its own level image and medal on the
                                            // 7–9 background.
                                            vipLevelBIv.setImageResource(R.drawable.vip_level8_b)
                                            vipCardBg.setBackground(
                                                ContextCompat.getDrawable(
                                                    context, R.drawable.vip_card_bg_7_9
                                                )
                                            )
                                            vipDiamondIv.setImageResource(
                                                R.drawable.vip_medal_8
                                            )
                                            vipDiamondIv.setVisibility(View.VISIBLE)
                                            vipLevelBIv.setVisibility(View.VISIBLE)
                                        }
                                    } else {
                                        // Level 7, the lowest level that uses the 7–9 background.
                                        vipLevelBIv.setImageResource(R.drawable.vip_level7_b)
                                        vipCardBg.setBackground(
                                            ContextCompat.getDrawable(
                                                context, R.drawable.vip_card_bg_7_9
                                            )
                                        )
                                        vipDiamondIv.setImageResource(R.drawable.vip_medal_7)
                                        vipDiamondIv.setVisibility(View.VISIBLE)
                                        vipLevelBIv.setVisibility(View.VISIBLE)
                                    }
                                } else {
                                    // Level 6, the highest level that uses vip_card_bg_1_6.
                                    vipLevelBIv.setImageResource(R.drawable.vip_level6_b)
                                    vipCardBg.setBackground(
                                        ContextCompat.getDrawable(
                                            context, R.drawable.vip_card_bg_1_6
                                        )
                                    )
                                    vipDiamondIv.setImageResource(R.drawable.vip_medal_6)
                                    vipDiamondIv.setVisibility(View.VISIBLE)
                                    vipLevelBIv.setVisibility(View.VISIBLE)
                                }
                            } else {
                                // Level 5, on the shared 1–6 background.
                                vipLevelBIv.setImageResource(R.drawable.vip_level5_b)
                                vipCardBg.setBackground(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.vip_card_bg_1_6
                                    )
                                )
                                vipDiamondIv.setImageResource(R.drawable.vip_medal_5)
                                vipDiamondIv.setVisibility(View.VISIBLE)
                                vipLevelBIv.setVisibility(View.VISIBLE)
                            }
                        } else {
                            // Level 4, on the shared 1–6 background.
                            vipLevelBIv.setImageResource(R.drawable.vip_level4_b)
                            vipCardBg.setBackground(
                                ContextCompat.getDrawable(
                                    context, R.drawable.vip_card_bg_1_6
                                )
                            )
                            vipDiamondIv.setImageResource(R.drawable.vip_medal_4)
                            vipDiamondIv.setVisibility(View.VISIBLE)
                            vipLevelBIv.setVisibility(View.VISIBLE)
                        }
                    } else {
                        // Level 3, on the shared 1–6 background.
                        vipLevelBIv.setImageResource(R.drawable.vip_level3_b)
                        vipCardBg.setBackground(
                            ContextCompat.getDrawable(
                                context, R.drawable.vip_card_bg_1_6
                            )
                        )
                        vipDiamondIv.setImageResource(R.drawable.vip_medal_3)
                        vipDiamondIv.setVisibility(View.VISIBLE)
                        vipLevelBIv.setVisibility(View.VISIBLE)
                    }
                } else {
                    // Level 2, on the shared 1–6 background.
                    vipLevelBIv.setImageResource(R.drawable.vip_level2_b)
                    vipCardBg.setBackground(
                        ContextCompat.getDrawable(
                            context, R.drawable.vip_card_bg_1_6
                        )
                    )
                    vipDiamondIv.setImageResource(R.drawable.vip_medal_2)
                    vipDiamondIv.setVisibility(View.VISIBLE)
                    vipLevelBIv.setVisibility(View.VISIBLE)
                }
            } else {
                // Level 1, on the shared 1–6 background.
                vipLevelBIv.setImageResource(R.drawable.vip_level1_b)
                vipCardBg.setBackground(
                    ContextCompat.getDrawable(
                        context, R.drawable.vip_card_bg_1_6
                    )
                )
                vipDiamondIv.setImageResource(R.drawable.vip_medal_1)
                vipDiamondIv.setVisibility(View.VISIBLE)
                vipLevelBIv.setVisibility(View.VISIBLE)
            }
        } else {
            // Level 0 also uses vip_card_bg_1_6, so seven levels, 0 to 6, share that background
            // even though its name covers 1 to 6.
            vipLevelBIv.setImageResource(R.drawable.vip_level0_b)
            vipCardBg.setBackground(
                ContextCompat.getDrawable(
                    context, R.drawable.vip_card_bg_1_6
                )
            )
            vipDiamondIv.setImageResource(R.drawable.vip_medal_0)
            vipDiamondIv.setVisibility(View.VISIBLE)
            vipLevelBIv.setVisibility(View.VISIBLE)
        }
        // The small icon follows userVipLevel, the user's own level, not the card's vipLevel.
        // Cards with different vipLevel values but the same userVipLevel therefore show the same
        // small icon. Comparing the nullable value with == just fails for null, so null moves on
        // through the chain.
        if (vipCardModel.userVipLevel == 0) {
            vipSIcon.setImageResource(R.drawable.vip_level0_s_icon)
        } else if (vipCardModel.userVipLevel == 1) {
            vipSIcon.setImageResource(R.drawable.vip_level1_s_icon)
        } else if (vipCardModel.userVipLevel == 2) {
            vipSIcon.setImageResource(R.drawable.vip_level2_s_icon)
        } else if (vipCardModel.userVipLevel == 3) {
            vipSIcon.setImageResource(R.drawable.vip_level3_s_icon)
        } else if (vipCardModel.userVipLevel == 4) {
            vipSIcon.setImageResource(R.drawable.vip_level4_s_icon)
        } else if (vipCardModel.userVipLevel == 5) {
            vipSIcon.setImageResource(R.drawable.vip_level5_s_icon)
        } else if (vipCardModel.userVipLevel == 6) {
            vipSIcon.setImageResource(R.drawable.vip_level6_s_icon)
        } else if (vipCardModel.userVipLevel == 7) {
            vipSIcon.setImageResource(R.drawable.vip_level7_s_icon)
        } else if (vipCardModel.userVipLevel == 8) {
            vipSIcon.setImageResource(R.drawable.vip_level8_s_icon)
        } else if (vipCardModel.userVipLevel == 9) {
            vipSIcon.setImageResource(R.drawable.vip_level9_s_icon)
        } else if (vipCardModel.userVipLevel == 10) {
            vipSIcon.setImageResource(R.drawable.vip_level10_s_icon)
        } else if (vipCardModel.userVipLevel == 11) {
            vipSIcon.setImageResource(R.drawable.vip_level11_s_icon)
        } else if (vipCardModel.userVipLevel == 12) {
            vipSIcon.setImageResource(R.drawable.vip_level12_s_icon)
        } else if (vipCardModel.userVipLevel == 13) {
            vipSIcon.setImageResource(R.drawable.vip_level13_s_icon)
        } else if (vipCardModel.userVipLevel == 14) {
            vipSIcon.setImageResource(R.drawable.vip_level14_s_icon)
        } else if (vipCardModel.userVipLevel == 15) {
            vipSIcon.setImageResource(R.drawable.vip_level15_s_icon)
        } else if (vipCardModel.userVipLevel == 16) {
            vipSIcon.setImageResource(R.drawable.vip_level16_s_icon)
        } else {
            // Null and any userVipLevel outside 0 to 16 fall back to the level-16 icon. A user
            // level of 20 shows the same icon as level 16.
            vipSIcon.setImageResource(R.drawable.vip_level16_s_icon)
        }
    }

    /**
     * Holds only the inflated binding, which onBindViewHolder reads for every view. Because the
     * class is declared inner, each holder also keeps a reference to the adapter that created it.
     */
    inner class VipCardHolder(val binding: FragmentVipCardBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}

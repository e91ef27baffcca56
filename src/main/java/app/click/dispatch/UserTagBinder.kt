/*
 * Binds a user's badge row and age/gender chip into view-binding layouts. The three tag methods
 * all end in bindTags, which shows or hides each icon depending on whether its image URL is empty,
 * then loads the image. bindTagsWithClicks also attaches click listeners after binding. The role
 * tag and deeplink icon depend on flags from UserInfoService's current user info. applyAgeGender
 * chooses the icon, background and age-text margin from an integer gender code.
 */
package app.click.dispatch

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.dispatch2.ClickDispatcher
import app.util2.ImageLoader
import util.dpToPx
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.widget.CustomTagConfig

/**
 * Holds no fields, so each call works only on the binding passed to it.
 */
object UserTagBinder {

    fun bindTagsWithFlags(
        binding: AutoItemMarkAllBinding,
        levelPicUrl: String?,
        vipPicUrl: String?,
        arGameUrl: String?,
        familyConfig: CustomTagConfig? = null,
        newIconUrl: String? = "",
        wealthLevelGif: String? = ""
    ) {
        // Passes empty strings for deeplinkUrl and finalRole, so the role tag is cleared and the
        // deeplink icon, if its flag is on, is set to GONE. wealthLevelGif goes last because
        // bindTags takes its parameters in a different order.
        bindTags(binding, levelPicUrl, vipPicUrl, arGameUrl, familyConfig,
            newIconUrl, "","",  wealthLevelGif)
    }

    fun bindTagsWithClicks(
        binding: AutoItemMarkAllBinding,
        userId: String?,
        wealthLevelGif: String?,
        levelPicUrl: String?,
        vipPicUrl: String?,
        arGameUrl: String?,
        arId: Int?,
        familyConfig: CustomTagConfig?,
        identityId: String?,
        newIconUrl: String?,
        deeplinkUrl: String?,
        finalRole: String?
    ) {
        bindTags(binding, levelPicUrl, vipPicUrl, arGameUrl, familyConfig,
            newIconUrl, deeplinkUrl, finalRole, wealthLevelGif)

        // Listeners are set even on icons that bindTags just hid. A GONE view gets no taps, so
        // those listeners stay idle until the icon is shown.
        binding.ivWealthLevel.setOnClickListener(
            UserActionClickListener(userId, 0)
        )

        binding.ivLevel.setOnClickListener(
            BadgeActionClickListener(userId, 0)
        )
        binding.ivVip.setOnClickListener(
            MeEntryClickListener(0)
        )
        binding.ivAri.setOnClickListener(
            ClickDispatcher(arId, 1)
        )
        binding.ctvFamily.setOnClickListener(
            ActionClickListener(identityId, 0)
        )
    }

    fun bindTags(
        binding: AutoItemMarkAllBinding,
        levelPicUrl: String?,
        vipPicUrl: String?,
        arGameUrl: String?,
        familyConfig: CustomTagConfig?,
        newIconUrl: String?,
        deeplinkUrl: String?,
        finalRole: String?,
        wealthLevelGif: String?
    ) {

        binding.ivWealthLevel.apply {
            setIconVisibility(this, wealthLevelGif)
        }


        binding.ivLevel.apply { setIconVisibility(this, levelPicUrl) }
        binding.ivVip.apply { setIconVisibility(this, vipPicUrl) }
        binding.ivAri.apply { setIconVisibility(this, arGameUrl) }
        binding.ctvFamily.setConfig(familyConfig)
        binding.ivNew.apply { setIconVisibility(this, newIconUrl) }

        // The fallback block runs when there is no user info or isShowRole() is null, and it
        // clears the role tag.
        UserInfoService.getUserInfo()?.isShowRole()?.let { isSave ->
            binding.ctvRole.setConfig(if (isSave) {
                // A role tag is built only when the flag is true and finalRole is non-empty, using
                // fixed colours. Any other case passes null.
                if (!finalRole.isNullOrEmpty()) {
                    CustomTagConfig(
                        finalRole,
                        null,
                        "#907EFF",
                        "#7C16FF",
                        "#7418EC"
                    )
                } else null
            } else null)
        }?: kotlin.run {
            binding.ctvRole.setConfig(null)
        }

        // There is no else branch. When the flag is false or missing, ivDeeplink keeps whatever
        // visibility and image it already had.
        UserInfoService.getUserInfo()?.isShowDeepLink()?.let { isSave ->
            if (isSave) {
                binding.ivDeeplink.apply { setIconVisibility(this, deeplinkUrl) }
            }
        }
    }

    fun setIconVisibility(iv: ImageView, image: String?) {
        // TextUtils.isEmpty treats both null and "" as empty. For example, "" gives GONE, yet the
        // loader below is still called with that value.
        iv.visibility = if (TextUtils.isEmpty(image)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        ImageLoader.loadImage(iv, image)
    }


    fun applyAgeGender(
        binding: UserItemAgeCommonBinding,
        gender: Int?,
        age: Int
    ) {
        // A null gender or -1 hides the whole chip and returns early, so the age text is left
        // unchanged.
        if (gender == null || gender == -1) {
            binding.rootView.visibility = View.GONE
            return
        }

        val rootView = binding.rootView
        val genderAgeLayout = binding.genderAgeLayout
        val sexIcon = binding.sexIcon
        val ageText = binding.ageText

        rootView.visibility = View.VISIBLE
        sexIcon.visibility = View.VISIBLE

        when {
            // Code 1 is male and 0 is female. Any other value, such as 2, hides the icon and uses
            // an 8dp margin instead of 2dp.
            gender == 1 -> {  // 男性
                sexIcon.setImageResource(R.drawable.ic_male_white_14)
                genderAgeLayout.setBackgroundResource(R.drawable.bg_gender_age_male_v3)
                // This cast requires ageText to sit in a LinearLayout. Assigning layoutParams back
                // is what applies the new margin.
                val layoutParams = ageText.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = dpToPx(2)
                ageText.layoutParams = layoutParams
            }

            gender == 0 -> {  // 女性
                sexIcon.setImageResource(R.drawable.ic_female_white_14)
                genderAgeLayout.setBackgroundResource(R.drawable.bg_gender_age_female_v3)
                val layoutParams = ageText.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = dpToPx(2)
                ageText.layoutParams = layoutParams
            }

            else -> {  // 未知
                sexIcon.visibility = View.GONE
                val layoutParams = ageText.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = dpToPx(8)
                ageText.layoutParams = layoutParams
            }
        }

        ageText.text = age.toString()
        // The text is always updated, but an age of 0 hides it. Negative ages are still shown.
        if (age == 0) {
            ageText.visibility = View.GONE
        } else {
            ageText.visibility = View.VISIBLE
        }

    }

}

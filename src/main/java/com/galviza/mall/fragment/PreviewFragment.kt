/*
 * Shows a modal preview of one mall item, chosen by an integer type from the fragment arguments.
 * newInstance packs URL, type, name and content style into a Bundle, onCreate copies them into
 * fields, and onViewCreated uses the type to set the title and reveal the matching preview view.
 * Types 3, 18 and 6 show an image, type 5 draws the item's effect around the current user's
 * avatar, and type 10 shows the user's avatar and nickname with a nickname color config. Any other
 * type reveals no preview view and keeps the layout's title.
 */
package com.galviza.mall.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.widget.LightTextConfig
import com.galviza.mall.databinding.FragmentPreviewBinding

private const val ARG_URL = "ARG_URL"
private const val ARG_TYPE = "ARG_TYPE"
private const val ARG_NAME = "ARG_NAME"
private const val ARG_COLOR_NICKNAME = "ARG_COLOR_NICKNAME"
private const val ARG_CONTENT_STYLE = "ARG_CONTENT_STYLE"

@Route(path = "/mall_func/PreviewFragment")
class PreviewFragment : DialogFragment() {
    internal var url: String? = null
    private var nicknameColor: LightTextConfig? = null
    var name: String? = null
    private var contentStyle: HeaderEffectsTextStyle? = null
    /**
     * Stays -1 when the arguments lack ARG_TYPE; -1 matches no branch in onViewCreated, so nothing
     * is previewed.
     */
    private var type = -1

    /**
     * Inflated once per fragment instance on first access, so every onCreateView call returns this
     * same root view.
     */
    private val binding: FragmentPreviewBinding by lazy { FragmentPreviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.dialog_common)
        arguments?.apply {
            url = getString(ARG_URL)
            type = getInt(ARG_TYPE, -1)
            name = getString(ARG_NAME)
            nicknameColor = getParcelable(ARG_COLOR_NICKNAME)
            contentStyle = getParcelable(ARG_CONTENT_STYLE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Taps outside do not close the preview; the action button is the way to dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            when (type) {
                3, 18 -> try {
                    // A null name falls back to a per-type default string, but an empty name is
                    // shown as it is.
                    titleText.text = name ?: getString(R.string.room_entry_notice)
                    img.loadImageDefault(url, 6)
                    img.isVisible = true
                } catch (e: Exception) {
                    // a failed preview leaves the dialog as it is
                }
                5 -> {
                    titleText.text = name ?: getString(R.string.avatar)
                    ivHeader.setEffectStyle(url, contentStyle)
                    // The item's effect is drawn with its own URL and style, but around the
                    // current user's avatar; without user info the avatar URL is null.
                    ivHeader.headerUrl = UserInfoService.getUserInfo()?.headAvatar
                    ivHeader.isVisible = true
                }
                6 -> {
                    titleText.text = name ?: getString(R.string.bubble)
                    img.loadImageDefault(url, 6)
                    img.isVisible = true
                }
                10 -> {
                    titleText.text = name ?: getString(R.string.mall_color_name_preview)
                    // Type 10 previews a nickname color, so the frame shows the user's current
                    // effect and style; the item's url and contentStyle are not used in this
                    // branch.
                    ivHeader.setEffectStyle(
                        UserInfoService.getUserInfo()?.effectsUrl,
                        UserInfoService.getUserInfo()?.contentStyle
                    )
                    ivHeader.headerUrl = UserInfoService.getUserInfo()?.headAvatar
                    nickname.text = UserInfoService.getUserInfo()?.nickName
                    nickname.setConfig(nicknameColor)
                    ivHeader.isVisible = true
                    nickname.isVisible = true
                }
            }
        }
        // dismissAllowingStateLoss lets the tap close the dialog even after the host's state has
        // been saved.
        binding.actionButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(url: String?, name: String?, style: HeaderEffectsTextStyle?, type: Int): PreviewFragment = PreviewFragment().apply {
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putInt(ARG_TYPE, type)
            args.putString(ARG_NAME, name)
            args.putParcelable(ARG_COLOR_NICKNAME, null)
            args.putParcelable(ARG_CONTENT_STYLE, style)
            arguments = args
        }
    }
}

/*
 * Builds the rows of a reward detail list that shows who stole what. The factory inflates the
 * detail layout, and bindItem fills in the avatar, name, gift image, amount and timestamp for
 * SailRewardModel.Steal items. Any other item type is skipped, so the reused row stays unchanged.
 */
package com.drarerix.ngame.sail.ui.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.list.BaseViewHolderFactory
import app.ui.list.OnItemClickListener
import app.util2.ImageLoader
import com.drarerix.ngame.databinding.NgameItemDetailBinding
import com.drarerix.ngame.sail.ui.model.SailRewardModel
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.widget.rvs.SweetSimpleViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SailRewardsStealerDelegate: BaseViewHolderFactory() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder =
        SailRewardsViewHolder(
            NgameItemDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))

    class SailRewardsViewHolder(val binding: NgameItemDetailBinding) :
        SweetSimpleViewHolder(binding.root) {


        override fun bindItem(
            position: Int,
            listener: OnItemClickListener?,
            item: Any?
        ) {
            if (item is SailRewardModel.Steal){
                binding.run {
                    ivHeader.loadImageDefault(item.headAvatar,6)
                    tvName.setText(item.nickname)
                    ImageLoader.loadUrl(ivStolen,item.giftUrl)
                    tvNum.setText(item.num)
                    // Less than a day ago shows the time of day, otherwise the date
                    tvStealTime.setText(Date(item.createTime.toLongOrNull() ?: System.currentTimeMillis()).let {
                        // The divisor is 86,400,000 ms. Twenty hours ago gives 72,000,000 /
                        // 86,400,000 = 0, so the format is HH:mm, while thirty hours gives 1, so
                        // it is MM-dd. A future time also falls below 1 and shows HH:mm. Locale.US
                        // keeps the formatting the same whatever the device locale.
                        SimpleDateFormat(
                            if ((Date().time - it.time) / (3600 * 24 * 1000) < 1L)
                                "HH:mm"
                            else
                                "MM-dd",
                            Locale.US
                        ).format(it)
                    })
                }
            }
        }
    }
}

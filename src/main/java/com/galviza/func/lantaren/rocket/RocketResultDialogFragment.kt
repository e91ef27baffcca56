/*
 * Shows a full-screen result dialog for a rocket event, drawn from a RocketResultModel passed as a
 * serialized argument: up to three top contributors, one large reward or a row of small ones, and
 * a strip of other rewards that scrolls sideways on its own. The binding and the model are lazy
 * properties that every init method shares. The order is onCreate setting the style, onCreateView
 * returning the lazy root, and onViewCreated filling the sections and starting the animator, which
 * onDestroyView cancels. The companion loads contributor data in a coroutine, runs NetReqDsl's
 * handlers itself and passes a body from a successful response to a callback.
 */
package com.galviza.func.lantaren.rocket

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.utils.loadImage as load
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.RocketDialogReward
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.ItemRocketSmallBinding
import com.galviza.func.lantaren.databinding.RocketResultDialogBinding
import com.galviza.func.lantaren.rocket.model.RocketResultModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RocketResultDialogFragment : BaseDialogFragment() {

    companion object {
        const val MODEL_KEY = "rocket_model"
        /**
         * Static accessors for Java callers, which pass the fragment in as an argument.
         */
        @JvmStatic fun readModel(f: RocketResultDialogFragment) = f.data
        @JvmStatic fun onCloseClick(f: RocketResultDialogFragment, v: View?) = f.dismissAllowingStateLoss()

        /**
         * The coroutine runs in GlobalScope on the default dispatcher, so successCallback runs off
         * the main thread and is not tied to any lifecycle.
         */
        fun showV2RewardDialog(roomSystemId: Long, reward: RocketDialogReward?, successCallback: (resp: RocketResultModel) -> Unit) {
            // A null reward returns before any request is made.
            reward ?: return
            GlobalScope.launch {
                val dsl = NetReqDsl<RocketResultModel>()
                dsl.request = {
                    val service = ServiceFactory.createApi(RoomService2::class.java)
                    @Suppress("UNCHECKED_CAST")
                    service.getRocketContributors(roomSystemId, reward.rocketLevel) as ResponseEntity<RocketResultModel>
                }
                dsl.onSuccess = {
                    // A success without a body shows nothing.
                    it?.let { model -> successCallback(model) }
                }

                // Records whether a null entity came from an exception, so the failure code can be
                // chosen below.
                var error: Exception? = null
                // Any exception from the request is logged and turned into a null entity, and the
                // coroutine keeps running.
                val entity: ResponseEntity<RocketResultModel>? = try {
                    dsl.request?.invoke()
                } catch (e: Exception) {
                    error = e
                    Log.e("netReq", e.message ?: "")
                    e.printStackTrace()
                    null
                }

                // A successful entity goes to onSuccess, and any other non-null entity goes to
                // onFail with the server's code and message.
                try {
                    if (entity != null && entity.isSuccess()) {
                        dsl.onSuccess?.invoke(entity.body)
                    } else if (entity != null) {
                        dsl.onFail(entity.code, entity.message ?: "", entity.body)
                    } else if (error == null) {
                        // 没有返回结果时 code 为 -1，请求抛出异常时为 -2
                        dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                    } else {
                        dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                    }
                    // onComplete gets the entity, or null, after success or failure alike.
                    dsl.onComplete?.invoke(entity)
                } catch (e: Exception) {
                    Log.e("netOperation", e.message ?: "")
                    dsl.onComplete?.invoke(entity)
                }
            }
        }
    }

    /**
     * Inflated once with no parent, so every call to onCreateView returns this same root view.
     */
    val binding: RocketResultDialogBinding by lazy {
        RocketResultDialogBinding.bind(
                layoutInflater.inflate(R.layout.rocket_result_dialog, null, false)
        )
    }

    /**
     * Null when the argument is missing or is not a RocketResultModel, and every section then
     * keeps its layout defaults.
     */
    val data: RocketResultModel? by lazy {
        val tmp = arguments?.getSerializable(MODEL_KEY)
        return@lazy if (tmp is RocketResultModel) tmp else null
    }

    private fun initBarrage() {
        binding.rvH.setUserInputEnable(false)

        binding.rvH.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
        )

        binding.rvH.adapter = adapter

        // Clearing first means the list holds only this model's otherRewardList, even if this runs
        // again.
        adapter.items?.clear()
        data?.otherRewardList?.apply {
            adapter.items?.addAll(this)
        }
        adapter.notifyDataSetChanged()

        // Each tick of the animator scrolls the strip by 1 pixel, so the speed follows the frame
        // rate: about 60 pixels per second at 60 frames per second.
        anim.addUpdateListener { onBarrageTick(it) }

        anim.start()
    }

    private fun initReward() {
        data?.apply {
            // With a null or empty list, the reward views are left as the layout defines them.
            if (rewardList.isNullOrEmpty()) {
                return
            }

            if (rewardList.size == 1) {
                val reward = rewardList.getOrNull(0)

                binding.clOne.visibility = View.VISIBLE
                binding.ivImg1.load(reward?.rewardUrl)
                binding.tvText1.text = reward?.rewardText
            }

            // Each reward gets its own small item view in cfl, so three rewards add three
            // children. It is inflated with attachToRoot false and then added, so cfl supplies its
            // layout params.
            if (rewardList.size > 1) {
                binding.clOne.visibility = View.GONE
                rewardList.forEach {
                    binding.cfl.addView(
                            with(binding.cfl) {
                                val view = LayoutInflater.from(context).inflate(R.layout.item_rocket_small, this, false)
                                val bind = ItemRocketSmallBinding.bind(view)
                                bind.apply {
                                    ivImg.load(it?.rewardUrl)
                                    tvText.text = it?.rewardText
                                }
                                bind.root
                            }
                    )
                }
            }


        }
    }

    private fun initTop3() {
        // getOrNull lets shorter lists through: with two contributors, only top1 and top2 are made
        // visible.
        val top1 = data?.contributorList?.getOrNull(0)
        val top2 = data?.contributorList?.getOrNull(1)
        val top3 = data?.contributorList?.getOrNull(2)

        top1?.apply {
            binding.top1.root.visibility = View.VISIBLE

            binding.top1.avatar.load(headAvatar)
            binding.top1.nickName.text = nickName
            binding.top1.coinAmount.text = ViewUtils2.formatCount(coinAmount)
        }

        top2?.apply {
            binding.top2.root.visibility = View.VISIBLE

            binding.top2.avatar.load(headAvatar)
            binding.top2.nickName.text = nickName
            binding.top2.coinAmount.text = ViewUtils2.formatCount(coinAmount)
        }

        top3?.apply {
            binding.top3.root.visibility = View.VISIBLE

            binding.top3.avatar.load(headAvatar)
            binding.top3.nickName.text = nickName
            binding.top3.coinAmount.text = ViewUtils2.formatCount(coinAmount)
        }
    }

    internal fun onBarrageTick(animator: ValueAnimator) {
        // 每次动画更新滚动 1 像素
        binding.rvH.scrollBy(1, 0)
    }

    private fun initView() {
        initTop3()

        initReward()

        initBarrage()

        binding.tvOk.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvTitle2.text = data?.contributeText
        binding.tvTitle3.text = data?.rewardText
    }

    /**
     * The adapter and animator are created with the fragment, not the view, so they outlive a
     * recreated view.
     */
    val adapter = BarrageAdapter()

    /**
     * The 0 to 1 range is not used. The animator is only a frame clock that repeats every 1000 ms
     * without end.
     */
    val anim = ValueAnimator.ofInt(0, 1).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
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

        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the endless scrolling once the view is gone, since its listener still refers to
        // the binding.
        anim.cancel()
    }
}

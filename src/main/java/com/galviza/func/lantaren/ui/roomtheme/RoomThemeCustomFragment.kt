/*
 * Lets a user pick or capture a photo, crop it, preview it and buy it as a room's custom theme. A
 * lazy binding inflates the layout once, and clicks go to a photo manager whose results come back
 * through ResultListener. The cropped uri goes to the view model's uploadTheme along with success
 * and recharge callbacks. Pay info, loading and failure LiveData all lead to one method that picks
 * the load-state page. imageUri is the shared state that gates the buy button and the preview.
 */
package com.galviza.func.lantaren.ui.roomtheme

import common.FastClickChecker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.CustomRoomPayInfo
import com.galviza.func.lantaren.databinding.FragmentRoomThemeCustomBinding
import com.galviza.func.lantaren.ui.roomtheme.photoClip.RoomThemeSelectPhotoManager
import com.galviza.func.lantaren.ui.roomtheme.viewmodel.RoomThemeCustomViewModel
import java.util.Objects

class RoomThemeCustomFragment : SmartBaseFragment() {
    companion object {
        const val TAG = "RoomThemeCustomFragment"
        @JvmStatic
        fun provideLazyValue(f: RoomThemeCustomFragment) = f.arguments?.getString("roomId")
        @JvmStatic
        fun newInstance(roomId: String?) = RoomThemeCustomFragment().apply {
            arguments = Bundle().apply {
                putString("roomId", roomId)
            }
        }

        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun createBinding(f: RoomThemeCustomFragment) = f.binding
        @JvmStatic fun createLazyValue(f: RoomThemeCustomFragment) = f.roomId
        @JvmStatic fun createResHelper(f: RoomThemeCustomFragment) = RoomThemeCustomViewModel.Factory()
        @JvmStatic fun onPayInfoLoaded(f: RoomThemeCustomFragment, payInfo: CustomRoomPayInfo?) = f.onPayInfoChanged(payInfo)
        @JvmStatic fun onFlagChanged(f: RoomThemeCustomFragment, loading: Boolean?) = f.onLoadingStatusChanged()
        @JvmStatic fun onCustomThemeChanged(f: RoomThemeCustomFragment, failed: Boolean?) = f.onLoadingStatusChanged()
        @JvmStatic fun onStatusChanged(f: RoomThemeCustomFragment, uploading: Boolean) = f.binding.btnBuy.setLoading(uploading)
        @JvmStatic fun onSaveClick(f: RoomThemeCustomFragment, v: View?) = f.onUploadClick()
        @JvmStatic fun onCustomThemeClick(f: RoomThemeCustomFragment, v: View?) = f.onPhotoPickClick()
        @JvmStatic fun onThemeViewClick(f: RoomThemeCustomFragment, v: View?) = f.onPhotoPickClick()
        /** The custom theme was bought: the success callback handed to uploadTheme. */
        @JvmStatic fun createThemeInfo(f: RoomThemeCustomFragment): Any = f.onBuySuccess()
    }

    /**
     * Read from the arguments once, on first access, and kept for the fragment's lifetime.
     */
    private val roomId by lazy { provideLazyValue(this) }

    /**
     * Created on first access with the Factory, scoped to this fragment.
     */
    private val viewModel by viewModels<RoomThemeCustomViewModel> {
        roomId
        RoomThemeCustomViewModel.Factory()
    }

    /**
     * Inflated without a parent on first access; onCreateView returns this same root, so one view
     * tree serves the whole fragment instance.
     */
    private val binding by lazy {
        FragmentRoomThemeCustomBinding.bind(layoutInflater.inflate(R.layout.fragment_room_theme_custom, null, false))
    }

    /**
     * Result of each photo step: type 1 album, 2 camera, 3 crop, with a null uri when the step
     * was cancelled.
     */
    interface ResultListener {
        fun onResult(result: Pair<Int, Uri?>)
    }

    /**
     * Set only from a crop result and cleared after a purchase; while it is null, buying is
     * disabled.
     */
    var imageUri: Uri? = null
    private var systemImage: RoomThemeSelectPhotoManager? = null

    /**
     * With no image, the button is disabled, the preview group is gone and the add icon shows;
     * once a crop arrives, all three flip.
     */
    fun changeViewStatus() {
        binding.btnBuy.isEnabled = imageUri != null
        binding.groupPreview.visibility = if (imageUri != null) View.VISIBLE else View.GONE
        binding.ivAdd.visibility = if (imageUri != null) View.GONE else View.VISIBLE
    }

    private fun initView() {
        systemImage = RoomThemeSelectPhotoManager(this, object : ResultListener {
            override fun onResult(result: Pair<Int, Uri?>) {
                // A cancelled step yields a null uri and is dropped, so the current preview stays.
                val uri = result.second ?: return
                if (result.first == 3) {
                    // The cropped image becomes the preview and the one uploaded on buy.
                    imageUri = uri
                    binding.ivPic.setImageURI(uri)
                    changeViewStatus()
                } else {
                    // A picked or captured photo goes to the crop screen first.
                    openCrop(uri)
                }
            }
        })
        changeViewStatus()
        binding.btnBuy.setOnClickListener {
            onUploadClick()
        }
        binding.ivAdd.setOnClickListener {
            onPhotoPickClick()
        }
        binding.ivPic.setOnClickListener {
            onPhotoPickClick()
        }
    }

    private fun onPhotoPickClick() {
        if (!FastClickChecker.isFastClick()) {
            // Starts the chain at type 1 (album) with no input uri; its result then goes on to the
            // crop step.
            systemImage?.selectPhoto(null, 1)
        }
    }

    private fun onUploadClick() {
        // Repeated quick taps are dropped so uploadTheme is not started twice for one tap burst.
        if (FastClickChecker.isFastClick()) {
            return
        }
        // The first lambda routes through createThemeInfo to onBuySuccess; the second opens the
        // recharge guide when coins are short.
        viewModel.uploadTheme(roomId, imageUri, { createThemeInfo(this) }, { onRechargeRequested() })
    }

    private fun onBuySuccess() {
        ToastUtils2.showToastRes(R.string.buy_success)
        // Clearing the selection means another purchase needs a fresh pick and crop.
        resetView()
    }

    private fun onRechargeRequested() {
        // When the fragment is detached there is no activity, and no guide is shown.
        activity?.let {
            val coinNotEnoughDialogCallback = CoinNotEnoughDialogCallback(it, 0, "room_theme_custom", "room_background")
            RechargeGuideHelper.tryShowRechargeGuide(it,"room_background", 0, coinNotEnoughDialogCallback)
        }
    }

    private fun onLoadingStatusChanged() {
        val payInfo = viewModel.payInfo.value
        val isLoading = viewModel.isLoading.value
        val loadFailed = viewModel.loadFailed.value
        // If pay info is already loaded, a reload keeps the content instead of a spinner. Not
        // loading, failed, with no pay info gives the error page. Failed with cached pay info
        // still shows the content.
        if (isLoading == true) {
            if (payInfo == null) {
                showCallBack(LoadingCallback::class.java)
            } else {
                showCallBack(SuccessCallback::class.java)
            }
        } else {
            if (loadFailed == true && payInfo == null) {
                showCallBack(ErrorCallback::class.java)
            } else {
                showCallBack(SuccessCallback::class.java)
            }
        }
    }

    private fun onPayInfoChanged(payInfo: CustomRoomPayInfo?) {
        // The page state is chosen first; setData then ignores a null payload, leaving the
        // previous texts.
        onLoadingStatusChanged()
        setData(payInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // The retry from the error page requests pay info again.
        viewModel.loadData()
    }

    fun openCrop(uri: Uri?) {
        // Type 3 is the crop step; its result replaces imageUri.
        systemImage?.selectPhoto(uri, 3)
    }

    private fun resetView() {
        imageUri = null
        changeViewStatus()
    }

    private fun setData(data: CustomRoomPayInfo?) {
        if (data == null) return
        // A price of 0 coins hides the price and coin icon and labels the button free. Null coins
        // falls to the paid branch.
        if (data.coins == 0L) {
            binding.tvPrice.visibility = View.GONE
            binding.ivCoin.visibility = View.GONE
            binding.btnBuy.setText(R.string.free)
        } else {
            binding.tvPrice.visibility = View.VISIBLE
            binding.ivCoin.visibility = View.VISIBLE
            binding.btnBuy.setText(R.string.buy)
        }
        binding.tvDes.text = data.text
        // Coins and days are formatted into the price string; a null value is passed as null.
        binding.tvPrice.text = getString(R.string.room_theme_price, data.coins?.toString(), data.days?.toString())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before loading starts, since the observers below switch its pages.
        registerLoadService(binding.llContainer)
        initView()
        // The load starts before the observers attach; LiveData delivers the latest value when
        // they become active.
        viewModel.loadData()
        viewModel.payInfo.observe(viewLifecycleOwner, ::onPayInfoChanged)
        viewModel.isLoading.observe(viewLifecycleOwner) {
            onLoadingStatusChanged()
        }
        viewModel.loadFailed.observe(viewLifecycleOwner) {
            onLoadingStatusChanged()
        }
        viewModel.uploading.observe(viewLifecycleOwner) {
            // The button shows its loading state for as long as the upload runs.
            binding.btnBuy.setLoading(it)
        }
    }
}

/*
 * Builds the find-friends screen on GradualFragment: a title bar and a top card view sit above a
 * single RecFriendsListFragment. The contacts card leads to a contact-based recommendation list
 * once READ_CONTACTS is held. The other card shows a confirm dialog and then starts the Facebook
 * friends service through ARouter. That service reports back through facebookCallBack, registered
 * in onCreate, which opens the same list with a Facebook token. Both paths open
 * EmptyHolderActivity, with routerStr naming the fragment and from naming the source.
 */
package com.melnorix.user.ui.friends

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.FragmentFriendRecTopBinding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.melnorix.user.ui.friends.common.FriendsDialog
import com.galviza.audiolive.common.service.FaceBookFriendsService
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp

import ui.fragment.GradualViews
import titlebar.TitleBarHelper

import java.util.ArrayList

@Route(path = "/user/FriendRecFragment")
class FriendRecFragment : GradualFragment() {

    /**
     * Inflated from layoutInflater on first access, which needs the fragment attached.
     * getToolBarView hands its root to the base class.
     */
    val titleBarContainerBinding: WidgetTitleBarContainerBinding by lazy {
        WidgetTitleBarContainerBinding.inflate(layoutInflater)
    }

    /**
     * Uses the same lazy pattern. initView attaches the card listeners to this binding, so
     * getTopView must return this same instance.
     */
    val topBinding : FragmentFriendRecTopBinding by lazy {
        FragmentFriendRecTopBinding.inflate(layoutInflater)
    }

    /**
     * The base class gets a new list fragment each time it calls this.
     */
    override fun getFragmentList(): ArrayList<Fragment> {
        return arrayListOf(
            RecFriendsListFragment()
        )
    }

    override fun getAbsorbView(): View {
        return GradualViews.createEmptyView(this)
    }

    override fun getToolBarView(): View {
        return titleBarContainerBinding.root
    }

    override fun getTopView(): View {
        return topBinding.root
    }

    override fun initView() {
        TitleBarHelper.initTitleBar(this, FwApp.app.resources.getString(R.string.friend_friends) ?: "")

        // Contacts card: goes straight on when the permission is already granted, otherwise explains first
        topBinding.clContact.setOnClickListener(
            View.OnClickListener { onContactClick() }
        )
        // Facebook card: confirming starts the Facebook friends service
        topBinding.clFacebook.setOnClickListener(
            View.OnClickListener { onClearCacheClick() }
        )
    }

    /**
     * Null until onCreate runs, and it stays null if the fragment has no activity at that point.
     * onFacebookConfirm passes it to the service as it is.
     */
    var facebookCallBack: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the host activity, not on the fragment. A RESULT_OK result opens the
        // recommendation list with from set to facebook and fbCode set to the token extra. That
        // extra is null when the result has no data. Any other result code only shows a toast.
        facebookCallBack = activity?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == Activity.RESULT_OK){
                    ARouter.getInstance()
                        .build("/user/EmptyHolderActivity")
                        .withString("routerStr", "/user/RecDetailListFragment")
                        .withString("from", "facebook")
                        .withString("fbCode",result.data?.getStringExtra("token"))
                        .navigation(context)
                    ToastUtils2.showToastText("ok")
                }else{
                    ToastUtils2.showToastText("")
                }
            })
    }

    /**
     * Builds a FriendsDialog that explains contact use. The dialog is shown only when
     * READ_CONTACTS is missing; otherwise doNext runs at once and no dialog appears.
     */
    private fun onContactClick() {
                val dialogContext = context
                val builder = FriendsDialog.Builder()
                builder.context = dialogContext
                builder.title = FwApp.app.resources.getString(R.string.friend_contact_title) ?: ""
                builder.message = FwApp.app.resources.getString(R.string.friend_contact_content) ?: ""
                builder.orientation = android.widget.LinearLayout.VERTICAL
                builder.positiveText = FwApp.app.resources.getString(R.string.ok) ?: ""
                // The permission is checked again on confirm. If it is granted, doNext runs
                // straight away. If not, the permissions in PermissionRequest.CONTACT are
                // requested, doNext runs only from onGranted, and a denial shows a toast. Either
                // way the dialog is dismissed at once, before the request result arrives.
                builder.positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                        doNext()
                    } else {
                        val request = PermissionRequest.Builder.create(*PermissionRequest.CONTACT)
                        request.setCallback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: MutableList<String>) {
                                doNext()
                            }

                            override fun onDenied(
                                permissionsDeniedForever: MutableList<String>,
                                permissionsDenied: MutableList<String>
                            ) {
                                ToastUtils2.show(R.string.permission_error_tips)
                            }

                        })
                        request.start()
                    }
                    dialog.dismiss()
                }
                builder.negativeText = FwApp.app.resources.getString(R.string.user_cancel) ?: ""
                builder.dismissListener = DialogInterface.OnDismissListener { }
                builder.showListener = DialogInterface.OnShowListener { }
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    doNext()
                } else {
                    // The !! throws if the fragment is detached and context is null.
                    val dialog = FriendsDialog(builder.context!!)
                    dialog.setBuilder(builder)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    // Cancelling with back or an outside touch just closes the dialog and takes no
                    // action.
                    dialog.setOnCancelListener(null)
                    dialog.setOnDismissListener(builder.dismissListener)
                    val showListener = builder.showListener
                    if (showListener != null) {
                        dialog.setOnShowListener(showListener)
                    }
                    dialog.show()
                }
            }

    /**
     * Shows the confirm dialog for the Facebook card every time, with no permission check. Only
     * the positive button does anything, through onFacebookConfirm.
     */
    private fun onClearCacheClick() {
                val dialogContext = context
                val builder = FriendsDialog.Builder()
                builder.context = dialogContext
                builder.title = FwApp.app.resources.getString(R.string.user_clear_cache) ?: ""
                builder.message = FwApp.app.resources.getString(R.string.user_clear_tips) ?: ""
                builder.orientation = android.widget.LinearLayout.VERTICAL
                builder.positiveText = FwApp.app.resources.getString(R.string.user_clear) ?: ""
                builder.positiveListener = DialogInterface.OnClickListener { dialog, _ -> onFacebookConfirm(dialog) }
                builder.negativeText = FwApp.app.resources.getString(R.string.user_cancel) ?: ""
                builder.dismissListener = DialogInterface.OnDismissListener { }
                builder.showListener = DialogInterface.OnShowListener { }
                val dialog = FriendsDialog(builder.context!!)
                dialog.setBuilder(builder)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnCancelListener(null)
                dialog.setOnDismissListener(builder.dismissListener)
                val showListener = builder.showListener
                if (showListener != null) {
                    dialog.setOnShowListener(showListener)
                }
                dialog.show()
            }

    private fun onFacebookConfirm(dialog: DialogInterface) {
        // The safe cast leaves service null if the route resolves to some other type; then nothing
        // starts, but the dialog still closes. requireActivity throws if the fragment is detached.
        val service = ARouter.getInstance().build("/login/FaceBookLoginImpl").navigation() as? FaceBookFriendsService
                    service?.start(requireActivity(), facebookCallBack)
                    dialog.dismiss()
                }

    /**
     * Opens the contact-based recommendation list. Unlike the Facebook path, it passes no fbCode.
     */
    fun doNext(){
        ARouter.getInstance()
            .build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/RecDetailListFragment")
            .withString("from", "contact")
            .navigation(context)
    }

    /**
     * Static wrappers that forward to the instance members; their view, dialog and which arguments
     * are not read.
     */
    companion object {
        @JvmStatic
        fun onContactClick(target: FriendRecFragment, v: View) = target.onContactClick()

        @JvmStatic
        fun onClearCacheClick(target: FriendRecFragment, v: View) = target.onClearCacheClick()

        @JvmStatic
        fun onFacebookConfirm(target: FriendRecFragment, dialog: DialogInterface, which: Int) = target.onFacebookConfirm(dialog)

        /**
         * These return the lazy bindings, inflating them on the first call.
         */
        @JvmStatic
        fun lazyInit(target: FriendRecFragment): FragmentFriendRecTopBinding = target.topBinding

        @JvmStatic
        fun provideLazyValue(target: FriendRecFragment): WidgetTitleBarContainerBinding = target.titleBarContainerBinding
    }
}

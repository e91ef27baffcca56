/*
 * Shows a list of recommended users drawn either from a Facebook code or from the device's contact
 * phone numbers, chosen by the "from" argument. onViewCreated passes that source to the view
 * model, registers the load service on flContent, then calls initView. initView wires the
 * refreshable list srrv to the view model, the row delegate and the state listener, and starts the
 * first load. On the contacts path, phone numbers are read on an IO thread into
 * viewModel.thirdUserIds before the refresh runs on the main thread. The invite button opens an
 * SMS draft, and falls back to a plain-text share chooser if that fails.
 */
package com.melnorix.user.ui.friends

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentRecDetailListBinding
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import titlebar.TitleBarHelper
import app.click.dispatch.ActionClickListener
import app.click.dispatch.UserTagBinder
import app.clicklisteners.ViewClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import ui.callback.ViewHolderFactory

/**
 * Registered with ARouter under this path, so other screens open it by path string rather than by
 * class.
 */
@Route(path = "/user/RecDetailListFragment")
class RecDetailListFragment : MultiFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The view model is built by its Factory and scoped to this fragment; it holds sourceType and
     * thirdUserIds, which the list reads when it loads.
     */
    private val viewModel: RecDetailListViewModel by viewModels {RecDetailListViewModel.Factory()}
    /**
     * Inflated on first access with the fragment's layoutInflater; every later access returns that
     * same instance.
     */
    private val binding: FragmentRecDetailListBinding by lazy {
        FragmentRecDetailListBinding.inflate(layoutInflater)
    }
    /**
     * Read once from arguments; initView accepts only "facebook" or "contact", and any other
     * value, including null, finishes the host activity.
     */
    val from: String? by lazy {
        arguments?.getString("from")
    }

    /**
     * Used only on the facebook path and passed on unchanged, even when null.
     */
    val fbCode: String? by lazy {
        arguments?.getString("fbCode")
    }

    /**
     * srrv is given this class rather than an instance, and uses createViewHolder to build each
     * row; attachToRoot is false so the RecyclerView attaches the row itself.
     */
    class RecFriendsDetailDelegate : ViewHolderFactory<BlockedUserInfo>() {

        override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<BlockedUserInfo> {
            val binding = ItemBlockedUserInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecFriendsDetailViewHolder(binding)
        }
        class RecFriendsDetailViewHolder(val binding: ItemBlockedUserInfoBinding) : SweetSimpleViewHolder<BlockedUserInfo>(binding.root) {
            companion object {

                const val VIEW_TYPE = 0
            }

            override fun bind(
                item: BlockedUserInfo?,
                position: Int,
                listener: ItemClickListener?
            ) {
                // A null item returns at once without changing any view.
                val data = item?:return
                val itemBinding : ItemBlockedUserInfoBinding = binding
                val text_subtitle = itemBinding.subtitleText
                val mButton = itemBinding.blockButton

                text_subtitle.visibility = View.GONE

                itemBinding.avatar.setHeaderUrl(data.headAvatar)
                itemBinding.nameText.text = data.nickName

                // Gender arrives as a string: "1" becomes 1, while a non-numeric value such as "m"
                // becomes null, and either is passed to applyAgeGender.
                val arg = data.gender?.toIntOrNull()
                UserTagBinder.applyAgeGender(itemBinding.userAge, arg, data.age)

                // The button is shown by default and hidden only in the else branch; the skeleton
                // placeholder is hidden because real data is bound.
                mButton.visibility = View.VISIBLE
                itemBinding.skeletonLayout.root.visibility = View.GONE
                // friendState 1 shows the pending-add style with no click action, 2 shows a chat
                // button handled by ActionClickListener with code 14, and any other value, e.g. 0,
                // hides the button.
                when(data.friendState) {
                    1 -> {
                        mButton.setText(R.string.friend_adding)
                        mButton.setNormalState(R.drawable.bg_adding_friends, FwApp.instance.resources.getColor(R.color.color_33_40))
                        // The listener is cleared because rows are recycled, so a row that last
                        // showed state 2 would otherwise keep its chat action.
                        mButton.setOnClickListener(null)
                    }
                    2 -> {
                        mButton.setText(R.string.friend_chat)
                        mButton.setTextEnable(R.drawable.gradient_border)
                        mButton.setOnClickListener(ActionClickListener(data, 14))
                    }
                    else -> {
                        mButton.visibility = View.GONE
                    }
                }
                // A tap anywhere on the row goes to ViewClickHandler with code 1, this holder and
                // the item.
                binding.root.setOnClickListener(
                    ViewClickHandler(1, this, data)
                )
            }
        }
    }
    /**
     * Registered on srrv in initView; it turns the list's loading, empty and error states into
     * load-service callbacks and the visibility of llEmpty.
     */
    private val sweetListener = object : RefreshStateListener {
        override fun onLoadingChanged(isLoading: Boolean) {
            if(isLoading){
                showCallBack(SuccessCallback::class.java)
                binding.llEmpty.visibility = View.VISIBLE
            }
        }

        override fun onRefresh() {

        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(isError: Boolean) {
            if (isError) {
                showCallBack(SuccessCallback::class.java)
                binding.llEmpty.visibility = View.GONE
            }
        }

        override fun onItemUpdated(position: Int, item: Any?) {

        }
    }
    companion object {
        /** The invite button's tap does nothing. */
        @JvmStatic
        fun onNoopClick(v: View?) {}

        /**
         * Reading the binding here inflates it if it has not been inflated yet.
         */
        @JvmStatic
        fun supplyValue(target: RecDetailListFragment): Any? = target.binding

        @JvmStatic
        fun fromOf(target: RecDetailListFragment): String? = target.from

        /** The default source of the list when none is passed: contacts. */
        @JvmStatic
        fun supplyDefault(): String = "contact"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RecDetailListFragment().apply {
                arguments = Bundle()
            }
    }
    private fun initView() {

        TitleBarHelper.initTitleBar(this, FwApp.instance.resources.getString(R.string.friend_contacts)?:"")
        // The view model and delegate must be set on srrv before onRefresh is called, since the
        // refresh loads pages through them.
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setDelegateType(RecFriendsDetailDelegate::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        if ("facebook" == from) {
            // The code is stored before onRefresh so the first page request can use it.
            viewModel.initFromFacebook(fbCode)
            binding.srrv.onRefresh()
            binding.tvInvite.setOnClickListener { onNoopClick(it) }
        } else if ("contact" == from) {
            // Launched in lifecycleScope, so the job is cancelled when the fragment is destroyed;
            // the refresh waits until readContacts has filled thirdUserIds.
            lifecycleScope.launch (Dispatchers.IO){ //先获取通讯录好友
                readContacts()
                withContext(Dispatchers.Main){
                    binding.srrv.onRefresh()
                }
            }
            binding.tvTips.setText(R.string.friend_no_contact_friends)
            binding.tvInvite.setText(R.string.friend_invite_contact)
            binding.tvInvite.setOnClickListener { onInviteClick(it) }
        }else{
            activity?.finish()
        }
    }

    /**
     * Appended after the invite message with one space in both sendMsg and sendMsg2.
     */
    val MAIN_URL = "https://www.invite.example/"

    /**
     * 邀请通讯录好友
     */
    private fun onInviteClick(it : View){
        // sendMsg handles its own failure by calling sendMsg2; this catch absorbs anything
        // sendMsg2 throws, so the tap ends silently.
        try {
            sendMsg()
        }catch (e : Exception){
        }
    }

    /**
     * 读取通讯录好友联系电话
     */
    private fun readContacts() {
        // Numbers are gathered locally and copied to the view model only in finally.
        val allPhoneNumbers = ArrayList<String>()
        var cursor: Cursor? = null

        try {
            // A null projection returns all columns, with no filter and the default order; without
            // contact-read permission the query throws a SecurityException, which the catch below
            // handles.
            cursor = requireContext().contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null,
                null
            )

            // A null cursor ends the loop at once, because null == true is false.
            while (cursor?.moveToNext() == true) {
                // Each phone row adds one entry, so a contact with two numbers adds two, and
                // duplicates are kept.
                val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                allPhoneNumbers.add(phoneNumber)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            cursor?.close()
            // Cleared on every call, even after an exception, so only numbers from this read
            // remain, including any read before a failure.
            viewModel.thirdUserIds.clear()
            if(allPhoneNumbers.isNotEmpty()){
                viewModel.thirdUserIds.addAll(allPhoneNumbers)
            }
        }
    }

    private fun sendMsg2(){
        // Fallback: plain-text ACTION_SEND shown through a chooser titled with R.string.share.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, (FwApp.instance.resources.getString(R.string.friend_invite_msg)?:"") + " " + MAIN_URL)
        startActivity(Intent.createChooser(shareIntent, FwApp.instance.resources.getString(R.string.share)?:""))
    }
    fun sendMsg(){
        try {
            val content = (FwApp.instance.resources.getString(R.string.friend_invite_msg)?:"") + " " + MAIN_URL
            val smsIntent = Intent(Intent.ACTION_VIEW)
            // The sms: URI has no recipient, so the SMS app opens with only the body filled in; if
            // no app handles it, startActivity throws and the catch calls sendMsg2.
            smsIntent.data = Uri.parse("sms:?body=$content")
            startActivity(smsIntent)
        }catch (e : Exception){
             sendMsg2()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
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
        // Reload shows the loading state, then loads the first page again.
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null source becomes "", and it is set before initView so the view model knows its
        // source before the first refresh.
        viewModel.sourceType = from.orEmpty()
        // Must run before initView, because the state listener's showCallBack calls act on this
        // registered area.
        registerLoadService(binding.flContent)
        initView()
    }
}

/*
 * Lets the user join an agency by typing its id: each edit enables or disables the next button and
 * puts the text into keyFLow, and every later key starts a lookup in JoinAgencyViewModel. The
 * lookup result is drawn into the result panel only if its id still matches the field. Pressing
 * next submits the field's text and keeps the button loading until the view model's callback
 * clears it. The companion's static functions forward to the private members, and initView must
 * run after the view exists because it observes with viewLifecycleOwner.
 */
package com.galviza.func.gonghui.ui.join

import common.FastClickChecker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.gonghui.databinding.FragmentJoinAgencyBinding
import app.guild.GuildMemberInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import titlebar.TitleBarHelper

@Route(path = "/gonghui/JoinAgencyFragment")
class JoinAgencyFragment : MultiFragment() {
    companion object {
        /** Agency lookup result: id searched, whether it does not exist, and the member info. */
        @JvmStatic
        fun onGuildMemberInfo(fragment: JoinAgencyFragment, id: String, noExsit: Boolean, data: GuildMemberInfo?) =
            fragment.onAgencyInfoLoaded(id, noExsit, data)

        /**
         * Starts a lookup for id on the given fragment; the answer comes back through the stale-id
         * check in initGuildView.
         */
        @JvmStatic
        fun queryAgencyInfo(fragment: JoinAgencyFragment, id: String) = fragment.queryAgencyInfo(id)

        /** Submit result (null counts as failure): the button leaves its loading state either way. */
        @JvmStatic
        fun onSubmitFinished(fragment: JoinAgencyFragment, isSuccess: Boolean?) = fragment.onSubmitFinished(isSuccess == true)

        /**
         * Inflates a new binding on every call, separate from the fragment's own lazy binding that
         * serves as its root view.
         */
        @JvmStatic
        fun inflateBinding(fragment: JoinAgencyFragment): FragmentJoinAgencyBinding = FragmentJoinAgencyBinding.inflate(fragment.layoutInflater)

        /**
         * Stores both strings under the keys param1 and param2, which onCreate reads back into the
         * fields.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            JoinAgencyFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private val viewModel : JoinAgencyViewModel by viewModels()

    /**
     * Inflated once per fragment instance, so repeated onCreateView calls hand back the same view
     * tree.
     */
    private val binding : FragmentJoinAgencyBinding by lazy {
        FragmentJoinAgencyBinding.inflate(layoutInflater)
    }

    /**
     * The id that was asked for is passed on with the result so that stale answers can be
     * recognised.
     */
    private fun queryAgencyInfo(id:String){
        viewModel.getNowAgencyInfo(id){ resultId, noExsit, data ->
            onAgencyInfoLoaded(resultId, noExsit, data)
        }
    }

    private fun onAgencyInfoLoaded(id:String, noExsit: Boolean, data: GuildMemberInfo?) {
        initGuildView(id, noExsit, data)
    }

    private fun initGuildView(id:String,noExsit: Boolean, data: GuildMemberInfo?) {
        // Ignore results for an id that is no longer in the input field
        val currentId = binding.etName.text.toString()
        if(id!=currentId){
            return
        }
        // The panel is shown and both of its children hidden first, so each outcome starts from
        // the same state.
        binding.flResult.visibility = View.VISIBLE
        binding.tvNoExixt.visibility = View.GONE
        binding.clInfo.visibility = View.GONE
        if(noExsit){
            binding.tvNoExixt.visibility = View.VISIBLE
            return
        }
        // A failed lookup, including one that threw, arrives with noExsit false and null data,
        // which hides the whole panel.
        if(data==null){
            binding.flResult.visibility = View.GONE
            return
        }
        binding.ehvHeader.setHeaderUrl(data.headAvatar)
        binding.clInfo.visibility = View.VISIBLE
        binding.tvName.text = data.nickName
        // For userViewId 1001 and guildName Stars this shows "ID:1001   Stars".
        binding.tvLine1.text = "ID:"+data.userViewId+"   "+data.guildName
    }

    /**
     * Clears the loading state whatever the outcome, so the button can be pressed again.
     */
    private fun onSubmitFinished(isSuccess:Boolean) {
        binding.btnNext.setLoading(false)
    }

    /**
     * Submits whatever the field holds at click time, not the last id looked up; fast repeat
     * clicks are dropped before the loading state is set.
     */
    internal fun onSubmitClick(view: View) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        binding.btnNext.setLoading(true)
        val content = binding.etName.text.toString()
        viewModel.submit(content){
            onSubmitFinished(it)
        }
    }

    /**
     * Being a StateFlow, setting the same text again emits nothing, so an unchanged id is not
     * looked up twice in a row.
     */
    val keyFLow: MutableStateFlow<String> = MutableStateFlow("")

    private var nameWatcher: TextWatcher? = null


    private fun initView(){
        // No text change fires for the field's current text, so the button state is set here.
        binding.btnNext.isEnabled = binding.etName.text.isNotEmpty()
        // Removes the watcher left by an earlier initView, so each edit does not fire twice after
        // the view is recreated.
        nameWatcher?.let { binding.etName.removeTextChangedListener(it) }
        binding.etName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            // An empty string is still emitted when the field is cleared, so a lookup runs for an
            // empty id.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnNext.isEnabled = (s?.length?:0)>0
                keyFLow.value = binding.etName.text.toString()
            }
            override fun afterTextChanged(s: Editable?) {}

        }.also { nameWatcher = it })
        // Observed with viewLifecycleOwner, so lookup results stop arriving once the view is
        // destroyed.
        // The initial empty key is skipped; each later key is looked up.
        keyFLow.drop(1).asLiveData().observe(viewLifecycleOwner){
            queryAgencyInfo(it)
        }
        binding.btnNext.setOnClickListener { view->
            onSubmitClick(view)
        }
    }

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Arguments are optional, and without them both fields stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Ignores inflater and returns the lazy binding's root, so the same views are reused.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TitleBarHelper.initTitleBar(this, FwApp.instance.resources.getString(R.string.gonghui_join_an_agency) ?: "")
        initView()
    }
}

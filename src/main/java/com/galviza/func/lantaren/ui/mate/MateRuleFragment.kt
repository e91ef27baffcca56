/*
 * Shows a rules text fetched from the remote game info call, falling back to bundled string
 * resources when the call fails or returns nothing. The view is wrapped by the load-state service
 * in onCreateView. getInfo runs once from onViewCreated and again from onReload. Both outcomes end
 * on the success state, so the screen never stays on loading once the call finishes.
 */
package com.galviza.func.lantaren.ui.mate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.lantaren.databinding.FragmentMateRuleBinding
import app.api2.ServiceFactory
import app.api3.MaterApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [MateRuleFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@Route(path = "/voice_mate/MateRuleFragment")
class MateRuleFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Inflated on first access and then kept, so every onCreateView call returns the same root.
     */
    private val binding:FragmentMateRuleBinding by lazy {
        FragmentMateRuleBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Runs in lifecycleScope, so the request is cancelled when the fragment's lifecycle is
     * destroyed rather than writing into a dead view.
     */
    private fun getInfo(){
        showCallBack(LoadingCallback::class.java)
        lifecycleScope.launch {
            val resp = try {
                ServiceFactory.createApi(MaterApi::class.java).getGameInfo()
            }catch (e:Exception){
                // Cancellation is rethrown so a cancelled request stops the coroutine instead of
                // being treated as a failure that writes the fallback text.
                if (e is CancellationException) throw e
                null
            }
            val url :String?= resp?.body
            // Remote text is used only when the call succeeded and returned a non-empty body. A
            // thrown exception, other than cancellation, counts as a failure.
            if (resp != null && resp.isSuccess && !url.isNullOrEmpty()){
                showCallBack(SuccessCallback::class.java)
                binding.tv.text = url
            }else{
                // fall back to the bundled rule text
                showCallBack(SuccessCallback::class.java)
                // Joins four resource strings with a blank line between each; the last has no
                // trailing newline.
                binding.tv.text = "${getString(R.string.mate_rule_text2)}\n\n" +
                        "${getString(R.string.mate_rule_text3)}\n\n" +
                        "${getString(R.string.mate_rule_text4)}\n\n"+
                        getString(R.string.mate_rule_text5)
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment was given a bundle, as newInstance does;
        // otherwise both fields stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the loading container with the load-state service before onViewCreated starts
        // the first request.
        registerLoadService(binding.loading)
        return binding.root
    }

    override fun onReload(view: View?) {
        super.onReload(view)
        getInfo()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getInfo()
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String?, param2: String?) =
            MateRuleFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}

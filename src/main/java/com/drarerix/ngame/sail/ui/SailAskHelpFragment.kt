/*
 * Shows a refreshable list of entries for one game and sends a help request when an entry is
 * clicked. The game id comes from the fragment arguments, is handed to the view model in onCreate
 * and is sent with each request. onViewCreated wires the list to the view model, an item delegate
 * and a load-state listener, then starts the first load. A click runs the send call in the
 * fragment's lifecycle scope and, on success, marks that entry as helped and redraws only that
 * row.
 */
package com.drarerix.ngame.sail.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import sail.net.SailService
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.drarerix.ngame.databinding.NgameSailAskHelpFragmentBinding
import com.drarerix.ngame.sail.ui.delegate.SailAskHelpDelegate
import com.drarerix.ngame.sail.ui.model.SailAskHelpModel
import com.drarerix.ngame.sail.ui.viewmodel.SailAskHelpViewModel
import com.galviza.audiolive.common.base.MultiBottomSheetDialogFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.SailEmptyCallback
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class SailAskHelpFragment : MultiBottomSheetDialogFragment() {
    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun supplyValue(target: SailAskHelpFragment): Any? = target.binding

        /** The game id from the arguments. */
        @JvmStatic
        fun readGameIdArg(target: SailAskHelpFragment): String? = target.gameId

        /** The dimmed top area closes the sheet. */
        @JvmStatic
        fun onBackClick(fragment: SailAskHelpFragment, view: View?) = fragment.dismissAllowingStateLoss()

        /**
         * Argument key under which callers must put the game id string.
         */
        const val KEY_GAMEID = "KEY_GAMEID"
    }

    /**
     * Inflated on first access and kept for the fragment's life, so onCreateView returns the same
     * root each time it is called.
     */
    val binding by lazy { NgameSailAskHelpFragmentBinding.inflate(layoutInflater) }

    val viewModel: SailAskHelpViewModel by viewModels()

    val gameId by lazy { arguments?.getString(KEY_GAMEID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the view model already holds the id when onViewCreated triggers the first
        // refresh.
        viewModel.sailId = gameId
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
        registerLoadService(binding.srrv)
        binding.srrv.viewModel = viewModel
        binding.srrv.setDelegateType(SailAskHelpDelegate::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.setSweetOnClickListener(object : ItemClickListener {
            override fun onClick(view: View, position: Int, data: Any?) {
                // A payload that is not a SailAskHelpModel gives a null item, so the tracked event
                // carries no itemId and the request sends an empty toUserId.
                val item = data as? SailAskHelpModel
                EventTracker.reportEventWithDefaults(
                    "sail_click_list_help_click",
                    itemId = item?.userId
                )
                lifecycleScope.launch {
                    val dsl = NetReqDsl<Any?>()
                    // A missing gameId or userId is sent as an empty string rather than left out
                    // of the map.
                    dsl.request = {
                        ServiceFactory.createApi(SailService::class.java)
                            .sendHelp(mapOf("gameId" to (gameId ?: ""), "toUserId" to ((data as? SailAskHelpModel)?.userId ?: "")))
                    }
                    dsl.onSuccess = {
                        if (data is SailAskHelpModel) {
                            // Only the clicked model is changed and redrawn; the rest of the list
                            // is not reloaded.
                            data.helpStatus = "HELP"
                            binding.srrv.refreshItem(data)
                        }
                    }
                    // Declared outside the try so the outer catch can still pass whatever response
                    // was received to onComplete.
                    var entity: ResponseEntity<Any?>? = null
                    try {
                        // A request that threw is reported with -2, a missing response with -1
                        var requestError: Exception? = null
                        try {
                            entity = dsl.request?.invoke()
                        } catch (e: CancellationException) {
                            // Rethrown rather than recorded, so cancellation never reaches the -2
                            // error path.
                            throw e
                        } catch (e: Exception) {
                            requestError = e
                            Log.e("netReq", e.message ?: "")
                            e.printStackTrace()
                            entity = null
                        }
                        // Example: a response with isSuccess false and code 500 goes to
                        // onError(500, its message, its body); a thrown IOException leaves entity
                        // null with requestError set and ends in onError(-2, ...).
                        if (entity != null && entity.isSuccess()) {
                            dsl.onSuccess?.invoke(entity.body)
                        } else if (entity != null) {
                            dsl.onError(entity.code, entity.message ?: "", entity.body)
                        } else if (requestError == null) {
                            dsl.onError(
                                -1,
                                FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                                null
                            )
                        } else {
                            dsl.onError(
                                -2,
                                FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                                null
                            )
                        }
                        // Runs after whichever branch was taken, with the response or null.
                        dsl.onComplete?.invoke(entity)
                    } catch (e: Exception) {
                        Log.e("netOperation", e.message ?: "")
                        dsl.onComplete?.invoke(entity)
                    }
                }
            }
        })
        // Starts the first load only once the view model, delegate and listeners are all attached.
        binding.srrv.onRefresh()
        binding.vTop.setOnClickListener { dismissAllowingStateLoss() }
        // Keeps the inner RecyclerView from dispatching its nested scroll events to parent views.
        binding.srrv.binding.rvMain.isNestedScrollingEnabled = false
    }

    // Switches the load state shown over the list
    val sweetListener = object : RefreshStateListener {
        override fun onRefresh() {

        }

        override fun onLoadingChanged(loading: Boolean) {
            if (loading) {
                showCallBack(SailEmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(empty: Boolean) {
            if (empty) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(error: Boolean) {
            if (error) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(position: Int, item: Any?) {
        }
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // After the base reload step, the list is refreshed again from its first load.
        binding.srrv.onRefresh()
    }
}

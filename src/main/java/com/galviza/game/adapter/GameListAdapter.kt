/*
 * Renders game entries as icon-and-name cells and passes taps to a GameClickHandler. A cell whose
 * link starts with the sail scheme also fetches the current sail event on the main dispatcher. It
 * shows a red marker when that event's eventId differs from the one stored under SAIL_RED_POINT in
 * per-user preferences. Tapping the marker stores the eventId and hides the marker. The reply is
 * routed to NetReqDsl's onSuccess, onFail and onComplete slots.
 */
package com.galviza.game.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.framework.base.FwApp
import com.galviza.game.databinding.ItemGameBinding
import com.galviza.game.fragment.GameClickHandler
import com.galviza.ui_component.adapter.SimpleAdapter
import app.data.model.TrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.game.model.GameInfo2
import app.util2.SpKv

class GameListAdapter(private val onClick: GameClickHandler) :
    SimpleAdapter<GameInfo2>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GameInfo2>() {

            override fun areItemsTheSame(oldItem: GameInfo2, newItem: GameInfo2): Boolean {
                // Needs both gameId and link to match, so a changed link counts as a new item.
                return oldItem.gameId == newItem.gameId && oldItem.link == newItem.link
            }

            override fun areContentsTheSame(oldItem: GameInfo2, newItem: GameInfo2): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }

    class ViewHolder(
        private val binding: ItemGameBinding,
        onClick: GameClickHandler
    ) : SimpleAdapter.BaseViewHolder<GameInfo2>(binding.root) {

        init {
            // Set once per holder, and invoked with the holder's current item, not the bean from
            // the first bind.
            itemView.setOnClickListener { onClick.invoke(item) }
        }

        override fun bind(bean: GameInfo2?, payloads: MutableList<Any>?) {
            bean ?: return
            binding.icon.loadImage(
                bean.coverUrl,
                placeholderResId = R.drawable.ic_default_transparent,
                errorResId = R.drawable.ic_default_transparent
            )
            val link = bean.link
            // A null link counts as not sail, so no request is made.
            val showImportant = link?.startsWith("melnorix://ngame/sail") ?: false
            val tvNew: View = binding.ivRed
            // Holders are recycled, so the marker is reset first. Otherwise a cell could keep the
            // red point and click action of a sail game it showed earlier.
            tvNew.visibility = View.GONE
            tvNew.setOnClickListener(null)
            if (showImportant) {
                // Sail shows a red point until the user taps it for the current event
                GlobalScope.launch(Dispatchers.Main) {
                    val dsl = NetReqDsl<TrackingEvent>()
                    dsl.request = {
                        ServiceFactory.createApi(AppApiService::class.java)
                            .getSailEvent()
                    }
                    dsl.onSuccess = { body ->
                        val sp = SpKv.getInstance("${UserInfoService.getUserInfo()?.userId?.toString() ?: ""}USER_INFO_SP")
                        // SimpleAdapter sets item before each bind, so a reply arriving after the
                        // holder was rebound to another game is dropped.
                        if (item === bean && body != null && sp.getString("SAIL_RED_POINT") != body.eventId) {
                            tvNew.visibility = View.VISIBLE
                            tvNew.setOnClickListener {
                                // The file name is rebuilt at tap time, so the write goes to
                                // whichever user is current then.
                                SpKv.getInstance("${UserInfoService.getUserInfo()?.userId?.toString() ?: ""}USER_INFO_SP")
                                    .putString2("SAIL_RED_POINT", body.eventId, false)
                                tvNew.visibility = View.GONE
                            }
                        }
                    }
                    // Only used to tell a thrown request apart from a null reply in the fallback
                    // below.
                    var error: Exception? = null
                    val entity: ResponseEntity<TrackingEvent>? = try {
                        // If request were unset, this gives null with no error, which lands in the
                        // -1 branch.
                        dsl.request?.invoke()
                    } catch (e: Exception) {
                        error = e
                        Log.e("netReq", e.message ?: "")
                        e.printStackTrace()
                        null
                    }
                    try {
                        // Only a successful entity reaches onSuccess. A null reply gets code -1
                        // when nothing threw and -2 when the request threw, both with the
                        // network-error string.
                        if (entity != null && entity.isSuccess()) {
                            dsl.onSuccess?.invoke(entity.body)
                        } else if (entity != null) {
                            dsl.onFail(entity.code, entity.message ?: "", entity.body)
                        } else if (error == null) {
                            dsl.onFail(-1, FwApp.app.resources.getString(R.string.net_work_error_try) ?: "", null)
                        } else {
                            dsl.onFail(-2, FwApp.app.resources.getString(R.string.net_work_error_try) ?: "", null)
                        }
                        // onComplete also runs from the catch below, so an exception thrown inside
                        // a callback still completes the request.
                        dsl.onComplete?.invoke(entity)
                    } catch (e: Exception) {
                        Log.e("netOperation", e.message ?: "")
                        dsl.onComplete?.invoke(entity)
                    }
                }
            }
            // The name is set whether or not the sail request runs.
            binding.name.text = bean.name
        }
    }

}

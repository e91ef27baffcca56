/*
 * Hosts CreateRoomFragment and logs a page-show event each time onCreate runs. The activity
 * watches the room info held by the shared MyRoomViewModel and finishes itself as soon as that
 * info carries a room system id. Because the view model comes from a singleton store, any screen
 * that updates it can close this one.
 */
package com.galviza.func.lantaren.ui.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.databinding.ActivityCreateRoomBinding
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel

@Route(path = "/LantaRen/CreateRoomActivity")
class CreateRoomActivity : BaseActivity() {
    // Shared across screens through the singleton store.
    private val myRoomViewModel: MyRoomViewModel by ViewModelLazy(
        MyRoomViewModel::class,
        { SingletonViewModelStore.holder.getInstance() },
        { defaultViewModelProviderFactory }
    )

    /**
     * Inflated on first access, which happens in setContentView.
     */
    private val binding: ActivityCreateRoomBinding by lazy {
        ActivityCreateRoomBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ReportBuilder()
            .eventName("create_room_page_show")
            .send()

        // replace puts a new fragment in the container even when the activity is recreated with
        // saved state. commitAllowingStateLoss does not throw after state is saved, but in that
        // case the transaction can be lost.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, CreateRoomFragment())
        }.commitAllowingStateLoss()

        myRoomViewModel.roomInfo.observe(this) { handleRoomState(it) }
    }

    /**
     * A null holder, a null roomInfo or a null system id each leave the screen open.
     */
    private fun handleRoomState(roomState: MyRoomViewModel.RoomInfoHolder?) {
        val roomSysId = roomState?.roomInfo?.roomSystemId
        if (roomSysId != null) {
            finish()
        }
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CreateRoomActivity::class.java))
        }

        /**
         * Lets code outside the class run the private handler against a given activity instance.
         */
        @JvmStatic
        fun handleRoomState(a: CreateRoomActivity, roomState: MyRoomViewModel.RoomInfoHolder?) = a.handleRoomState(roomState)
    }
}

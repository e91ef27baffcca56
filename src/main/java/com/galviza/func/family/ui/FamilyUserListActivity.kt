/*
 * Hosts FamilyUserListFragment under a titled screen for one family, in either REVIEW or TRANSFER
 * mode. The family id and mode travel as intent extras: launch writes them, the lazy properties
 * read them, and they are handed on to the fragment arguments and the view-model factory. Leaving
 * the screen in REVIEW mode posts a FamilyChangedEvent on RxBus.
 */
package com.galviza.func.family.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.activity.BaseTitleActivity
import family.model.FamilyChangedEvent

@Route(path = "/family_func/FamilyUserListActivity")
class FamilyUserListActivity : BaseTitleActivity() {

    /**
     * Read on first use, so it must not be touched before the activity has its intent.
     */
    private val familyId by lazy {
        intent.getStringExtra(ARG_ID)
    }

    private val type by lazy {
        intent.getStringExtra(ARG_TYPE)
    }

    private val viewModel: FamilyUserListViewModel by viewModels { createViewModelFactory(this) }

    private val liveFragment by lazy {
        // Built once; getFragment returns this same instance on every call. The fragment gets the
        // id and mode under the keys param1 and param2.
        FamilyUserListFragment().apply {
            arguments = Bundle().apply {
                putString("param1", familyId)
                putString("param2", type)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createLiveFragment(activity: FamilyUserListActivity) = activity.liveFragment

        @JvmStatic
        fun createViewModelFactory(activity: FamilyUserListActivity) =
            FamilyUserListViewModel.Factory(activity.familyId, activity.type, activity)

        @JvmStatic
        fun readType(activity: FamilyUserListActivity): String? = activity.type

        private const val ARG_ID = "family_id"
        private const val ARG_TYPE = "ARG_TYPE"
        const val TRANSFER = "TRANSFER"
        const val REVIEW = "REVIEW"

        @JvmStatic
        fun start(context: Context?, familyId: String?, type: String?) {
            launch(context, familyId, type)
        }

        fun launch(
            context: Context?,
            familyId: String?,
            type: String?
        ) {
            // Without a family id nothing starts; a null context also starts nothing.
            familyId ?: return
            context?.startActivity(
                Intent(
                    context,
                    FamilyUserListActivity::class.java
                ).putExtra(ARG_ID, familyId)
                    .putExtra(ARG_TYPE, type)
            )
        }
    }

    override fun getFragment(): Fragment {
        return liveFragment
    }

    override fun getTitleStr(): String {
        // Any type other than REVIEW, including null, gets the transfer title.
        return if (type == REVIEW) {
            getString(R.string.family_title_review)
        } else {
            getString(R.string.family_title_transfer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted only in REVIEW mode, when the screen is destroyed.
        if (type == REVIEW) {
            RxBus.SingletonHolder.instance.post(FamilyChangedEvent())
        }
    }
}

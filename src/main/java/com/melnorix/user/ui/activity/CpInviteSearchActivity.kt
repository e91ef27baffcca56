/*
 * Hosts a contact picker for an invitation: creation fills fl_recent_contact with a recent-contact
 * fragment, and the right icon layers a search fragment into fl_search on the back stack while
 * swapping the title for an input row. The search button posts the typed keyword to the activity's
 * view model. A back press is offered first to visible fragments and then to the back stack;
 * either way the header returns to title mode, and only when neither acts does the activity close.
 * Any DataItem posted on RxBus finishes the picker.
 */
package com.melnorix.user.ui.activity

import com.melnorix.user.helper.forwardToCallback
import common.FastClickChecker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ActivityCpInviteSearchBinding
import com.melnorix.user.ui.CpInviteContactSearchFragment
import com.melnorix.user.ui.CpInviteRecentContactFragment
import com.melnorix.user.viewmodel.CpInviteSearchViewModel
import com.galviza.audiolive.common.base.BackPressHandler
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.StatusBarUtils
import schedulers.MainThreadScheduler
import app.prefs.DataItem
import app.util2.RxBus

open class CpInviteSearchActivity : BaseActivity() {

    companion object {
        /** Opens the contact picker of a CP (type 0) or confidant (type 1) invitation. */
        @JvmStatic
        fun launch(context: Context, type: Int?, preRefer: String?) = start(context, type, preRefer)

        /** A DataItem event (invitation sent) closes the picker. */
        @JvmStatic
        fun handleFinishEvent(target: CpInviteSearchActivity, item: Any?) = target.finish()

        @JvmStatic
        fun onBackClicked(target: CpInviteSearchActivity, v: View) {
            if (FastClickChecker.isFastClick()) return
            target.onBackPressed()
        }

        /** The search icon: shows the contact search on top of the page. */
        @JvmStatic
        fun onCpBtnClick(target: CpInviteSearchActivity, v: View) {
            // Reuses the icon's click listener from onCreate, so both paths share the fast-click
            // guard and the fragment add.
            target.binding.ivRightIcon.performClick()
        }

        @JvmStatic
        fun onMessageReceived2(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun provideLazyValue(target: CpInviteSearchActivity): CpInviteSearchViewModel = target.viewModel

        @JvmStatic
        fun readPreReferExtra(target: CpInviteSearchActivity): String? = target.preRefer

        @JvmStatic
        fun lazyInit(target: CpInviteSearchActivity): Any? = target.binding

        @JvmStatic
        fun start(context: Context, type: Int?, preRefer: String?) {
            val starter = Intent(context, CpInviteSearchActivity::class.java)
            starter.putExtra("type", type)
            starter.putExtra("bundle_pre_refer", preRefer)
            context.startActivity(starter)
        }
    }

    private val preRefer by lazy { intent?.getStringExtra("bundle_pre_refer") }
    /**
     * getIntExtra defaults to 0, so a launch without "type" behaves as the CP case; null arises
     * only when intent itself is null.
     */
    private val type by lazy { intent?.getIntExtra("type",0) }

    val binding: ActivityCpInviteSearchBinding by lazy {
        ActivityCpInviteSearchBinding.inflate(layoutInflater)
    }
    val viewModel: CpInviteSearchViewModel by viewModels()

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        var isProcess = false
        if (fragments != null) {
            // Walks from the most recently added fragment backwards, so the search fragment on top
            // gets the first chance to consume back.
            for (i in fragments.indices.reversed()) {
                val f = fragments[i]
                // Hidden fragments, and those with userVisibleHint false, are skipped and cannot
                // swallow the event.
                if (f == null || !f.isVisible || !f.userVisibleHint) {
                    continue
                }
                if (f is BackPressHandler && f.onBackPressed()) {
                    //事件已处理,直接返回
                    isProcess = true
                    break
                }
            }
        }
        // With no fragment consuming it, popping removes the search fragment added by the right
        // icon with addToBackStack.
        if (!isProcess && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            isProcess = true
        }
        // Whether a fragment consumed back or the stack was popped, the header goes back to title
        // mode without closing the activity.
        if (isProcess) {
            binding.tvSearch.visibility = View.GONE
            binding.llInput.visibility = View.GONE
            binding.ivRightIcon.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Page-show report tagged with the referral passed at launch.
        ReportBuilder().eventName("social_cp_invite_pageshow").refer(preRefer).send(true)
        StatusBarUtils.setTranslucentStatusBar(this, null)
        StatusBarUtils.applyStatusBarHeight(this, binding.statusBar)
        binding.title.visibility = View.VISIBLE
        // For example, type 0 fills invite_s_title with the cp string, while type 1 or null fills
        // it with the confidant string.
        binding.title.text = String.format(getString(R.string.invite_s_title), if((type == null
            || type != 0)) getString(R.string.confidant) else getString(R.string.cp))
        binding.ivBack.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            onBackPressed()
        }
        binding.ivRightIcon.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            val fragment = CpInviteContactSearchFragment()
            val bundle = Bundle()
            bundle.putInt("type",type?:0)
            fragment.arguments = bundle
            // The back-stack entry lets onBackPressed pop this fragment; commitAllowingStateLoss
            // does not throw if state was already saved.
            supportFragmentManager.beginTransaction().add(R.id.fl_search, fragment, "cpInviteSearch")
                .addToBackStack(null)
                .commitAllowingStateLoss()
            binding.ivRightIcon.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.llInput.visibility = View.VISIBLE
            binding.tvSearch.visibility = View.VISIBLE
            // Clears any keyword left from an earlier search session.
            binding.etInput.setText("")
        }

        binding.tvSearch.setOnClickListener {
            // A fast click or empty input posts nothing; postValue delivers the keyword on the
            // main thread later.
            if (!FastClickChecker.isFastClick() && !TextUtils.isEmpty(binding.etInput.text)) {
                viewModel.keywordLiveData.postValue(binding.etInput.text?.toString())
            }
        }
        val fm = supportFragmentManager.beginTransaction()
        // The recent-contact list is not on the back stack, so back presses never remove it.
        fm.add(R.id.fl_recent_contact, CpInviteRecentContactFragment().apply {
            arguments = Bundle().apply { putInt("type", type ?: 0) }
        }, "")
            .commitAllowingStateLoss()

        // Any DataItem event ends the picker, whatever its content; the subscription is registered
        // through addDisposable.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(DataItem::class.java).observeOn(MainThreadScheduler.mainThread())
                .subscribe {
                    finish()
                }
        )
    }
}

/*
 * Reports the aristocracy page-show event each time a tab is selected, labelled with the
 * identityLevel of the matching list item.
 */
package com.galviza.wallet.fragment

import com.google.android.material.tabs.TabLayout
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.wallet.viewmodel.AristocracyViewModel

class TabReportListener(val model: AristocracyViewModel): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.apply {
            // Gives a null label when the list is not loaded or has no item at this tab position.
            val value = model.aristocracyList.value?.getOrNull(position)?.identityLevel
            ReportBuilder()
                .eventName("me_aristoc_page_show")
                .label(value)
                .send()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}

package com.netease.caipiao.dcsdk

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Data-collection reports: on a first start the SDK that App starts posts to the report host over the configured scheme. */
@RunWith(RobolectricTestRunner::class)
class FirstStartReportUrlTest {

    @Test
    fun theFirstStartsReportUrlCarriesTheDefaultScheme() {
        assertEquals("https://adc.service.example/report/", Sprite.getInstance().reportUrl)
    }
}

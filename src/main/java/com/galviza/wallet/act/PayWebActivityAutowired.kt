/*
 * Fills PayWebActivity's five route fields from its intent extras, using the same keys as their
 * @Autowired names.
 */
package com.galviza.wallet.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouteNavigator

class `PayWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouteNavigator.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PayWebActivity
        // With no extras bundle the field keeps its value; with a bundle lacking the key,
        // getString returns the current value as its default, so a missing key never clears a
        // field.
        substitute.payUrl = if (substitute.intent.extras == null) substitute.payUrl else substitute.intent.extras!!.getString("pay_url", substitute.payUrl)
        substitute.productId = if (substitute.intent.extras == null) substitute.productId else substitute.intent.extras!!.getString("productId", substitute.productId)
        substitute.orderId = if (substitute.intent.extras == null) substitute.orderId else substitute.intent.extras!!.getString("orderId", substitute.orderId)
        substitute.payChannelCode = if (substitute.intent.extras == null) substitute.payChannelCode else substitute.intent.extras!!.getString("payChannelCode", substitute.payChannelCode)
        substitute.payDetail = if (substitute.intent.extras == null) substitute.payDetail else substitute.intent.extras!!.getString("payDetail", substitute.payDetail)
    }
}

/*
 * ARouter provider contract that shows a not-enough dialog for a product type and a source.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface NotEnoughService : IProvider {

    fun showNotEnoughDialog(productType: String, source: String)
}

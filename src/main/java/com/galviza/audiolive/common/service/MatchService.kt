/*
 * ARouter provider contract that starts a match from a named source, given a nullable context and
 * a token.
 */
package com.galviza.audiolive.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface MatchService : IProvider {
    fun startMatch(source: String, context: Context?, token: String)

}

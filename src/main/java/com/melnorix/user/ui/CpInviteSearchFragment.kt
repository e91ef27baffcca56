/*
 * Declares CpInviteSearchFragment as a MultiFragment with no added behavior.
 */
package com.melnorix.user.ui

import com.galviza.audiolive.common.base.MultiFragment

class CpInviteSearchFragment : MultiFragment()

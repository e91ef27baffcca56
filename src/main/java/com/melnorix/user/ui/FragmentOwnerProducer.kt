/*
 * Wraps one fragment as a function that always returns it.
 */
package com.melnorix.user.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

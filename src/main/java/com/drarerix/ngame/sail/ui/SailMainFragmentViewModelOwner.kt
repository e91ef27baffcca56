/*
 * Wraps one fragment as a no-argument function that returns that same fragment on every call.
 */
package com.drarerix.ngame.sail.ui

import androidx.fragment.app.Fragment

class SailMainFragmentViewModelOwner(private val fragment: Fragment): ()-> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}

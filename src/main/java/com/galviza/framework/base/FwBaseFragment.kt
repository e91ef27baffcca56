/*
 * Open base fragment for the framework. It adds nothing to Fragment.
 */
package com.galviza.framework.base

import androidx.fragment.app.Fragment

open class FwBaseFragment : Fragment(){
}

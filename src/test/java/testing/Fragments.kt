package testing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The fragments of [fm] and, depth first, those each of them hosts (a sheet's pages, a dialog's tabs). */
fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

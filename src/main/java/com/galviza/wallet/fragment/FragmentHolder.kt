package com.galviza.wallet.fragment

/**
 * Keeps the fragment reference passed as the date sheet's listener.
 */
class FragmentHolder(private val fragment: RecordListFragment) {
}

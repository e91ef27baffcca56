/*
 * Holds a home page URL and a fun-tab name that selects a default tab index.
 */
package com.galviza.audiolive.common.data

data class HomePageInfo(
    var homePageUrl: String? = null,
    var funTab: String? = null,
) : IKeep {
    /**
     * The comparison ignores case, so "Matching" gives 1 and "GAME" gives 0, while null or any
     * other value gives -1.
     */
    fun getFunTabDefaultIndex(): Int {
        if (funTab.equals("matching", true)) {
            return 1
        }
        if (funTab.equals("game", true)) {
            return 0
        }
        return -1
    }
}

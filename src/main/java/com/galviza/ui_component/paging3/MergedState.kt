/*
 * Lists the merged state kept for each load direction between emissions.
 */
package com.galviza.ui_component.paging3

enum class MergedState {
    NOT_LOADING,
    REMOTE_STARTED,
    REMOTE_ERROR,
    SOURCE_LOADING,
    SOURCE_ERROR,
}

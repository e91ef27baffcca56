/*
 * Declares a nested Type enum with three constants and nothing else.
 */
package com.galviza.ui_component.paging3.repository

class DemoDataRepository{
    enum class Type {
        IN_MEMORY_BY_ITEM,
        IN_MEMORY_BY_PAGE,
        DB,
    }
}

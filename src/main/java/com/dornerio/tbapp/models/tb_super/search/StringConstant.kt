/*
 * Enumerates the TITLE and SUBTITLE values that ElviLiaErrorModel stores.
 */
package com.dornerio.tbapp.models.tb_super.search

enum class StringConstant {
    TITLE,
    SUBTITLE
}

/*
 * Holds a search error as a title and subtitle constant, plus the query.
 */
package com.dornerio.tbapp.models.tb_super.search

/**
 * The query defaults to an empty string when no value is passed.
 */
data class ElviLiaErrorModel(
        val title: StringConstant,
        val subTitle: StringConstant,
        val query: String = ""
)

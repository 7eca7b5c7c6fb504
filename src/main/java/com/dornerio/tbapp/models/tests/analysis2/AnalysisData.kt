/*
 * Mutable holder for an untyped item list, an optional language and a rating flag that defaults to
 * true.
 */
package com.dornerio.tbapp.models.tests.analysis2

data class AnalysisData(var itemsList: List<Any>, var selectedLang: String?, var isRatingAlreadyGiven: Boolean = true)

/*
 * Pairs a page string with a mutable ArrayList of id strings.
 */
package com.dornerio.tbapp.models.dashboard

import java.util.ArrayList

data class PageSuggestionPageInfo(val page: String, val ids: ArrayList<String>)

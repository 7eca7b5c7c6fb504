/*
 * Immutable holder of a string resource id, an id, an optional type and display flags; the
 * view-more flag defaults to shown.
 */
package com.dornerio.tbapp.models.search

data class ViewMoreItemViewType(val stringResId : Int, val id: String, val type : String = "", val isForExpandedSubjectLists : Boolean = false, val remainingTags : Int = 0, val showViewMore : Boolean = true)

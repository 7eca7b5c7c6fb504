/*
 * Holds a string resource id, with a goal id, a goal title and a string value that each default to
 * empty.
 */
package com.dornerio.tbapp.models.masterclassmodule

data class ViewMoreModel(val stringId: Int, val stringValue: String = "", val goalId: String = "", val goalTitle: String=""
)

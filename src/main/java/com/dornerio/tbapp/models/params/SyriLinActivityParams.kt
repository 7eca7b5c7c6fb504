/*
 * Immutable goal id with an optional title that defaults to empty.
 */
package com.dornerio.tbapp.models.params

data class SyriLinActivityParams(val goalId: String, val goalTitle: String = "")

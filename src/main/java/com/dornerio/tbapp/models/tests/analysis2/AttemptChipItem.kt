/*
 * Immutable attempt number plus a selection flag that defaults to false.
 */
package com.dornerio.tbapp.models.tests.analysis2

data class AttemptChipItem(val attemptNo: Int, val isSelected: Boolean = false, val forScreen: String = "")

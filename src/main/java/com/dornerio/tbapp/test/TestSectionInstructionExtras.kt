/*
 * Parcelable heading and optional instruction list passed to the instruction dialog.
 */
package com.dornerio.tbapp.test

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestSectionInstructionExtras(
    var heading: String = "",
    var instructions: ArrayList<String>? = null
) : Parcelable

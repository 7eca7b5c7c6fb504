/*
 * Pairs a tag's color and title, both empty by default; @Parcelize generates the Parcelable code.
 */
package com.dornerio.tbapp.models.testbookSelect.professionalSkills

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MarketingTagDetails(
    val color: String = "",
    val title: String = ""
) : Parcelable

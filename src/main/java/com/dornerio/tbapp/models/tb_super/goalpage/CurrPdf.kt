/*
 * Holds one PDF entry with its language details, passable between Android components as a
 * Parcelable.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, and Keep stops the shrinker removing the class.
 */
@Keep
@Parcelize
data class CurrPdf(
    val id: String?,
    val name: String?,
    val url: String?,
    val title: String?,
    val language: String?,
    val languageIcon: String?,
    var isLanguageSelected: Boolean = false,
    var type: String,
) : Parcelable {
}

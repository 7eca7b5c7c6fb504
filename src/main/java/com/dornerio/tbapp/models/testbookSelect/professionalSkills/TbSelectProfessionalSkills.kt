/*
 * Describes one skill item by id, title, description, image, rating and enrollment count, all
 * strings defaulting to empty.
 */
package com.dornerio.tbapp.models.testbookSelect.professionalSkills

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class TbSelectProfessionalSkills(
    val _id: String = "",
    val title: String = "",
    val desc: String = "",
    val img: String = "",
    val rating: String = "",
    val enrollCount: String = ""
) : Parcelable

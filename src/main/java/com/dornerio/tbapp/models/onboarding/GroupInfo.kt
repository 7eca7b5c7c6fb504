/*
 * Maps a JSON group entry, reading _id into id. @Parcelize generates the code that writes it to
 * and reads it from a Parcel.
 */
package com.dornerio.tbapp.models.onboarding

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupInfo(

	@field:SerializedName("_id")
	val id: String?,

	@field:SerializedName("isPrimary")
	val isPrimary: Boolean?
) : Parcelable

/*
 * Parcelable certificate whose JSON banner key maps to certificateBanner, while details is a
 * string list read under its own name.
 */
package com.dornerio.tbapp.models.course

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class CourseCertificate(@SerializedName("banner") val certificateBanner: CertificateBanner, val details: List<String>) : Parcelable

/*
 * Parcelable holder for a single app string, marked with @Keep so shrinking keeps it.
 */
package com.dornerio.tbapp.models.course

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CertificateBanner(val app: String) : Parcelable

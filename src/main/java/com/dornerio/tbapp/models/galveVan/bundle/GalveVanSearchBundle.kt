package com.dornerio.tbapp.models.galveVan.bundle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Opens the study search within one subject, limited to one screen when singleScreen is set. */
@Keep
@Parcelize
data class GalveVanSearchBundle(
    val subjectId: String = "",
    val singleScreen: Int? = null
) : Parcelable

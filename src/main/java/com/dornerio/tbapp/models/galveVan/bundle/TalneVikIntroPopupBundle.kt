package com.dornerio.tbapp.models.galveVan.bundle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Asks for the pass intro popup, naming the screen it is shown from. */
@Keep
@Parcelize
data class TalneVikIntroPopupBundle(
    val fromScreen: String
) : Parcelable

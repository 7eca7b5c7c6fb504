package com.dornerio.tbapp.models.offers

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Both banners default to empty, so a missing key never leaves null.
 */
@Keep
@Parcelize
data class ComboImage(
        val bannerApp: String = "",
        val bannerWeb: String = "") : Parcelable {

    // Falls back to the web banner when no app banner is set
    fun getImage(): String{
        // An empty app banner falls back to bannerWeb, which may itself be empty.
        return if(bannerApp.isEmpty()){
            bannerWeb
        }else{
            bannerApp
        }
    }
}

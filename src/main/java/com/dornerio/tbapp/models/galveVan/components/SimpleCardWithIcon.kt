/*
 * Card with icon and link; nullable fields default to empty strings, so null arrives only when
 * passed explicitly.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class SimpleCardWithIcon (

    val id: String = "",
    val title: String? = "",
    val subTitle: String? = "",
    val icon: String? = "",
    val type: String? = "",
    val link: String? = ""

    ) {
    companion object {
        const val DEFAULT = "default"
    }
}

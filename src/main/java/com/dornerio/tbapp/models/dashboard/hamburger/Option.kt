/*
 * Plain title and url pair; unlike QuickLink, it is not Parcelable.
 */
package com.dornerio.tbapp.models.dashboard.hamburger

data class Option(
    val title: String,
    val url: String
)

/*
 * Card icon reference; url is nullable, so a missing icon parses as null.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

data class CardIcon(
    val url: String?,
)

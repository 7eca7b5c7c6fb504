/*
 * Popup content that is entirely nullable: whether it can be dismissed, title, description, image,
 * link and call-to-action text, passed as one Parcelable.
 */
package com.dornerio.tbapp.models.tests

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PreventStartTestPopupData(

    var canDismiss: Boolean?,

    var title: String?,

    var description: String?,

    var image: String?,

    var link: String?,

    var ctaText: String?

) : Parcelable

/*
 * Parcelable pair of nullable group id and title, passable between Android components.
 */
package com.dornerio.tbapp.models.galveVan.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupID (
        val groupId: String?,
        val groupTitle: String?
) : Parcelable

/*
 * Parcelable data for a doubt, answer or comment; @Parcelize generates the parcel code, only
 * userId and userName are non-null, and both permission flags default to false.
 */
package com.dornerio.tbapp.models.bundles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteDoubtBundle (val productId: String?, val doubtId: String?, val answerId: String?,
                              val commentId: String?, val type: String?, val userId: String, val userName: String,
                              val canBeDeleted: Boolean = false, val canBeReported: Boolean = false) :
        Parcelable

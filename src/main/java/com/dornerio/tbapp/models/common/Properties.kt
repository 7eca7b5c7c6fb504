/*
 * Data class where stateTags reuses the SuperGroupInfo type and only logo may be null.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
data class Properties(
        val groupInfo: List<GroupInfo>,
        val superGroupInfo: List<SuperGroupInfo>,
        val stateTags: List<SuperGroupInfo>,
        val logo: String?,
        val title: String
)

/*
 * Immutable response holding curTime, a list of VaultItemCount entries, a message and a success
 * flag, each nullable.
 */
package com.dornerio.tbapp.models.savedItems.vault.api

import androidx.annotation.Keep

import com.dornerio.tbapp.models.events.EventVaultItemsCount

@Keep
data class VaultCountResponse(
    val curTime: String?,
    val data: ArrayList<EventVaultItemsCount.VaultItemCount>?,
    val message: String?,
    val success: Boolean?
)

/*
 * One vault entry; only itemType lacks a default, so callers must pass it.
 */
package com.dornerio.tbapp.models.savedItems.vault

import androidx.annotation.Keep

@Keep
data class VaultItem(
    var itemName: String? = "",
    var itemDetails: String? = "",
    var itemType: ItemType,
    var itemIcon: Int? = 0
)

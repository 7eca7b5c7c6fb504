/*
 * Groups saved-item events: a delete request for an item, and a typed refresh.
 */
package com.dornerio.tbapp.models.events.vault

import com.dornerio.tbapp.models.savedItems.DeleteItemData

class EventSavedSavedItem {
    data class OnDeleteClick(
        val data: DeleteItemData
    )

    data class OnBackPageRefresh(
        val type: String
    )
}

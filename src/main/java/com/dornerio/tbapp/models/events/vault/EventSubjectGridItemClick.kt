/*
 * Event raised with the subject grid item that was clicked.
 */
package com.dornerio.tbapp.models.events.vault

import com.dornerio.tbapp.models.savedItems.SubjectGridItem

data class EventSubjectGridItemClick(
    val item: SubjectGridItem
)

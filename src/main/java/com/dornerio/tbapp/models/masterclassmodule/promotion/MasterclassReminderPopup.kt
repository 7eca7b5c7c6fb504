package com.dornerio.tbapp.models.masterclassmodule.promotion

import androidx.annotation.Keep

/** The outcome of setting a masterclass reminder from the video screen: whether it is now set. */
@Keep
data class MasterclassReminderPopup(
    val reminderFlag: Boolean = false
)

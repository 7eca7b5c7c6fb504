package com.dornerio.tbapp.android.selvoLia.announcement

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.AnnouncementRepository

/**
 * Every create call builds this ViewModel whatever modelClass is asked for, so the cast holds only
 * when the caller requests SelvoLiaAnnouncementViewModel.
 */
class SelvoLiaAnnouncementViewModelFactory(
    val resources: Resources
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelvoLiaAnnouncementViewModel(
            resources, AnnouncementRepository(resources)
        ) as T
    }
}

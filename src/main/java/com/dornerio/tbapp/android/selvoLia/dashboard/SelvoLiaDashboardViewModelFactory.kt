/*
 * On each create call, builds a SelvoLiaDashboardViewModel from the given Resources and a new
 * SelvoLiaDashboardRepo. It ignores modelClass and casts the result to T without a check.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo

class SelvoLiaDashboardViewModelFactory(val resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SelvoLiaDashboardViewModel(
        resources,
        SelvoLiaDashboardRepo(resources)
    ) as T
}

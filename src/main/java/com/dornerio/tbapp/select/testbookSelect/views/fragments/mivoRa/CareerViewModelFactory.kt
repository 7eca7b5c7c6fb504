/*
 * A no-argument function that returns a ViewModelFactory which makes VideoDownloadViewModel
 * through CareerViewModelInitializer.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments.mivoRa

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory
import app.course.holder.VideoDownloadViewModel

object CareerViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(VideoDownloadViewModel::class, CareerViewModelInitializer)
}

/*
 * Singleton that returns a new ViewModelFactory for VideoDownloadViewModel on each call, with
 * TestBookSelectFragmentViewModelCreator building the instance.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory
import app.course.holder.VideoDownloadViewModel

internal object TestBookSelectFragmentFactoryProducer : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(VideoDownloadViewModel::class, TestBookSelectFragmentViewModelCreator)
}

/*
 * A singleton zero-argument function. Each call returns a new ViewModelFactory built from the
 * ReportVideoViewModel class and ReportViewModelInitializer, which supplies the instance to
 * create.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import app.paging.ViewModelFactory
import reportvideo.ReportVideoViewModel

internal object ViewModelFactoryProducer: Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(
        ReportVideoViewModel::class,
        ReportViewModelInitializer
    )
}

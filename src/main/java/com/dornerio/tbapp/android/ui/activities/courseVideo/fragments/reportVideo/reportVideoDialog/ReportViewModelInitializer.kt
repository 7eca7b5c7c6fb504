/*
 * A singleton zero-argument function that builds a new ReportVideoViewModel, with no constructor
 * arguments, each time it is invoked.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog

import kotlin.jvm.internal.Lambda
import reportvideo.ReportVideoViewModel

internal object ReportViewModelInitializer: Lambda<ReportVideoViewModel>(0), Function0<ReportVideoViewModel> {
    override fun invoke(): ReportVideoViewModel = ReportVideoViewModel()
}

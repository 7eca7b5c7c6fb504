package com.dornerio.tbapp.select.testbookSelect.views.fragments.mivoRa

import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import tracking.AnalyticsTracker
import app.course.holder.VideoDownloadViewModel

object CareerViewModelInitializer : () -> VideoDownloadViewModel{
    /**
     * Each call builds a new tracker lookup and a new VideoDownloadRepo, so every view model made
     * through this gets its own repo.
     */
    override fun invoke(): VideoDownloadViewModel {
        val analyticsTracker = AnalyticsTracker.getInstance()
        val videoDownloadRepo = VideoDownloadRepo()
        return VideoDownloadViewModel(analyticsTracker, videoDownloadRepo)
    }
}

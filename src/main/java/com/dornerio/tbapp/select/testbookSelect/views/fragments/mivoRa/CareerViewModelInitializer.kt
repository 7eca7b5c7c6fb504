package com.dornerio.tbapp.select.testbookSelect.views.fragments.mivoRa

import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import com.dornerio.tbapp.TBApplication
import app.course.holder.VideoDownloadViewModel

object CareerViewModelInitializer : () -> VideoDownloadViewModel{
    /**
     * Each call takes the application instance and builds a new VideoDownloadRepo, so every view model made
     * through this gets its own repo.
     */
    override fun invoke(): VideoDownloadViewModel {
        val application = TBApplication.getInstance()
        val videoDownloadRepo = VideoDownloadRepo()
        return VideoDownloadViewModel(application, videoDownloadRepo)
    }
}

package com.dornerio.tbapp.select.testbookSelect.views.fragments

import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import app.course.holder.VideoDownloadViewModel
import com.dornerio.tbapp.TBApplication

/**
 * Each invoke builds a new VideoDownloadViewModel with the application instance and a new
 * VideoDownloadRepo.
 */
internal object TestBookSelectFragmentViewModelCreator : Function0<VideoDownloadViewModel> {
    override fun invoke(): VideoDownloadViewModel {
        return VideoDownloadViewModel(TBApplication.getInstance(), VideoDownloadRepo())
    }
}

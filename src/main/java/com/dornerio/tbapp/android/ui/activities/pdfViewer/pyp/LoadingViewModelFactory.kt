/*
 * Builds a RalbeDorPDFViewModel backed by a new RalbeDorRepo made from the fragment's resources,
 * so invoke it only while the fragment is attached, because resources needs a context.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer.pyp

import app.quanorex.RalbeDorPDFViewModel
import com.dornerio.tbapp.repo.repositories.RalbeDorRepo

class LoadingViewModelFactory(private val fragment: RalbeDorLoadingFragment) : () -> RalbeDorPDFViewModel {
    override fun invoke(): RalbeDorPDFViewModel {
        val repo = fragment.run {
            RalbeDorRepo(
                resources
            )
        }
        return RalbeDorPDFViewModel(repo)
    }
}

/*
 * Binds the shared tab list to the view model's drariRoData and, when the base class asks, loads
 * it through getDrariRoScreenData with both the chapter request and the exam name.
 */
package com.dornerio.study_module.ui.subjectScreen

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.study.tabs.SubjectTabViewModel
import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.network.RequestResult

/** The subject page's study-notes tab. */
class SubjectDrariRoFragment : SubjectTabListFragment() {

    override fun tabData(viewModel: SubjectTabViewModel): MutableLiveData<RequestResult<Any>> = viewModel.drariRoData

    override fun load(viewModel: SubjectTabViewModel, request: ChapterRequest, examName: String) {
        viewModel.getDrariRoScreenData(request, examName)
    }

    companion object {
        /**
         * The args become the fragment's arguments, from which the base class reads "pageBundle"
         * once the view exists.
         */
        fun newInstance(args: Bundle): SubjectDrariRoFragment = SubjectDrariRoFragment().apply { arguments = args }
    }
}

/*
 * Binds the shared tab list to the view model's practiceData; when the base class asks for a load,
 * only the chapter request is passed on, to getPracticeData.
 */
package com.dornerio.study_module.ui.subjectScreen

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.study.tabs.SubjectTabViewModel
import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.network.RequestResult

/** The subject page's practice tab. */
class SubjectPracticeFragment : SubjectTabListFragment() {

    override fun tabData(viewModel: SubjectTabViewModel): MutableLiveData<RequestResult<Any>> = viewModel.practiceData

    override fun load(viewModel: SubjectTabViewModel, request: ChapterRequest, examName: String) {
        viewModel.getPracticeData(request)
    }

    companion object {
        /**
         * The args become the fragment's arguments, from which the base class reads "pageBundle"
         * once the view exists.
         */
        fun newInstance(args: Bundle): SubjectPracticeFragment = SubjectPracticeFragment().apply { arguments = args }
    }
}

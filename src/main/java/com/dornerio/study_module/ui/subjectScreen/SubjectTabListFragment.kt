package com.dornerio.study_module.ui.subjectScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradelin.StudyLandingAdapter
import app.galvevan.search.SubjectRepository
import app.paging.ViewModelFactory
import app.study.tabs.SubjectTabViewModel
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.galveVan.bundle.SubjectLessonsBundle
import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.network.RequestResult

/**
 * One tab of the subject page: reads the subject from the "pageBundle" argument, asks the subject
 * page's view model (shared with [SubjectFragment]) for the tab's items and lists them with the
 * study tab's landing adapter, which holds the rows the tabs build (chapter cards, practice summary).
 */
abstract class SubjectTabListFragment : BaseFragment() {

    protected lateinit var viewModel: SubjectTabViewModel
    private var adapter: StudyLandingAdapter? = null
    protected var pageBundle: SubjectLessonsBundle? = null

    /** Where the view model posts this tab's items. */
    protected abstract fun tabData(viewModel: SubjectTabViewModel): MutableLiveData<RequestResult<Any>>

    /** Starts loading this tab's items for [request]. */
    protected abstract fun load(viewModel: SubjectTabViewModel, request: ChapterRequest, examName: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageBundle = arguments?.getParcelable("pageBundle")
        viewModel = ViewModelProvider(requireParentFragment(), ViewModelFactory(SubjectTabViewModel::class) {
            SubjectTabViewModel(SubjectRepository(resources))
        })[SubjectTabViewModel::class.java]
        adapter = StudyLandingAdapter(requireContext(), parentFragmentManager, null, requireActivity(), pageListener = viewModel)
        (view as RecyclerView).adapter = adapter
        tabData(viewModel).observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.Success) {
                adapter?.submitList((result.data as? List<*>)?.filterNotNull()?.toMutableList())
            }
        }
        val bundle = pageBundle ?: return
        load(viewModel, ChapterRequest(subjectId = bundle.subjectId, singleScreen = bundle.singleScreen), bundle.examName)
    }
}

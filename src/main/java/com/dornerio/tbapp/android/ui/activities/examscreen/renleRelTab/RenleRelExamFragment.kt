/*
 * Shows the list for one exam in a RecyclerView and switches it between list, loading,
 * network-error and server-error views. The exam id comes from the fragment arguments, and when it
 * is non-empty the view model is asked to fetch. Its three LiveData streams drive the screen. List
 * updates create the adapter on first use and submit the list while keeping the scroll position.
 * Errors pick a network or server message by checking connectivity. Loading events show the
 * placeholder. The factory gives each use case its own MasterclassSeriesRepoImpl instance.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.renleRelTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RecyclerSuggestionBinding
import app.liveclass.viewmodel.LiveClassExamViewModel
import app.masterclass.remind.GetMasterclassLessonsUseCase
import app.masterclass.remind.GetSeriesTitleUseCase
import app.masterclass.selection.MasterclassSeriesRepoImpl
import app.ui3.ToastUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.network.NetworkUtils2
import renlerel.usecase.RenleRelExamDataUseCase
import renlerel.usecase.MasterclassLessonsByTargetIdUseCase
import app.paging.ViewModelFactory
import liveclassadapter.ExamListAdapter

class RenleRelExamFragment : BaseFragment() {
    lateinit var binding: RecyclerSuggestionBinding
    private lateinit var adapter: ExamListAdapter

    /**
     * viewModels keeps the instance for the fragment's lifetime, so the factory runs only when
     * none exists yet, and a recreated view reuses the same view model.
     */
    private val viewModel: LiveClassExamViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory(LiveClassExamViewModel::class) {
                LiveClassExamViewModel(
                    getMasterclassLessonsByTargetIdUseCase = MasterclassLessonsByTargetIdUseCase(
                        GetMasterclassLessonsUseCase(MasterclassSeriesRepoImpl())
                    ),
                    getRenleRelExamDataUseCase = RenleRelExamDataUseCase(
                        getMasterclassLessonsByTargetIdUseCase = MasterclassLessonsByTargetIdUseCase(
                            GetMasterclassLessonsUseCase(MasterclassSeriesRepoImpl())
                        )
                    ),
                    getCurrentGroupTagUseCase = GetSeriesTitleUseCase(MasterclassSeriesRepoImpl())
                )
            }
        }
    )

    /**
     * Stays empty when no id was passed; then no fetch happens and no adapter is created.
     */
    private var examId: String = ""

    companion object Factory {
        fun newInstance(bundle: Bundle) = RenleRelExamFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_classes_exam, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Runs first because both the fetch guard below and adapter creation in initAdapter depend
        // on examId.
        readExamId()
        initRV()
        initViewModelObservers()

        if (examId.isNotEmpty()) {
            viewModel.fetchRenleRel(examId)
        }
    }

    private fun initAdapter(it: Any?) {
        // The adapter is built once and reused for every later list update.
        if (!::adapter.isInitialized) {
            if (examId.isNotEmpty()) {
                adapter = ExamListAdapter(
                    requireContext(),
                    "Live Classes Exam",
                    viewModel,
                    examId
                )
            }
        }

        @Suppress("UNCHECKED_CAST")
        val updatedList = (it as ArrayList<Any>)
        // On each update the list is submitted first, and then this fragment's adapter is set on
        // the RecyclerView.
        binding.itemList.apply {
            submitListPreservingScroll(updatedList, this)
            adapter = this@RenleRelExamFragment.adapter
        }
    }

    // Submits the new list and restores the first visible item and its offset afterwards.
    private fun submitListPreservingScroll(list: List<Any>, view: RecyclerView) {
        // Without a LinearLayoutManager nothing is submitted at all.
        val manager = view.layoutManager as? LinearLayoutManager
        if (manager != null) {
            val position = manager.findFirstVisibleItemPosition()
            // Example: the first visible item is 4, its top is at 10px and paddingTop is 40px, so
            // the offset is -30. scrollToPositionWithOffset then puts item 4 back 30px above the
            // padded edge. With no children the offset is 0.
            val offset = view.getChildAt(0)?.let { it.top - view.paddingTop } ?: 0
            adapter.submitList(list)
            manager.scrollToPositionWithOffset(position, offset)
        }
    }

    private fun initRV() {
        binding.itemList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    private fun initViewModelObservers() {
        viewModel.examListLiveData.observe(viewLifecycleOwner) { showItems(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showError(it) }
        // The emitted value is ignored; any emission switches to the loading view.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading() }
    }

    private fun showItems(list: List<Any?>?) {
        initAdapter(list)
        hideLoading()
    }

    /**
     * These four methods each leave exactly one view visible: the list here, suggestionView while
     * loading, footerView for network errors and headerView for server errors.
     */
    private fun hideLoading() {
        binding.footerView.root.visibility = View.GONE
        binding.headerView.root.visibility = View.GONE
        binding.suggestionView.root.visibility = View.GONE
        binding.itemList.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.footerView.root.visibility = View.GONE
        binding.headerView.root.visibility = View.GONE
        binding.suggestionView.root.visibility = View.VISIBLE
        binding.itemList.visibility = View.GONE
    }

    private fun showError(error: String?) {
        // Connectivity is checked when the error arrives, so an error counts as a network error
        // only if the device is offline at that moment.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(error)
        else onNetworkError()
    }

    private fun onNetworkError() {
        binding.footerView.root.visibility = View.VISIBLE
        binding.headerView.root.visibility = View.GONE
        binding.suggestionView.root.visibility = View.GONE
        binding.itemList.visibility = View.GONE
    }

    private fun onServerError(error: String?) {
        binding.footerView.root.visibility = View.GONE
        binding.headerView.root.visibility = View.VISIBLE
        binding.suggestionView.root.visibility = View.GONE
        binding.itemList.visibility = View.GONE
        ToastUtils.show(requireContext(), error)
    }

    private fun readExamId() {
        // Null arguments and a missing key both leave examId empty.
        arguments?.let {
            examId = it.getString("exam_id") ?: ""
        }
    }
}

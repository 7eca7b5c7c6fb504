/*
 * Shows one section of a test as a vertical list of questions, loaded through a view model shared
 * by the whole activity. Once the view exists, onViewCreated runs init to wire the view model,
 * list, observers and buttons, then calls fetchQuestions. Results come back through the
 * singlePageResult LiveData, and handleResult switches the screen between the shimmer placeholder,
 * the list with its agree button, and one of two error layouts. The isLoading flag starts true and
 * is cleared by hideLoading, so the shimmer appears only until the first successful load.
 */
package com.dornerio.tbapp.test.asm.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.test.ASMTestSharedViewModel
import app.test.databinding.InstructionsFooterBinding
import asm.adapter.ASMQuestionAdapter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.base.utils.ToastUtils.showSuccessToast

/**
 * Build instances with newInstance so the section number is placed in the arguments that
 * readArguments reads.
 */
class ASMTestSinglePageCompQuestionsFragment : BaseFragment() {

    /**
     * The order matters: the view model must be assigned before setupRecyclerView hands it to the
     * adapter and before observeViewModel subscribes, and binding must already be inflated by
     * onCreateView.
     */
    private fun init(){
        readArguments()
        initViewModel()
        setupRecyclerView()
        observeViewModel()
        initNetworkContainer()
        setupSaveButton()
    }

    private fun observeViewModel() {

        asmTestSharedViewModel.singlePageResult.observe(viewLifecycleOwner, { result ->
            handleResult(result)
        })
        // Each network error event redraws the list from the data the adapter already holds; the
        // event's value is not read.
        asmTestSharedViewModel.networkErrorEvent.observe(viewLifecycleOwner, { b ->
            adapter.notifyDataSetChanged()

        })
    }

    private fun handleResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showLoadingIfNeeded()
            is RequestResult.Success -> showContent()
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun showLoadingIfNeeded() {
        // After the first success has cleared isLoading, later Loading results, such as one
        // started by a retry, leave the current layout on screen.
        if (!isLoading) return
        showLoading()
    }




    private fun showContent() {

        // Questions are looked up by this fragment's section number; if the map has no entry, the
        // list is left as it was but loading is still hidden.
        asmTestSharedViewModel.sectionQuestions[sectionNumber]?.apply {
            adapter.submitList(this)
        }
        hideLoading()
    }

    private fun handleError(e: RequestResult.Error<Any>) {
        val exception = e.throwable
        // The error layout depends on connectivity at the moment the error is handled, not on the
        // type of the exception.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(exception)
        } else {
            onNetworkError(exception)
        }
    }


    private fun readArguments() {
        arguments?.apply {
            // getInt returns 0 when the key is absent, which matches the field's default of
            // section 0.
            sectionNumber = getInt(SECTION_NUMBER)
        }
    }


    private lateinit var binding: InstructionsFooterBinding
    private var sectionNumber: Int = 0
    private lateinit var asmTestSharedViewModel: ASMTestSharedViewModel
    private lateinit var adapter: ASMQuestionAdapter
    private var isLoading: Boolean = true
    private fun initNetworkContainer() {
        binding.emptyState.retryButton.setOnDebouncedClickListener { retry() }
        binding.toolbar.retryButton.setOnDebouncedClickListener { retry() }

    }

    private fun initViewModel() {
        // Scoping to the activity gives every fragment in the same activity the same view model
        // and its cached section data.
        asmTestSharedViewModel =
            ViewModelProvider(requireActivity()).get(ASMTestSharedViewModel::class.java)

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_asm_test_single_page_comp_questions_layout,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchQuestions()

    }

    private fun onNetworkError(e: Throwable) {

        e.printStackTrace()
        binding.shimmerLoading.root.visibility = View.GONE
        binding.emptyState.root.visibility = View.VISIBLE
        binding.toolbar.root.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.emptyState.retryLayout);
        showSuccessToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))

    }

    private fun onServerError(e: Throwable) {
        binding.shimmerLoading.root.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
        binding.toolbar.root.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(binding.toolbar.emptyStateRoot);
        // The toast text is built by NetworkUtils2 from the throwable.
        val throwableDetails = NetworkUtils2.getThrowableDetails(requireContext(), e)
        showSuccessToast(requireContext(), throwableDetails)


    }

    companion object {
        private const val SECTION_NUMBER = "section_number"

        /**
         * The section number travels in the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(sectionNumber: Int): ASMTestSinglePageCompQuestionsFragment {
            val fragment = ASMTestSinglePageCompQuestionsFragment()
            val bundle = Bundle()
            bundle.putInt(SECTION_NUMBER, sectionNumber)

            fragment.arguments = bundle

            return fragment
        }

    }

    private fun retry() {
        fetchQuestions()
    }

    private fun showLoading() {
        binding.shimmerLoading.root.visibility = View.VISIBLE
        binding.emptyState.root.visibility = View.GONE
        binding.toolbar.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun hideLoading() {
        /** We are done with the loading det so setting it to false*/
        isLoading = false
        binding.shimmerLoading.root.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
        binding.toolbar.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.agreeButton.visibility = View.VISIBLE
    }



    private fun setupSaveButton() {
        binding.agreeButton.setOnDebouncedClickListener {
            ToastUtils.showLongToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.answers_saved))
        }
    }

    private fun fetchQuestions() {
        // If the fetched count differs from the total, the whole section is requested as the range
        // 0 to total; for example, a total of 20 with 5 fetched calls load with 0 and 20. If the
        // section details are missing, both counts fall back to 0, so no request is made and the
        // adapter is only redrawn.
        val total = asmTestSharedViewModel.getSectionDetails(sectionNumber)?.totalQuestionsCount ?: 0
        if ((asmTestSharedViewModel.getSectionDetails(sectionNumber)?.questionsFetchedCount ?: 0) != total) {
            asmTestSharedViewModel.loadSinglePageCompQuestions(
                sectionNumber,
                0,
                total
            )
        } else {

            adapter.notifyDataSetChanged()
        }

    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter is kept across view recreation, so it is created only once per fragment
        // instance and attached to every new binding.
        if (!::adapter.isInitialized) {
            // The second adapter argument is passed as null.
            adapter = ASMQuestionAdapter(asmTestSharedViewModel, null)
        }
        binding.recyclerView.adapter = adapter

    }



}

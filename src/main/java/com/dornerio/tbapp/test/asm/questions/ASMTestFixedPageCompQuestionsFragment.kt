/*
 * Shows one section of a timed test as a series of comprehension pages, each split into a
 * comprehension list and a questions list whose widths come from the page's settings. Page
 * metadata comes from the activity-scoped shared view model. The first visit to a page asks that
 * view model to start a countdown timer for the page's question range, and the content arrives
 * later through resumeResult, which handleResult sends to bindDetails or to the error views. Pages
 * already visited are redrawn from the view model's fixedPageDetails cache instead. currentIndex
 * and visitedPositions live on the fragment instance, so they survive view recreation.
 */
package com.dornerio.tbapp.test.asm.questions

import asm.adapter.ASMQuestionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.tests.asm.CompDetail
import com.dornerio.tbapp.models.tests.asm.customClasses.FixedPageCompQuestionDetails
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import app.test.databinding.ListScreenBindingBase
import com.dornerio.tbapp.base_question.AnswerEvaluator
import app.test.ASMTestSharedViewModel

class ASMTestFixedPageCompQuestionsFragment : BaseFragment() {
    companion object {
        private const val SECTION_NUMBER_KEY = "section_number"

        /**
         * Puts the section number in the arguments bundle, which Android restores when it
         * recreates the fragment, so readArguments finds it on every init.
         */
        fun newInstance(sectionNumber: Int) = ASMTestFixedPageCompQuestionsFragment().apply {
            val bundle = Bundle()
            bundle.putInt(SECTION_NUMBER_KEY, sectionNumber)
            arguments = bundle
        }
    }

    private lateinit var binding: ListScreenBindingBase
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var sectionNumber = 0
    private lateinit var asmTestSharedViewModel: ASMTestSharedViewModel
    private lateinit var questionsAdapter: ASMQuestionAdapter
    private lateinit var compAdapter: ASMQuestionAdapter
    /**
     * Stays empty when the view model has no details for the section; then showNextPage finds no
     * next page and nothing is requested.
     */
    private var compDetails: List<CompDetail> = mutableListOf()
    /**
     * -1 means no page has been opened yet; otherwise it is the index into compDetails of the page
     * on screen.
     */
    private var currentIndex = -1
    /**
     * Indexes of pages opened through the first branch of showNextPage. A page listed here is
     * redrawn from the cache and its timer is not started again; retry removes an entry to force a
     * reload.
     */
    private var visitedPositions = mutableListOf<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.test.R.layout.fragment_asm_test_fixed_page_comp_questions_layout, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // On a recreated view the index steps back one so that showNextPage lands on the same page
        // through its visited branch. From 2 it drops to 1, page 2 is found in visitedPositions,
        // its cached lists are submitted and the index returns to 2. On first creation it stays -1
        // and page 0 is opened.
        if (currentIndex >= 0) currentIndex--
        loadSectionData()
    }

    private fun loadSectionData() {
        asmTestSharedViewModel.getSectionDetails(sectionNumber)?.compDetails?.let {
            compDetails = it
        }
        showNextPage()
        // With a single page, the save button keeps the visibility the layout gives it.
        if (compDetails.size > 1) binding.retryButton.visibility = View.VISIBLE
    }

    private fun setupRecyclerViews() {
        binding.secondaryList.layoutManager = HorizontalScrollLinearLayout(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.primaryList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // Disable animations for the secondary list
        binding.secondaryList.itemAnimator = null

        // The adapters survive view recreation because the fragment instance keeps them, so on a
        // new view they are created only once. Every new view attaches them to its lists.
        if (!::questionsAdapter.isInitialized) {
            // Both adapters are created under the one check on questionsAdapter, so they are
            // always initialized together.
            questionsAdapter = ASMQuestionAdapter(asmTestSharedViewModel, null)

            compAdapter = ASMQuestionAdapter(asmTestSharedViewModel, null)
        }
        binding.secondaryList.adapter = questionsAdapter
        binding.primaryList.adapter = compAdapter
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they are dropped with the view and each new
        // view registers its own. LiveData hands its latest value to a new active observer, so a
        // recreated view can receive the last result again.
        asmTestSharedViewModel.resumeResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        asmTestSharedViewModel.networkErrorEvent.observe(viewLifecycleOwner) {
            // A network error event only redraws the question list; the error views are driven by
            // resumeResult.
            questionsAdapter.notifyDataSetChanged()
        }
    }

    private fun showNextPage() {
        // The next page has not been opened yet, so its content must be requested.
        if (currentIndex < compDetails.size - 1 && !visitedPositions.contains(currentIndex + 1)) {
            binding.emptyBinding.root.visibility = View.VISIBLE
            binding.secondaryList.visibility = View.INVISIBLE
            binding.primaryList.visibility = View.INVISIBLE
            binding.headerDivider.visibility = View.INVISIBLE

            // The start is turned into a zero-based offset and the size counts from it. With from
            // 3 and to 7, the offset is 2 and the size is 7 - 2 = 5. A missing start gives 0 and a
            // missing end gives 100.
            val compQuesFromParsed = (compDetails[currentIndex + 1].compQuesFrom)?.toInt()?.minus(1)
                ?: 0
            val sectionSize = compDetails[currentIndex + 1].compQuesTo?.toInt()?.minus(compQuesFromParsed)
                ?: 100
            applyComprehensionWidth(compDetails[currentIndex + 1].comprehensionSizeApp)
            // The index is advanced before the timer starts, so when the result arrives
            // bindDetails reads the lists at the new page's index.
            currentIndex++
            visitedPositions.add(currentIndex)
            asmTestSharedViewModel.repository.setCurrentCompIndex(currentIndex)
            asmTestSharedViewModel.startCountDownTimer(
                sectionNumber,
                compQuesFromParsed,
                sectionSize
            )
            if (currentIndex!=0){
                binding.backImage.visibility=View.VISIBLE
            }
            // On the last page the button label becomes save.
            if (currentIndex == compDetails.size - 1) {
                binding.retryButton.text = getString(com.dornerio.tbapp.resource_module.R.string.save)
            }
        } else if (currentIndex < compDetails.size - 1 && visitedPositions.contains(currentIndex + 1)) {
            val compList = asmTestSharedViewModel.fixedPageDetails[sectionNumber]?.compList?.getOrNull(currentIndex + 1) ?: mutableListOf()
            val questionsList = asmTestSharedViewModel.fixedPageDetails[sectionNumber]?.questionsList?.getOrNull(currentIndex + 1) ?: mutableListOf()
            applyComprehensionWidth(compDetails[currentIndex + 1].comprehensionSizeApp)
            compAdapter.submitList(compList)
            questionsAdapter.submitList(questionsList)
            resetScrollPositions()
            currentIndex++
            if (currentIndex==0){
                binding.backImage.visibility=View.GONE
            }else {
                binding.backImage.visibility=View.VISIBLE
            }
            if (currentIndex == compDetails.size - 1) {
                binding.retryButton.text = getString(com.dornerio.tbapp.resource_module.R.string.save)
            }else {
                binding.retryButton.text = getString(com.dornerio.tbapp.resource_module.R.string.save_next)
            }
        }
    }

    private fun showPreviousPage() {
        // Nothing happens on page 0. Otherwise the earlier page is read from the cache at
        // currentIndex - 1, falling back to empty lists.
        if (currentIndex > 0) {
            val compList = asmTestSharedViewModel.fixedPageDetails[sectionNumber]?.compList?.getOrNull(currentIndex - 1) ?: mutableListOf()
            val questionsList = asmTestSharedViewModel.fixedPageDetails[sectionNumber]?.questionsList?.getOrNull(currentIndex - 1) ?: mutableListOf()
            applyComprehensionWidth(compDetails[currentIndex - 1].comprehensionSizeApp)
            compAdapter.submitList(compList)
            questionsAdapter.submitList(questionsList)
            hideLoading()
            resetScrollPositions()
            // Leaving page 1 means arriving at page 0, which shows no back arrow.
            if (currentIndex==1){
                binding.backImage.visibility=View.GONE
            }
            // A page before the current one always has a following page, so the label is always
            // save_next here.
            binding.retryButton.text = getString(com.dornerio.tbapp.resource_module.R.string.save_next)
            currentIndex--
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoadingState()
            is RequestResult.Success<*> -> {
                ((result.data as HashMap<Int, FixedPageCompQuestionDetails>)[sectionNumber])?.let {
                    bindDetails(it)
                }
            }
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val error = result.error
        // Availability is checked when the error arrives. With a network, the failure is shown as
        // a server error in the header view; without one, the footer network view is shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    private fun showLoadingState() {
        showLoading()
    }

    private fun bindDetails(response: FixedPageCompQuestionDetails) {
        // Needs currentIndex to be a valid index into both lists of the response. showNextPage has
        // already moved it to the requested page.
        compAdapter.submitList(response.compList[currentIndex])
        questionsAdapter.submitList(response.questionsList[currentIndex])
        hideLoading()
        resetScrollPositions()
    }

    private fun resetScrollPositions() {
        // Each newly shown page starts both lists at their first item.
        binding.primaryList.layoutManager?.scrollToPosition(0)
        binding.secondaryList.layoutManager?.scrollToPosition(0)
    }

    private fun applyComprehensionWidth(comprehensionWidth: Int?) {
        // The argument is the right share in percent. With 60 and a 1080-pixel screen, the left
        // share is 40%, or 432 pixels, and the right list gets 1080 - 432 - 1 = 647. A null or
        // non-positive value gives a 50/50 split.
        val leftPercentage = if (comprehensionWidth != null && comprehensionWidth > 0) 100 - comprehensionWidth else 50
        val screenWidth = UiUtils.getScreenWidth(requireContext())
        val leftWidth = (leftPercentage * screenWidth) / 100
        val params = binding.chipScroll.layoutParams as ConstraintLayout.LayoutParams
        params.width = leftWidth
        binding.chipScroll.layoutParams = params
        binding.secondaryList.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val params2 = binding.primaryList.layoutParams as ConstraintLayout.LayoutParams
        // One pixel is taken off the right share, so the two widths add up to one less than the
        // screen width.
        params2.width = screenWidth - leftWidth - 1
        binding.primaryList.layoutParams = params2
    }

    private fun hideLoading() {
        // Hides the placeholder and both error containers, then shows both lists and the divider.
        binding.emptyBinding.root.visibility = View.GONE
        binding.footerBinding.root.visibility = View.GONE
        binding.headerBinding.root.visibility = View.GONE
        binding.secondaryList.visibility = View.VISIBLE
        binding.primaryList.visibility = View.VISIBLE
        binding.headerDivider.visibility = View.VISIBLE
    }

    private fun init() {
        // Order matters: the section number is read before any loading, and the view model must
        // exist before the adapters are built. The adapters must exist before the network-error
        // observer can call questionsAdapter.
        readArguments()
        initViewModel() // Ensure ViewModel is initialized
        setupRecyclerViews()
        observeViewModel()
        initNetworkContainer()
        setupButtons()
    }

    private fun initNetworkContainer() {
        binding.footerBinding.retryButton.setDebouncedClickListener(onClick = {
            retry()
        })
        binding.headerBinding.retryButton.setDebouncedClickListener(onClick = {
            retry()
        })
    }

    private fun initViewModel() {
        // Scoped to the activity, so the fragments of one activity share it and it outlives this
        // fragment's recreation.
        asmTestSharedViewModel = ViewModelProvider(requireActivity()).get(ASMTestSharedViewModel::class.java)
    }

    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()

        binding.emptyBinding.root.visibility = View.GONE
        // The footer container is used for connectivity failures, with a fixed network_not_found
        // message.
        binding.footerBinding.root.visibility = View.VISIBLE
        binding.headerBinding.root.visibility = View.GONE
        binding.footerBinding.retryLayout.fadeInIfPresent()
        AnswerEvaluator.showMessage(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(error: Throwable) {
        binding.emptyBinding.root.visibility = View.GONE
        binding.footerBinding.root.visibility = View.GONE
        // The header container is used for server failures, with a message built from the
        // throwable.
        binding.headerBinding.root.visibility = View.VISIBLE
        binding.headerBinding.emptyStateRoot.fadeInIfPresent()
        val message = NetworkUtils2.getThrowableDetails(requireContext(), error)
        AnswerEvaluator.showMessage(requireContext(), message)
    }

    /**
     * Retry opens the current page again as an unvisited page, so its content is loaded again.
     */
    private fun retry() {
        // With no page open yet, retry reloads the section from its first page.
        if (currentIndex < 0) {
            loadSectionData()
            return
        }
        visitedPositions.remove(currentIndex)
        // On page 2, entry 2 is removed and the index drops to 1. showNextPage then takes the
        // unvisited branch for page 2, showing the loading view and starting its timer again.
        currentIndex--
        showNextPage()
    }

    private fun showLoading() {
        // Uses GONE for the lists, while showNextPage uses INVISIBLE, which keeps their layout
        // space.
        binding.emptyBinding.root.visibility = View.VISIBLE
        binding.footerBinding.root.visibility = View.GONE
        binding.headerBinding.root.visibility = View.GONE
        binding.secondaryList.visibility = View.GONE
        binding.primaryList.visibility = View.GONE
        binding.headerDivider.visibility = View.GONE
    }

    private fun readArguments() {
        arguments?.let {
            sectionNumber = it.getInt(SECTION_NUMBER_KEY)
        }
    }

    private fun setupButtons() {
        // On the last page neither branch of showNextPage applies, so a press only shows the
        // toast.
        binding.retryButton.setDebouncedClickListener(onClick = {
            ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.answers_saved))
            showNextPage()
        })

        // The back arrow is shown only after leaving page 0 and hidden again on returning to it.
        binding.backImage.setDebouncedClickListener(onClick = {
            showPreviousPage()
        })
    }
}

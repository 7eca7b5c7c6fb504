/*
 * Shows a doubt's images as a swipeable full-screen pager. Depending on the start extras, it also
 * offers an answer button or like/dislike review controls. After the activity is created, init
 * reads the parcelled extras, builds one page per image URL and sets up the buttons. It also
 * copies the extras into doubtItem and starts observing the view model's result. Clicking like or
 * dislike sends a review through the view model. A successful result hides the moderator actions,
 * may record analytics and posts an EventBus event. The click handlers set the analyticsEnabled
 * and isAnswerMode flags, which shape that later analytics call.
 */
package com.dornerio.tbapp.base_doubt.doubtPreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import app.analytics.SessionState
import app.doubt.binding.ImagePreviewBinding
import app.analytics.events.DoubtModeratorEvaluationEvent
import app.doubts.ui2.AnalyticsEvent

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base_doubt.misc.DoubtModEvaluationBottomSheetFragment
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import com.dornerio.tbapp.models.exam.examScreen.StringUtil
import com.dornerio.tbapp.models.misc.AppPostNetworkResponse
import com.dornerio.tbapp.models.misc.Details
import com.dornerio.tbapp.models.params.AddAnswerActivityParams
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.resource_module.R

import app.paging.ViewModelFactory

import de.greenrobot.event.EventBus

import dispatcher.AnalyticsDispatcher

import pager.PageFragmentAdapter
import pager.ZoomOutPageTransformer

import viewmodel.DoubtImagesViewModel

class DoubtImagesFragment : BaseFragment() {

    private lateinit var binding: ImagePreviewBinding

    /**
     * The view model is scoped to this fragment and built through the factory with a new
     * DoubtsRepo.
     */
    private val viewModel by viewModels<DoubtImagesViewModel>(factoryProducer = {
        ViewModelFactory(DoubtImagesViewModel::class) {
            DoubtImagesViewModel(DoubtsRepo())
        }
    })

    /**
     * Stays null when the arguments hold no "start_extras". Every reader then falls back to no
     * images, no initial page and no counter text.
     */
    private var startExtras: DoubtsImagesPreviewActivity.ImagePreviewStartExtras? = null

    private lateinit var adapter: PageFragmentAdapter

    /**
     * Filled from the extras once, then shared by the review, best-answer and analytics calls.
     */
    private val doubtItem = DoubtItemViewType()

    /**
     * A like that opens the evaluation sheet sets this to false. Nothing here sets it back, so
     * later successes skip tracking.
     */
    private var analyticsEnabled = true
    /**
     * Like sets this to false and dislike to true. It later becomes retryCount 1 or 0 in the
     * analytics event.
     */
    private var isAnswerMode = false

    /**
     * Gets one identical title per image each time buildTitles runs.
     */
    private val titles = mutableListOf<String>()

    companion object {
        fun newInstance(args: Bundle) = DoubtImagesFragment().apply {
            arguments = args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, com.dornerio.tbapp.base_doubt.R.layout.image_preview_fragment, container, false
        )
        return binding.root
    }

    private fun registerListeners() {
        binding.imagePreviewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // ViewPager2 positions start at zero, so the first of three pages shows "1 / 3
                // Images".
                setPageCounter(position = position + 1)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Not used
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun readArguments() {
        arguments?.apply {
            // The surrounding null check keeps requireArguments from throwing when no arguments
            // were set.
            startExtras = requireArguments().getParcelable("start_extras")
        }
    }

    private fun initAdapter() {
        // Every page fragment is created up front, one per URL, and hosted by the child fragment
        // manager.
        adapter = PageFragmentAdapter(
            childFragmentManager,
            lifecycle,
            createPageFragments()
        )
        buildTitles()
        binding.imagePreviewPager.setPageTransformer(ZoomOutPageTransformer())
        binding.imagePreviewPager.adapter = adapter
        // The callback is registered after the adapter is attached, so later page selections keep
        // the counter in step.
        registerListeners()
    }

    private fun createPageFragments(): List<Fragment> {
        val fragments = arrayListOf<Fragment>()
        getImageUrls().forEach { url ->
            fragments.add(DoubtImagePreviewFragment.newInstance(url))
        }
        return fragments
    }

    private fun getImageUrls(): List<String> {
        return if (startExtras != null) {
            startExtras!!.images
        } else {
            listOf()
        }
    }

    private fun buildTitles(): List<String> {
        getImageUrls().forEach { _ ->
            titles.add(getString(R.string.all_doubts_title))
        }

        return titles
    }

    private fun populateDoubtItem() {
        doubtItem.id = startExtras?.doubtId
        doubtItem.answerId = startExtras?.answerId
        doubtItem.entityType = startExtras?.entityType
        doubtItem.details = Details(images = startExtras?.images)
        // Missing extras fall back to false.
        doubtItem.isFromExamScreen = startExtras?.isFromExamScreen ?: false
    }

    private fun initViews() {

        // The label resource is chosen by StringUtil.stringSwitcher with the exam-screen flag,
        // which counts only when it is exactly true.
        binding.submitButton.text = getString(
            StringUtil.stringSwitcher(R.string.answer_doubt, startExtras?.isFromExamScreen == true)
        )
        // The button starts hidden and is shown only when answering is allowed. Otherwise, for the
        // user's own doubt, moderator actions appear only when requireReview and isModeratorAns
        // are both true.
        binding.submitButton.visibility = View.GONE

        if (startExtras != null) {
            if (startExtras!!.allowAnswering) {
                binding.submitButton.visibility = View.VISIBLE
            } else if (startExtras!!.isMyDoubt) {
                val requireReview = startExtras!!.requireReview
                if (requireReview == true && startExtras!!.isModeratorAns == true) {
                    binding.solutionLayout.moderatorActions.visibility = View.VISIBLE
                }
            }
        }

        // The counter starts at 1 before jumping to the active position. That jump fires
        // onPageSelected, which corrects the counter.
        setPageCounter(position = 1)
        setInitialPage()
        binding.backImageView.setOnClickListener { activity?.finish() }
        binding.submitButton.setOnClickListener { openAddAnswer() }
        binding.solutionLayout.likeButton.setOnClickListener { onLikeClicked() }
        binding.solutionLayout.dislikeButton.setOnClickListener { onDislikeClicked() }
    }

    /**
     * Sends AddAnswerActivityParams built from the extras through AnalyticsDispatcher and then
     * closes the host activity. With null extras, the click does nothing.
     */
    private fun openAddAnswer() {
        startExtras?.apply {
            AnalyticsDispatcher.dispatch(
                requireContext() to AddAnswerActivityParams(
                    doubtBundle = DoubtBundle(
                        productId = productId,
                        doubtId = doubtId,
                        userName = userName,
                        isMyDoubt = isMyDoubt,
                        filterId = filterId,
                        subjectId = subjectId,
                        fromSingleDoubtView = fromSingleDoubtView,
                        fromDashboard = fromDashboard,
                        isFromExamScreen = isFromExamScreen,
                        subjectName = subject
                    )
                )
            )
            requireActivity().finish()
        }

    }

    private fun observeResult() {
        viewModel.result.observe(viewLifecycleOwner) { handleResult(it) }
    }

    /**
     * readArguments must run first because every later step reads startExtras. doubtItem is filled
     * before any click can submit it.
     */
    private fun init() {
        readArguments()
        initAdapter()
        initViews()
        populateDoubtItem()
        observeResult()
    }

    /**
     * With no images, this does nothing and leaves the counter text unchanged.
     */
    private fun setPageCounter(position: Int) {
        if (getImageUrls().isNotEmpty()) {
            val imageCounter = "$position / ${getImageUrls().size} Images"
            binding.imagesCounterText.text = imageCounter
        }
    }

    private fun setInitialPage() {
        if (startExtras != null) {
            binding.imagePreviewPager.setCurrentItem(startExtras!!.activePosition, true)
        }
    }

    /**
     * By this point onCreateView has set the binding, so init can use the views and
     * viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initialise with the argument data and launch preview
        init()
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> showError()
        }
    }

    private fun showLoading() {
        // No loading state is shown on this screen
    }

    private fun showError() {
        // No error state is shown on this screen
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        binding.solutionLayout.moderatorActions.visibility = View.GONE
        // The success data is cast to AppPostNetworkResponse. Analytics runs only on this exact
        // message, while the EventBus event is posted on every success.
        if ((result.data as AppPostNetworkResponse).message == "Answer successfully updated")
            trackAnswerFeedback(doubtItem)
        EventBus.getDefault().post(AnalyticsEvent("post_answer_feedback"))
    }

    private fun onLikeClicked() {
        isAnswerMode = false
        // For any entity type other than "global", the evaluation sheet opens and tracking is
        // switched off before the review is sent.
        if (doubtItem.entityType != "global") {
            showEvaluationSheet(doubtItem)
            analyticsEnabled = false
        }
        submitReview(doubtItem, true.toString())
    }

    private fun onDislikeClicked() {
        isAnswerMode = true
        submitReview(doubtItem, false.toString())
        // The best answer is marked only when isBestAnswer is explicitly false. A null value skips
        // the call.
        markBestAnswer(doubtItem)
    }

    private fun markBestAnswer(item: DoubtItemViewType) {
        if (item.isBestAnswer != null && !item.isBestAnswer!!) viewModel.markBestAnswer(item)
    }

    private fun trackAnswerFeedback(item: DoubtItemViewType) {
        if (analyticsEnabled) {
            SessionState().apply {
                subtitle = item.id.toString()
                // The entity type is stringified and capitalised, so a null becomes "Null". For
                // example, "product" becomes "Product" and is then renamed "Course".
                description = item.entityType.toString().capitalize()
                if (description == "Product") description = "Course"
                // enabled is set only when images exist; otherwise it keeps the SessionState
                // default.
                if (item.details?.images != null) enabled = true
                retryCount = if (isAnswerMode) 1 else 0
                visible = false
                AnalyticsRouter.trackEvent(DoubtModeratorEvaluationEvent(this), context)
            }
        }
    }

    private fun showEvaluationSheet(item: DoubtItemViewType) {
        val bundle = Bundle()
        bundle.putBoolean("fromImage", true)
        val doubtsRepo = DoubtsRepo()
        // If the fragment has no fragment manager, the sheet is silently skipped.
        val manager = fragmentManager ?: return
        DoubtModEvaluationBottomSheetFragment.newInstance(
            bundle,
            doubtsRepo,
            item
        ).show(manager, "")
    }

    private fun submitReview(
        item: DoubtItemViewType,
        postSuccess: String
    ) {
        // A review is sent only when requireReview is exactly true. Otherwise the click sends no
        // request and no result reaches handleResult.
        if (startExtras?.requireReview == true) {
            viewModel.submitReview(
                item = item,
                views = null,
                postSuccess = postSuccess
            )
        }
    }
}

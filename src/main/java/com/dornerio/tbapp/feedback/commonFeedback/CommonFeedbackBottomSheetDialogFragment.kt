/*
 * Shows a star-rating bottom sheet that records a rating for an entity and collects checklist
 * feedback for that rating. On view creation it paints the stars for the rating from its
 * arguments, asks the view model for per-rating forms and submits that initial rating straight
 * away. Forms come back through formsLiveData as a map keyed by rating, are kept in rateFormMap,
 * and the checklist for the current rating is rendered; each checkbox adds or removes its option
 * id in selectedOptionIds. A star tap repaints the stars, re-renders the checklist and publishes
 * the rating as a fragment result. Submit builds a request from the rating, the selected ids and
 * the comment, then runs a timed thank-you and dismiss sequence.
 */
package com.dornerio.tbapp.feedback.commonFeedback

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.analytics_events.attributes.RateEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.commonFeedback.FeedbackEntity
import com.dornerio.tbapp.models.commonFeedback.Form
import com.dornerio.tbapp.models.events.EventCloseActivityAfterSuccessfulFeedback
import com.dornerio.tbapp.models.feedback.FeedbackEntityRequestBody
import com.dornerio.tbapp.models.feedback.FeedbackFormRequestParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R

import app.analytics.events.RateEvent

import de.greenrobot.event.EventBus

import app.feedback2.FeedbackEmptyHolder
import app.feedback2.FeedbackViewModel
import app.feedback2.FeedbackViewModelFactory

import app.feedback.binding.CommonFeedbackListItemBinding
import app.feedback.binding.FeedbackScreenBinding

import app.prefs.AppPrefs

/**
 * Bottom sheet that lets the user rate an entity and pick feedback options
 * for the chosen rating. A failed form load can be retried.
 */
class CommonFeedbackBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Index 0..4 holds ratingStar1..ratingStar5; null until setupStars runs, and the safe calls in
     * the star helpers then do nothing.
     */
    private var starViews: List<AppCompatImageView>? = null
    /**
     * Icon for each rating at index rating - 1, so the chosen star takes the icon for its own
     * rating.
     */
    private var starIconResIds: List<Int>? = null

    lateinit var viewModel: FeedbackViewModel
    lateinit var binding: FeedbackScreenBinding
    /**
     * Starts from the "rating" argument and is overwritten by renderForm on every star tap, so
     * submitRating sends the last tapped value.
     */
    private var rating: Int = 0
    private var extras: CommonFeedbackExtras? = null
    /**
     * Replaced as a whole on each successful load; it stays empty before that, so a submit before
     * loading sends an empty ffId.
     */
    private var rateFormMap: HashMap<Int, Form> = HashMap()
    /**
     * Set after the first "Popup" event so that trackRatingEvent reports at most one event per
     * fragment from then on.
     */
    private var popupTracked: Boolean = false
    /**
     * Option ids taken from checkbox tags as strings; cleared whenever a checklist is rebuilt or
     * the rating has no form.
     */
    private val selectedOptionIds = mutableListOf<String>()

    companion object {
        // Keys "rating" and "start_params" must match the ones readArguments reads back in
        // onCreate.
        fun create(
            extras: CommonFeedbackBottomSheetExtras
        ): CommonFeedbackBottomSheetDialogFragment {
            return CommonFeedbackBottomSheetDialogFragment()
                .apply {
                    val bundle = Bundle()
                    bundle.putInt("rating", extras.rating)
                    bundle.putParcelable("start_params", extras.commonFeedbackExtras)
                    arguments = bundle
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.feedback.R.layout.common_feedback_bottomsheet,
            container,
            false
        )
        return binding.root
    }

    /**
     * Kept in a field so that onStop removes the same listener instance that onStart added.
     */
    private val expandListener = ViewTreeObserver.OnGlobalLayoutListener { expandBottomSheet() }

    override fun onStart() {
        super.onStart()
        // The listener runs on every layout pass, so the sheet is forced back to expanded whenever
        // its layout changes; onStop removes it, so starts do not stack listeners.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(expandListener)
        // While registered, greenrobot EventBus delivers FeedbackEmptyHolder to onEventMainThread.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(expandListener)
        super.onStop()
        // Unregistering here pairs with the register in onStart, so each start registers once.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: onCreate has already read rating and extras, initViews needs binding, and
        // initViewModel must run before the observe, load and submit steps that use the lateinit
        // viewModel.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
        observeViewModel()
        initClickListeners()
        loadFeedbackForm()
        // The initial rating is sent before any form loads, so it is recorded even if the user
        // never presses submit; its reply also arrives on feedbackLiveData.
        submitInitialRating(rating)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Adds the fragment with its own transaction; if commit throws IllegalStateException,
            // for example after the host saved its state, the sheet is simply not shown.
            manager.beginTransaction().add(this, tag).commit()
        } catch (ignored: IllegalStateException) {
            // Ignored
        }
    }

    // ------------------------
    // Initialization
    // ------------------------

    private fun readArguments() {
        arguments?.apply {
            // getInt returns 0 when the key is missing, and setupStars then paints no star.
            rating = getInt("rating")
            extras = getParcelable("start_params")
        }
    }

    private fun initViews() {
        showSuccessView()
        setupStars()
        showLoadingState()
        showSubmitButton()
    }

    private fun initViewModel() {
       viewModel = ViewModelProvider(
            this,
            FeedbackViewModelFactory()
        ).get(FeedbackViewModel::class.java)
    }

    private fun observeViewModel() {
        // formsLiveData emits either the loaded map or a Throwable; values of any other type are
        // ignored.
        viewModel.formsLiveData.observe(this) { response ->
            when (response) {
                is HashMap<*, *> -> onFormLoaded(response as HashMap<Int, Form>)
                is Throwable -> onFormError(response)
            }
        }
        // feedbackLiveData carries the replies to both the initial and the final submission.
        viewModel.feedbackLiveData.observe(this) { response ->
            when (response) {
                is FeedbackEntity -> onFeedbackSuccess(response)
                is Throwable -> onFeedbackFailure(response)
            }
        }
    }

    private fun initClickListeners() = binding.run {
        // Each star handler repaints the stars and re-renders the form; the retry button appears
        // only after a load error.
        ratingStar1.setOnClickListener { onStar1Click() }
        ratingStar2.setOnClickListener { onStar2Click() }
        ratingStar3.setOnClickListener { onStar3Click() }
        ratingStar4.setOnClickListener { onStar4Click() }
        ratingStar5.setOnClickListener { onStar5Click() }
        submitFeedbackButton.setOnClickListener { submitRating() }
        retryButton.setOnClickListener { retryFormLoad() }
    }

    // ------------------------
    // Rating & Feedback Actions
    // ------------------------

    /** Retry fetching form when initial load fails */
    private fun retryFormLoad() {
        loadFeedbackForm()
    }

    /** Submit feedback for the selected rating */
    private fun submitRating() {
        // The body uses the current rating and selectedOptionIds, so it reflects the last star
        // tapped and the boxes checked for that star.
        submitFeedbackEntity(buildFeedbackEntity(rating))
        showSubmittingState()
        // The button is disabled first, so the delayed thank-you and dismiss run once per submit.
        scheduleDismissSequence()
        trackRatingEvent("Popup")

        // Only a five-star submit stores the in-app review and rated-test state.
        if (rating == 5) {
            persistRatingState()
        }
    }

    /** Send initial rating immediately when sheet opens */
    private fun submitInitialRating(rating: Int) {
        // Nothing is sent when extras is null; a missing pid becomes an empty string.
        extras?.let {
            val body = FeedbackEntityRequestBody().apply {
                collection = it.getCollection()
                docId = it.getDocId()
                this.rating = rating
                pid = it.getPid() ?: ""
            }
            viewModel.submitFeedback(body)
        }
    }

    /** Render the form for the selected rating and publish the rating as a fragment result */
    private fun sendRatingResult(selectedRating: Int) {
        // Before the forms load rateFormMap is empty, so a tap then hides the checklist, loading
        // text included.
        renderForm(selectedRating, rateFormMap)
        // The parent listener must use the same request key and "SELECTED_RATING" key to read the
        // value.
        setFragmentResult(
            "CourseVideoFragmentListenerKey", bundleOf(
                "SELECTED_RATING" to selectedRating
            )
        )
    }

    // ------------------------
    // Rendering Logic
    // ------------------------

    /** Render feedback form (either entity options or predefined form) */
    private fun renderForm(rating: Int, data: HashMap<Int, Form>) {
        // Storing the rating here is what makes a later submitRating send the tapped value.
        this.rating = rating

        // extras must be present here; the "entities" collection goes through renderOptions, which
        // also calls showFormLayout, while other collections leave those views as they are.
        if (extras!!.getCollection() == "entities") {
            renderOptions(rating, data)
        } else {
            renderPredefinedForm(rating, data)
        }
    }

    /** Render form options */
    private fun renderOptions(rating: Int, data: HashMap<Int, Form>) {
        showFormLayout()

        // A rating found in the map shows its title as the heading; a rating that is absent hides
        // the whole checklist container.
        if (data.containsKey(rating)) {
            hideErrorViews()
            binding.feedbackChecklistContainer.visibility = View.VISIBLE
            binding.reasonHeadingView.visibility = View.VISIBLE
            binding.reasonHeadingView.text = data[rating]!!.title
            binding.feedbackListContainer.visibility = View.VISIBLE

            val options = data[rating]!!.options
            // With null or empty options the heading is shown, but the list and selectedOptionIds
            // keep what the previous rating rendered.
            if (options != null && options.isNotEmpty()) {
                // New checkboxes start unchecked, so clearing here prevents ids checked for
                // another rating from being submitted.
                selectedOptionIds.clear()
                binding.feedbackListContainer.removeAllViews()
                val inflater = context?.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater

                // Inflate only active options
                options.filter { it.isActive }.forEachIndexed { _, option ->
                    val itemBinding: CommonFeedbackListItemBinding = CommonFeedbackListItemBinding.inflate(
                        inflater,
                        binding.feedbackListContainer,
                        false
                    )

                    // isChecked is set before the listener is attached, so resetting it does not
                    // add or remove an id.
                    itemBinding.feedbackCheckbox.apply {
                        isChecked = false
                        text = option.text
                        // The option id travels in the tag, and the listener reads it back with
                        // toString.
                        tag = option.id

                        setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                selectedOptionIds.add(buttonView.tag.toString())
                            } else {
                                selectedOptionIds.remove(buttonView.tag.toString())
                            }
                        }
                    }

                    binding.feedbackListContainer.addView(itemBinding.root)
                }
            }
        } else {
            // No form for this rating hides the checklist and drops the previous selectedOptionIds.
            selectedOptionIds.clear()
            binding.feedbackChecklistContainer.visibility = View.GONE
        }
    }

    /** Render predefined feedback reasons (non-entity) */
    private fun renderPredefinedForm(rating: Int, data: HashMap<Int, Form>) {
        // Same rendering as renderOptions without showFormLayout, so the five-star image and
        // perfect-class view keep their state.
        if (data.containsKey(rating)) {
            hideErrorViews()
            binding.feedbackChecklistContainer.visibility = View.VISIBLE
            binding.reasonHeadingView.visibility = View.VISIBLE
            binding.reasonHeadingView.text = data[rating]!!.title
            binding.feedbackListContainer.visibility = View.VISIBLE

            val options = data[rating]!!.options
            if (options != null && options.isNotEmpty()) {
                selectedOptionIds.clear()
                binding.feedbackListContainer.removeAllViews()
                val inflater = context?.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater

                // Inactive options are skipped and get no checkbox, so their ids can never be
                // selected.
                options.filter { it.isActive }.forEachIndexed { _, option ->
                    val itemBinding: CommonFeedbackListItemBinding = CommonFeedbackListItemBinding.inflate(
                        inflater,
                        binding.feedbackListContainer,
                        false
                    )
                    itemBinding.feedbackCheckbox.apply {
                        isChecked = false
                        text = option.text
                        tag = option.id

                        setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                selectedOptionIds.add(buttonView.tag.toString())
                            } else {
                                selectedOptionIds.remove(buttonView.tag.toString())
                            }
                        }
                    }
                    binding.feedbackListContainer.addView(itemBinding.root)
                }
            }
        } else {
            selectedOptionIds.clear()
            binding.feedbackChecklistContainer.visibility = View.GONE
        }
    }

    /** Build request body to submit feedback */
    private fun buildFeedbackEntity(rating: Int): FeedbackEntityRequestBody {
        // ffId stays empty when no form is loaded for this rating.
        var ffId = ""
        val meta = ArrayList<String>()
        val pid = extras?.getPid() ?: ""

        if (rateFormMap.containsKey(rating)) ffId = rateFormMap[rating]!!.id

        // The ids are copied into a new list, so later checkbox changes do not alter a body that
        // was already built.
        if (selectedOptionIds.size > 0) {
            for (i in selectedOptionIds)
                meta.add(i)
        }
        // Only a zero-length text becomes ""; a comment of spaces is sent as typed.
        val comment = if (!TextUtils.isEmpty(binding.additionalCommentEditText.getText().toString())) binding.additionalCommentEditText.getText().toString() else ""
        val body = FeedbackEntityRequestBody().apply {
            // When extras is null every field, rating included, keeps the request body's defaults.
            extras?.let {
                collection = it.getCollection()
                docId = it.getDocId()
                this.comment = comment
                this.ffId = ffId
                mo = meta
                this.pid = pid
                this.rating = rating
            }
        }
        return body
    }

    // ------------------------
    // UI State Helpers
    // ------------------------

    private fun showLoadingState() = binding.run {
        // The heading doubles as the loading label, and the list and retry button stay hidden
        // until a result arrives.
        feedbackChecklistContainer.visibility = View.VISIBLE
        textLoaderAnimation.visibility = View.VISIBLE
        reasonHeadingView.visibility = View.VISIBLE
        reasonHeadingView.text = getString(R.string.loading)
        retryButton.visibility = View.GONE
        feedbackListContainer.visibility = View.GONE
    }

    private fun hideErrorViews() = binding.run {
        textLoaderAnimation.visibility = View.GONE
        retryButton.visibility = View.GONE
    }

    private fun showNetworkError() = binding.run {
        feedbackChecklistContainer.visibility = View.VISIBLE
        reasonHeadingView.visibility = View.VISIBLE
        // The message depends on connectivity at the time of the error: no network gives
        // network_not_found, anything else error_unable_to_connect.
        reasonHeadingView.text = if (!NetworkUtils2.isNetworkAvailable(context)) getString(R.string.network_not_found) else getString(R.string.error_unable_to_connect)
        textLoaderAnimation.visibility = View.GONE
        // Retry calls loadFeedbackForm, which brings the loading state back before fetching again.
        retryButton.visibility = View.VISIBLE
        feedbackListContainer.visibility = View.GONE
    }

    private fun showFormLayout() = binding.run {
        // Called for the "entities" path on every render, including when the checklist is then
        // hidden for a missing rating.
        feedbackChecklistContainer.visibility = View.VISIBLE
        fiveStarRatingImage.visibility = View.GONE
        additionalCommentEditText.visibility = View.VISIBLE
        perfectClassView.visibility = View.GONE
    }

    private fun showSuccessView() = binding.run {
        // Shows the rating area and hides the greeting; showThankYou later reverses the two by
        // animation.
        feedbackContainer.visibility = View.VISIBLE
        greetingContainer.visibility = View.GONE
    }

    private fun showSubmitButton() = binding.run {
        additionalCommentEditText.visibility = View.VISIBLE
        submitFeedbackButton.text = getString(R.string.submit_feedback)
    }

    private fun showSubmittingState() {
        binding.submitFeedbackButton.text = getString(R.string.submitting_feedback)
        // The button stays disabled, as nothing re-enables it before the dismiss sequence ends.
        binding.submitFeedbackButton.isEnabled = false
    }

    // ------------------------
    // Star Rating Interactions
    // ------------------------

    private fun setupStars() {
        starViews = listOf(
            binding.ratingStar1,
            binding.ratingStar2,
            binding.ratingStar3,
            binding.ratingStar4,
            binding.ratingStar5
        )

        starIconResIds = listOf(
            R.drawable.ic_poor_star_selected_svg,
            R.drawable.ic_bad_star_selected_svg,
            R.drawable.ic_avg_star_selected_svg,
            R.drawable.ic_good_star_selected_svg,
            R.drawable.ic_excellent_star_selected_svg
        )

        // Example for rating 3: updateStarFill(2) tints indices 0 and 1 mustard and puts the
        // average icon on index 2, then updateStarColors(3) greys indices 3 and 4. Rating 5 needs
        // no greying because index 4 is the last star.
        when (rating) {
            1 -> {
                updateStarFill(0)
                updateStarColors(1)
            }
            2 -> {
                updateStarFill(1)
                updateStarColors(2)
            }
            3 -> {
                updateStarFill(2)
                updateStarColors(3)
            }
            4 -> {
                updateStarFill(3)
                updateStarColors(4)
            }
            5 -> updateStarFill(4)
        }
    }

    /**
     * Each star handler applies the same painting as setupStars for its rating, then renders the
     * form and publishes the result.
     */
    private fun onStar1Click() = binding.run {
        updateStarFill(0)
        updateStarColors(1)
        sendRatingResult(1)
    }

    private fun onStar2Click() = binding.run {
        updateStarFill(1)
        updateStarColors(2)
        sendRatingResult(2)
    }

    private fun onStar3Click() = binding.run {
        updateStarFill(2)
        updateStarColors(3)
        sendRatingResult(3)
    }

    private fun onStar4Click() = binding.run {
        updateStarFill(3)
        updateStarColors(4)
        sendRatingResult(4)
    }

    private fun onStar5Click() = binding.run {
        updateStarFill(4)
        sendRatingResult(5)
    }

    /** Fill stars before the selected index and show the rating icon on the selected star */
    private fun updateStarFill(index: Int) {
        // Only the selected star gets a new image; earlier stars keep their current drawable and
        // only their tint changes, so a star that once showed a rating icon still shows that
        // shape, in mustard.
        for (i in 0 until index) {
            starViews?.get(i)?.clearColorFilter()
            starViews?.get(i)?.invalidate()

            starViews?.get(i)?.setColorFilter(
                ContextCompat.getColor(
                    starViews!![i].context, R.color.light_mustard
                ), PorterDuff.Mode.SRC_IN
            )
        }

        // Clearing the filter on the selected star lets its rating icon show in its own colours.
        starViews?.get(index)?.clearColorFilter()
        starViews?.get(index)?.invalidate()

        starIconResIds?.let {
            val iconResId = it[index]
            starViews?.get(index)?.setImageResource(iconResId)
        }
    }

    /** Grey out the stars from the given index to the last one */
    private fun updateStarColors(index: Int) {
        // The range is inclusive: updateStarColors(2) greys indices 2, 3 and 4, and
        // updateStarColors(4) greys only the last star.
        for (i in index..4) {
            starViews?.get(i)?.clearColorFilter()
            starViews?.get(i)?.setColorFilter(
                ContextCompat.getColor(
                    starViews!![i].context, R.color.light_gray_3
                ), PorterDuff.Mode.SRC_IN
            )
            starViews?.get(i)?.invalidate()
        }
    }

    // ------------------------
    // Form Loading & Callbacks
    // ------------------------

    private fun loadFeedbackForm() {
        // Every load, retries included, starts from the loading state.
        showLoadingState()
        val params = buildFormRequestParams()
        if (params != null) {
            viewModel.fetchForms(params)
        }
    }

    private fun buildFormRequestParams(): FeedbackFormRequestParams {
        // With null extras an empty params object is returned and is still passed to fetchForms.
        var params = FeedbackFormRequestParams()

        extras?.let {
            params = FeedbackFormRequestParams().apply {
                this.docId = it.getDocId()
                this.collection = it.getCollection()
                this.type = it.getType()
            }
        }
        return params
    }

    private fun onFormLoaded(formData: HashMap<Int, Form>) {
        // The form is rendered for the current rating, so a star tapped before the load finished
        // gets its own checklist.
        rateFormMap = formData
        renderForm(rating, formData)
    }

    private fun onFormError(error: Throwable) {
        // The error itself is not inspected; showNetworkError chooses its message from
        // connectivity alone.
        showNetworkError()
    }

    private fun onFeedbackSuccess(response: FeedbackEntity) {
        // This runs for both the initial and the final submission. Trace: the initial reply tracks
        // "Regular" if submit was not pressed yet; submitRating tracks "Popup" and sets
        // popupTracked, so the final reply tracks nothing.
        AppPrefs.setShouldShowRatingOnBackpress(false)
        trackRatingEvent("Regular")
    }

    private fun onFeedbackFailure(error: Throwable) {
        // Failures are ignored
    }

    // ------------------------
    // Bottom Sheet Helpers
    // ------------------------

    private fun expandBottomSheet() {
        // Called on every layout pass while started; it keeps the sheet expanded, sets a peek
        // height of 450 pixels and clears the container background to transparent.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 450
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    // ------------------------
    // Dismiss & Messaging
    // ------------------------

    private fun scheduleDismissSequence() {
        // The Handler uses the looper of the calling thread, here the click thread. Timeline:
        // thank-you at 1000 ms, greeting collapse and close event at 4000 ms, dismiss at 4500 ms.
        // The posts are not removed if the fragment leaves earlier.
        val handler = Handler()
        handler.postDelayed({ showThankYou(this@CommonFeedbackBottomSheetDialogFragment) }, 1000)
        handler.postDelayed({
            hideSuccessAndNotify(this@CommonFeedbackBottomSheetDialogFragment)
        }, 4000)
        handler.postDelayed({ dismissDialog(this@CommonFeedbackBottomSheetDialogFragment) }, 4500)
    }

    private fun showThankYou(fragment: CommonFeedbackBottomSheetDialogFragment) {
        // The isAdded check skips all view work when the fragment left before the delay ran out.
        if (fragment.isAdded && fragment.binding.dancingStarAnimation != null) {
            fragment.binding.dancingStarAnimation.playAnimation()
            fragment.binding.thanksNoteView.text = fragment.getString(R.string.thank_you)
            // Collapses the rating area and expands the greeting, the reverse of showSuccessView.
            ViewAnimationUtils.collapseWithListener(fragment.binding.feedbackContainer, null, 27)
            ViewAnimationUtils.expandWithStep(fragment.binding.greetingContainer, null, 27)
        }
    }

    private fun hideSuccessAndNotify(fragment: CommonFeedbackBottomSheetDialogFragment) {
        if (fragment.isAdded && fragment.binding.greetingContainer != null) {
            ViewAnimationUtils.collapseWithListener(fragment.binding.greetingContainer, null, 500)
            // Asks the host, through EventBus, to close after a successful feedback.
            EventBus.getDefault().post(EventCloseActivityAfterSuccessfulFeedback(true))
        }
    }

    private fun dismissDialog(fragment: CommonFeedbackBottomSheetDialogFragment) {
        // The safe call makes this a no-op when the fragment has no dialog by then.
        fragment.dialog?.dismiss()
    }

    /**
     * greenrobot EventBus matches this method by its name and calls it on the main thread; a
     * FeedbackEmptyHolder event closes the sheet.
     */
    fun onEventMainThread(event: FeedbackEmptyHolder) {
        this.dismiss()
    }

    // ------------------------
    // API Wrapper
    // ------------------------

    private fun submitFeedbackEntity(reason: FeedbackEntityRequestBody) {
        // Goes through the same view-model call as submitInitialRating, so both replies reach
        // onFeedbackSuccess.
        viewModel.submitFeedback(reason)
    }

    // ------------------------
    // Analytics
    // ------------------------

    private fun trackRatingEvent(ratingPopUp: String) {
        // Trace: a first "Regular" call reports and leaves the flag false; a "Popup" call reports
        // and sets it, and every later call reports nothing.
        if (!popupTracked) {
            extras?.let {
                AnalyticsRouter.trackEvent(
                    RateEvent(
                        RateEventAttributes(
                            it.getDocId(),
                            it.getType(),
                            it.getEntityName(),
                            ratingPopUp,
                            it.getScreen()
                        )
                    ), requireContext()
                )
            }
            if (ratingPopUp == "Popup") {
                popupTracked = true
            }
        }
    }

    /** Persist info when user gives a 5-star rating */
    private fun persistRatingState() {
        // The entity name may be null when extras is absent, and is passed on as is.
        AppPrefs.saveFiveStarRatedTestName(extras?.getEntityName())
        AppPrefs.setEligibleInAppReview(true)
        AppPrefs.setRatingGivenDateNow()
    }
}

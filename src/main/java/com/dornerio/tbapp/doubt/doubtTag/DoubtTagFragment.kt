/*
 * Lets the user pick a subject or chapter tag for a doubt whose text and attachments arrive in the
 * launch extras, then posts the doubt with that tag. When the view is created, init reads the
 * extras and fetches the activity-scoped shared view model. It then registers observers, sends a
 * draft of the doubt to the shared model and requests suggestion tags. Tag chips move between the
 * source groups (suggested, other, search, related) and one selected slot in suggestionChipGroup,
 * and selectedChip tracks what sits in that slot. Posting needs both a selected tag and a draft
 * response, because the draft supplies doubtId; a successful post tracks analytics and finishes
 * the activity.
 */
package com.dornerio.tbapp.doubt.doubtTag

import app.analytics.events.DoubtPostedEvent
import app.analytics.events.DoubtSimilarDoubtsOpenedEvent
import app.analytics.SimilarQuestionCounts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.doubt.addDoubtCategory.AddDoubtCategoryActivity.AddDoubtCategoryStartExtras
import com.dornerio.tbapp.doubt.similarDoubts.SimilarDoubtBottomSheetFragment
import com.dornerio.tbapp.models.dnd.tag.DoubtTag
import com.dornerio.tbapp.models.dnd.tag.DoubtTagHeading
import com.dornerio.tbapp.models.dnd.tag.DoubtTags
import com.dornerio.tbapp.models.doubts.OcrInfo
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.PostDoubtDetails
import com.dornerio.tbapp.models.doubts.PostDoubtDoubt
import com.dornerio.tbapp.models.doubts.PostDoubtDoubtDetails
import com.dornerio.tbapp.models.doubts.similarDoubts.DraftDoubtResponse
import com.dornerio.tbapp.models.misc.ImageConfig
import com.dornerio.tbapp.network.RequestResult
import app.doubt.databinding.DoubtSearchBaseBinding
import doubttag.DoubtTagViewModel
import app.doubts.ui2.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import de.greenrobot.event.EventBus
import app.doubt.similar.SimilarDoubtSharedViewModel
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DoubtTagFragment : BaseFragment() {

    companion object {
        /**
         * The extras go under the key "bundle", which readArguments reads back, so the two keys
         * must stay identical.
         */
        fun newInstance(doubtBundle: AddDoubtCategoryStartExtras): DoubtTagFragment {
            val args = Bundle()
            args.putParcelable("bundle", doubtBundle)
            val fragment = DoubtTagFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DoubtSearchBaseBinding
    /**
     * Scoped to this fragment through the factory in DoubtTagViewModel.Companion, unlike
     * similarDoubtViewModel, which is scoped to the activity.
     */
    private val viewModel by viewModels<DoubtTagViewModel> { DoubtTagViewModel.Companion }
    /**
     * Assigned in initViewModel5 and obtained from the activity's ViewModelProvider, so any
     * fragment of the same activity that asks for this class gets the same instance. It must be
     * set before initViewModelObservers and submitDoubt touch it.
     */
    lateinit var similarDoubtViewModel: SimilarDoubtSharedViewModel

    /**
     * Set as a side effect of buildPostBody and handed to the similar-doubts bottom sheet.
     */
    private var doubtType: String = ""
    /**
     * Stays empty until a draft response carries an id; onSubmitClicked posts with whatever value
     * it holds.
     */
    private var doubtId: String = ""
    /**
     * The chip currently shown in suggestionChipGroup; its tag holds the chosen DoubtTag, and null
     * means no tag is selected.
     */
    private var selectedChip: Chip? = null
    /**
     * Refilled by collectTagPath on submit and read again by trackDoubtPosted after the post
     * succeeds.
     */
    private val selectedTags = ArrayList<DoubtTag>()
    /**
     * The submit button needs this and hasSimilarDoubts to both be true.
     */
    private var tagSelected: Boolean = false
    /**
     * Set true on any successful draft response, even one with an empty or missing list.
     */
    private var hasSimilarDoubts: Boolean = false
    private var similarDoubtCount = 0
    /**
     * When true and the draft finds similar doubts, the bottom sheet opens without a tap.
     */
    private var showSuggestions: Boolean = false

    /**
     * Must be set from the arguments before buildPostBody runs inside init; newInstance is what
     * puts it there.
     */
    lateinit var bundle: AddDoubtCategoryStartExtras

    /**
     * Kept as fields so restorePreviousChip can reattach the listener that matches a chip's source
     * group.
     */
    private val suggestionClickListener = View.OnClickListener { view ->
        onSuggestionTagClicked(view)

    }

    /**
     * restorePreviousChip must run before selectChip, because it reads the old selectedChip that
     * selectChip then replaces. fetchSubjectChapters must come after selectChip, because it reads
     * the new selectedChip.
     */
    private fun onSuggestionTagClicked(view: View) {
        restorePreviousChip()
        val tag = view.tag as DoubtTag
        selectChip(tag)
        removeSuggestionTagView(view as Chip)
        fetchSubjectChapters()
        KeyboardUtils.hideKeyboardFromActivity(requireActivity())
        setHeadingText(true)
        tagSelected = true
        updateSubmitButton(tagSelected)
    }

    private fun onSuggestionLoading() {

    }

    private fun onSuggestionError() {

    }

    private val otherClickListener = View.OnClickListener { view ->
        onOtherTagClicked(view)

    }

    /**
     * Unlike a suggestion, an "other" tag requests no related chapters, and hideAllSections also
     * hides the submit section.
     */
    private fun onOtherTagClicked(view: View) {
        restorePreviousChip()
        val tag = view.tag as DoubtTag
        selectChip(tag)
        removeOtherTagView(view as Chip)
        KeyboardUtils.hideKeyboardFromActivity(requireActivity())
        setHeadingText(true)
        hideAllSections()
        tagSelected = true
        updateSubmitButton(tagSelected)
    }

    private val searchClickListener = View.OnClickListener { view ->
        onSearchTagClicked(view)

    }
    private val relatedClickListener = View.OnClickListener { view ->
        onRelatedTagClicked(view)

    }

    /**
     * The clicked chip is not removed from relatedTagCg; the whole related group and its heading
     * are hidden instead. Example: with subject "Physics" selected, clicking chapter "Optics"
     * returns the Physics chip to its group. createSelectedChip still sees Physics as
     * selectedChip, links it as the ancestor and labels the chip "Physics > Optics".
     */
    private fun onRelatedTagClicked(view: View) {
        restorePreviousChip()
        val tag = view.tag as DoubtTag
        selectChip(tag)
        binding.includedToolbar.relatedTagCg.isVisible = false
        binding.includedToolbar.relatedTagHeadingTv.isVisible = false
        KeyboardUtils.hideKeyboardFromActivity(requireActivity())
        setHeadingText(true)
        setSubmitSectionVisible(false)
        toggleSearchMode(false)
        tagSelected = true
        updateSubmitButton(tagSelected)
    }

    /**
     * createSelectedChip is called while selectedChip still points at the old chip, which it needs
     * for chapter ancestry; only afterwards is selectedChip replaced.
     */
    private fun selectChip(tag: DoubtTag) {
        if (selectedChip != null) {
            binding.suggestionChipGroup.removeView(selectedChip)
        }

        val newChip = createSelectedChip(tag)
        binding.suggestionChipGroup.addView(newChip)
        newChip.setOnClickListener(chipClickListener)
        selectedChip = newChip
    }


    /**
     * Builds a fresh chip for the old tag and adds it to the group named by tagType. A tagType
     * other than OTHER, SUGGESTION or SEARCH (for example RELATED) puts no chip back. The old chip
     * stays in suggestionChipGroup and selectedChip is not cleared; callers do both.
     */
    private fun restorePreviousChip() {
        selectedChip?.let { old ->
            val tag = old.tag as DoubtTag
            val restoredChip = createTagChip(tag)
            if (tag.tagType == "OTHER") {
                binding.includedToolbar.otherTagCg.addView(restoredChip)
                restoredChip.setOnClickListener(otherClickListener)
            } else if (tag.tagType == "SUGGESTION") {
                binding.includedToolbar.suggestedTagCg.addView(restoredChip)
                restoredChip.setOnClickListener(suggestionClickListener)
            } else if (tag.tagType == "SEARCH") {
                binding.includedToolbar.searchTagCg.addView(restoredChip)
                restoredChip.setOnClickListener(searchClickListener)
            }
        }
    }


    /**
     * Same as a suggestion click, and it also hides the search results and leaves search mode so
     * the selected chip shows.
     */
    private fun onSearchTagClicked(view: View) {
        restorePreviousChip() // Reset old
        val tag = view.tag as DoubtTag
        selectChip(tag)

        binding.includedToolbar.searchTagCg.isVisible = false
        binding.includedToolbar.searchTagHeadingTv.isVisible = false
        removeSearchTagView(view as Chip)
        fetchSubjectChapters()
        KeyboardUtils.hideKeyboardFromActivity(requireActivity())
        setHeadingText(true)
        toggleSearchMode(false)
        tagSelected = true
        updateSubmitButton(tagSelected)
    }


    private val chipClickListener = View.OnClickListener { view ->
        onSelectedTagClicked(view)

    }

    /**
     * Clicking the selected chip deselects it. For non-RELATED tags it first goes back to its
     * source group; either way its view is removed and selectedChip cleared. The query is cleared
     * first so updateSearchVisibility sees an empty query and shows the suggested and other groups
     * again.
     */
    private fun onSelectedTagClicked(view: View) {
        val tag = view.tag as DoubtTag

        binding.searchView.setQuery("", false)

        if (tag.tagType == "RELATED") {
            removeSelectedChipView()
            selectedChip = null
            updateSearchVisibility()
        } else {
            restorePreviousChip()
            removeSelectedChipView()
            selectedChip = null
            updateSearchVisibility()
        }

        KeyboardUtils.hideKeyboardFromActivity(requireActivity())
        setHeadingText(false)
        toggleSearchMode(true)
        setSubmitSectionVisible(false)
        tagSelected = false
        updateSubmitButton(tagSelected)
    }

    /**
     * The order matters. Arguments must be read before submitDoubt builds the draft from them, and
     * the shared model must exist before its observer is registered and its draft is requested.
     * The submit button starts disabled until a tag and a draft response both exist.
     */
    private fun init() {
        readArguments()
        initViewModel5()
        initViewModelObservers()
        initViews()
        submitDoubt()
        fetchInitialTags()
        updateSubmitButton(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.doubt_tag_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching the root hides the keyboard; the handler returns false so the touch is not
        // consumed.
        setTouchListener(view)


        init()
    }

    private fun initViewModel5() {
        val activity: FragmentActivity = requireActivity()
        similarDoubtViewModel = ViewModelProvider(activity).get(SimilarDoubtSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        viewModel.suggestionTagsResult().observe(getViewLifecycleOwner(), Observer(this::onSuggestionsObserved))
        viewModel.relatedTagsResult().observe(getViewLifecycleOwner(), Observer(this::onRelatedObserved))
        viewModel.searchTagsResult().observe(getViewLifecycleOwner(), Observer(this::onSearchObserved))
        viewModel.postDoubtResult().observe(getViewLifecycleOwner(), Observer(this::onPostObserved))
        similarDoubtViewModel.createDraftResult.observe(getViewLifecycleOwner(), Observer(this::onSimilarObserved))
    }

    /**
     * Unlike the other observers, this one accepts null and ignores it.
     */
    private fun onSimilarObserved(requestResult: RequestResult<*>?) {

        if (requestResult != null)
            handleSimilarDoubtResult(requestResult)
    }

    private fun readArguments() {
        if (arguments != null) {
            val bundle = arguments!!.getParcelable<AddDoubtCategoryStartExtras>("bundle")
            if (bundle != null) {
                this.bundle = bundle
            }
        }
    }

    private fun initViews() {
        setupToolbar()
        setupSearchView()
        setupSearch()
    }

    /**
     * Needs both a selected tag and a draft response. Example: if a tag is picked before the draft
     * returns, the button stays disabled at alpha 0.5; applySimilarDoubts then calls this again
     * with tagSelected, which enables it. When disabled, the click listener is removed as well.
     */
    private fun updateSubmitButton(enabled: Boolean) {
        if (enabled && hasSimilarDoubts) {
            binding.clearButton.apply {
                isEnabled = true
                alpha = 1f
            }
            setSubmitListener()
        } else {
            binding.clearButton.apply {
                isEnabled = false
                alpha = 0.5f
            }
            clearSubmitListener()
        }
    }

    private fun clearSubmitListener() {
        binding.clearButton.setOnClickListener(null)
    }

    private fun setSubmitListener() {
        binding.clearButton.setOnClickListener(::onSubmitClicked)
    }

    /**
     * Builds the body from the extras and asks the shared model to create a draft; the response
     * comes back through onSimilarObserved and supplies doubtId.
     */
    private fun submitDoubt() {
        val doubt = buildPostBody()
        similarDoubtViewModel.createDraftDoubt(doubt)
    }

    private fun setupToolbar() {
        // Looked up through view, which is non-null here because init runs from onViewCreated.
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar_actionbar)
        toolbar?.findViewById<TextView>(R.id.title_tv)?.text =
            getString(com.dornerio.tbapp.resource_module.R.string.tell_us_about_your_doubt)

        toolbar?.findViewById<ImageView>(R.id.back_bt)?.setOnClickListener(::onBackClicked)
    }

    private fun setupSearchView() {
        binding.searchView.apply {
            // SearchView does not expose its inner text field or close button, so both are found
            // by their platform resource names through getIdentifier.
            val searchEditId = context.resources.getIdentifier("android:id/search_src_text", null, null)
            val textView = findViewById<EditText>(searchEditId)
            textView.setTextColor(requireContext().resources.getColor(com.dornerio.tbapp.resource_module.R.color.black))
            textView.setHintTextColor(this@DoubtTagFragment.context?.resources?.getColor(com.dornerio.tbapp.resource_module.R.color.grey)!!)
            setOnClickListener(::onSearchViewClicked)
            queryHint = getString(com.dornerio.tbapp.resource_module.R.string.search_for_subject_or_chap)

            val closeButtonId = context.resources.getIdentifier("android:id/search_close_btn", null, null)
            val closeButton = findViewById<View>(closeButtonId) as ImageView
            // Replaces the default close behaviour: the query is cleared and the default tag
            // groups come back.
            closeButton.setOnClickListener(::onSearchCloseClicked)

            // Keeps the search field expanded instead of collapsed to an icon.
            isIconified = false
        }
    }

    private fun setupSearch() {
        // Debounce keeps only the last query in each 300 ms quiet window; typing "alg" quickly
        // yields one call with "alg". Results are observed on the main thread because
        // onSearchTextChanged changes views.
        val d = UiUtils.searchQueryObservable(binding.searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { query ->
                onSearchTextChanged(query)
            }
        d?.let { disposables.add(it) }
    }

    /**
     * Property initializers run at construction, so this exists before setupSearch adds to it from
     * onViewCreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * clear() disposes the search subscription but leaves the container usable. It runs when the
     * view is destroyed, and again in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun onSuggestionsObserved(requestResult: RequestResult<*>) {
        handleSuggestionResult(requestResult)
    }

    private fun onRelatedObserved(requestResult: RequestResult<*>) {
        handleRelatedResult(requestResult)
    }

    private fun handleRelatedResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                onRelatedLoading()
            }
            is RequestResult.Success<*> -> {
                applyRelatedTags(requestResult)
            }
            is RequestResult.Error -> {
                onRelatedError()
            }
        }
    }

    private fun onRelatedLoading() {
    }

    private fun onRelatedError() {
    }

    /**
     * Data is a mixed list of DoubtTagHeading and DoubtTags, and only RELATED entries are used.
     * Null data returns before any visibility changes.
     */
    private fun applyRelatedTags(requestResult: RequestResult.Success<*>) {
        val list = requestResult.data as ArrayList<*>? ?: return

        for (item in list) {
            if (item is DoubtTagHeading) {

                if (item.type == "RELATED") {
                    // title is used as a string resource id.
                    binding.includedToolbar.relatedTagHeadingTv.text = getString(item.title)
                }

            } else if (item is DoubtTags) {
                if (item.type == "RELATED") {
                    addRelatedTags(item.tags)
                }
            }
        }

        // Show only the related group and hide the others
        showEmptyTagState()
        // list.size counts every item, so a non-empty list with no RELATED entries still shows the
        // related heading and submit section. Both branches leave search mode off so the selected
        // chip stays visible.
        if (list.size == 0) {
            binding.includedToolbar.relatedTagCg.removeAllViews()
            toggleSearchMode(false)
            setRelatedHeaderVisible(false)
            setSubmitSectionVisible(false)
        } else {
            toggleSearchMode(false)
            setRelatedHeaderVisible(true)
            setSubmitSectionVisible(true)
        }
    }

    private fun onSearchObserved(requestResult: RequestResult<*>) {
        handleSearchResult(requestResult)
    }

    private fun handleSearchResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                onSearchLoading()
            }
            is RequestResult.Success<*> -> {
                applySearchTags(requestResult)
            }
            is RequestResult.Error -> {
                onSearchError()
            }
        }
    }

    private fun onSearchLoading() {
    }

    private fun onSearchError() {
    }

    /**
     * addSearchTags clears the group first, so each result set replaces the one before.
     */
    private fun applySearchTags(requestResult: RequestResult.Success<*>) {
        val list = requestResult.data as ArrayList<*>? ?: return

        for (item in list) {
            if (item is DoubtTagHeading) {
                if (item.type == "SEARCH") {
                    binding.includedToolbar.searchTagHeadingTv.text = getString(item.title)
                }
            } else if (item is DoubtTags) {
                if (item.type == "SEARCH") {
                    addSearchTags(item.tags)
                }
            }
        }
        showSearchResults()
    }

    /**
     * Makes the related group and its heading the only visible tag section.
     */
    private fun showEmptyTagState() {
        binding.includedToolbar.apply {
            suggestedTagCg.isVisible = false
            suggestedTagHeadingTv.isVisible = false
            otherTagCg.isVisible = false
            otherTagHeadingTv.isVisible = false
            searchTagCg.isVisible = false
            searchTagHeadingTv.isVisible = false
            relatedTagCg.isVisible = true
            relatedTagHeadingTv.isVisible = true
        }
    }

    private fun showSearchResults() {
        binding.includedToolbar.apply {
            suggestedTagCg.isVisible = false
            suggestedTagHeadingTv.isVisible = false
            otherTagCg.isVisible = false
            otherTagHeadingTv.isVisible = false
            searchTagCg.isVisible = true
            searchTagHeadingTv.isVisible = true
            relatedTagCg.isVisible = false
            searchTagHeadingTv.isVisible = false
        }
    }

    /**
     * Also leaves search mode and hides the submit section, so only the selected chip remains in
     * view.
     */
    private fun hideAllSections() {
        binding.includedToolbar.apply {
            suggestedTagCg.isVisible = false
            suggestedTagHeadingTv.isVisible = false
            otherTagCg.isVisible = false
            otherTagHeadingTv.isVisible = false
            searchTagCg.isVisible = false
            searchTagHeadingTv.isVisible = false
            relatedTagCg.isVisible = false
            relatedTagHeadingTv.isVisible = false
        }
        toggleSearchMode(false)
        setSubmitSectionVisible(false)
    }

    private fun handleSuggestionResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                onSuggestionLoading()
            }
            is RequestResult.Success<*> -> {
                applySuggestionTags(requestResult)
            }
            is RequestResult.Error -> {
                onSuggestionError()
            }
        }
    }

    /**
     * Fills both the suggested and other groups from one response; chips are appended without
     * clearing either group.
     */
    private fun applySuggestionTags(requestResult: RequestResult.Success<*>) {
        val list = requestResult.data as ArrayList<*>? ?: return

        // Don't clear selected chip here.
        for (item in list) {
            if (item is DoubtTagHeading) {
                if (item.type == "SUGGESTION") {
                    binding.includedToolbar.suggestedTagHeadingTv.text = getString(item.title)
                } else if (item.type == "OTHER") {
                    binding.includedToolbar.otherTagHeadingTv.text = getString(item.title)
                }
            }

            if (item is DoubtTags) {
                if (item.type == "SUGGESTION") {
                    addSuggestionTags(item.tags)
                } else if (item.type == "OTHER") {
                    addOtherTags(item.tags)
                }
            }
        }
    }

    /**
     * The search view and the selected-chip group are never shown together: true shows search,
     * false shows the selected chip.
     */
    private fun toggleSearchMode(enabled: Boolean) {
        if (enabled) {
            binding.suggestionChipGroup.visibility = View.GONE
            binding.searchView.visibility = View.VISIBLE
        } else {
            binding.suggestionChipGroup.visibility = View.VISIBLE
            binding.searchView.visibility = View.GONE
        }
    }

    private fun onPostObserved(requestResult: RequestResult<*>) {
        handlePostResult(requestResult)
    }

    private fun handlePostResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                onPostLoading()
            }
            is RequestResult.Success<*> -> {
                onPostSuccess(requestResult)
            }
            is RequestResult.Error -> {
                onPostError()
            }
        }
    }

    private fun onPostLoading() {
    }

    private fun onPostError() {
    }

    /**
     * Null data does nothing. Otherwise the goal view model is notified only when the extras carry
     * a goal bundle, and the activity finishes after the EventBus event is posted.
     */
    private fun onPostSuccess(requestResult: RequestResult.Success<*>) {
        val data = requestResult.data
        if (data != null) {
            ToastUtils.showLongToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.doubt_posted_success))
            // Reads selectedTags, which collectTagPath filled when submit was tapped.
            trackDoubtPosted()
            val doubtGoalBundle = bundle.doubtGoalBundle
            if (doubtGoalBundle != null) {
                viewModel.notifyGoalDoubtPosted(doubtGoalBundle)
            }
            EventBus.getDefault().post(AnalyticsEvent("post_doubt"))
            requireActivity().finish()
        }
    }

    private fun onSimilarDoubtsButtonClicked(view: View) {
        openSimilarDoubts()
    }

    private fun fetchInitialTags() {
        viewModel.fetchSuggestionTags()
    }

    private fun searchTags(query: String) {
        viewModel.searchTags(query)
    }

    /**
     * Only tags of type "subject" trigger a related-tags fetch; a chapter tag or a null id fetches
     * nothing. It reads selectedChip, so it must run after selectChip.
     */
    private fun fetchSubjectChapters() {
        val tag = selectedChip?.tag as DoubtTag
        if (tag.type == "subject") {
            tag.id?.let { viewModel.fetchRelatedTags(it) }
        }
    }

    /**
     * Resets the shared model's state before the bottom sheet opens, then shows the sheet as a
     * child fragment with doubtType.
     */
    private fun openSimilarDoubts() {
        trackScreenView()
        similarDoubtViewModel.resetState()
        similarDoubtViewModel.selectFragment(null, "")
        val fragment = SimilarDoubtBottomSheetFragment.newInstance(doubtType)
        fragment.show(childFragmentManager, "SimilarDoubtBottomSheetFragment")
    }

    /**
     * Also sets doubtType as a side effect: a non-empty entityId gives "product" ("Product"), or
     * "goal" ("ZalteTia") when a goal bundle is present; otherwise "global" ("Global").
     * openSimilarDoubts relies on this value.
     */
    private fun buildPostBody(): PostDoubtBody {
        // type is the lower-case value sent in the request; doubtType is the separate capitalised
        // value set alongside it.
        val type: String

        if (bundle.entityId.isNotEmpty()) {
            type = if (bundle.doubtGoalBundle == null) "product" else "goal"

            if (bundle.doubtGoalBundle == null) {
                doubtType = "Product"
            } else {
                doubtType = "ZalteTia"
            }
        } else {
            type = "global"
            doubtType = "Global"
        }

        var ocrInfo: OcrInfo? = null
        var imageConfig: ImageConfig? = null
        // OCR info and image config are taken from the first similar-doubt entry only, and stay
        // null when the list is null or empty.
        if (bundle.similarDoubtResponse != null && bundle.similarDoubtResponse!!.size > 0) {
            ocrInfo = bundle.similarDoubtResponse!![0]?.ocrInfo
            imageConfig = bundle.similarDoubtResponse!![0]?.imageConfig
        }
        val postDoubtDetails = PostDoubtDetails(
            "", bundle.doubtText, bundle.doubtAttachments,
            ocrInfo,
            imageConfig
        )
        val postDoubtDoubtDetails = PostDoubtDoubtDetails("", "")
        val postDoubtDoubt = PostDoubtDoubt(postDoubtDoubtDetails)
        // goalId is sent only when a goal bundle is present.
        return PostDoubtBody(
            bundle.entityId, bundle.subjectId,
            type, postDoubtDetails, postDoubtDoubt, null,
            if (bundle.doubtGoalBundle == null) null else bundle.doubtGoalBundle!!.goalId
        )
    }

    private fun onSubmitClicked(view: View) {
        val entityId = bundle.entityId
        val tag = selectedChip?.tag
        // The listener is attached only while the button is enabled, but a null tag still yields a
        // toast instead of a post.
        if (tag != null) {
            viewModel.postDoubt(
                doubtId,
                collectTagPath(tag as DoubtTag),
                bundle.doubtGoalBundle
            )
        } else {
            ToastUtils.showShortToast(requireContext(), "Please select a tag to post your doubt")
        }
    }

    /**
     * Strips everything up to and including "> " from the name, which changes the tag in place.
     * Example: "Physics > Optics" has '>' at index 8, so the substring starts at 10 and gives
     * "Optics". The list then holds the tag, its ancestor if any, and a copy rebuilt from its
     * parent if any, so a chapter with both yields three entries.
     */
    private fun collectTagPath(tag: DoubtTag): ArrayList<DoubtTag> {
        var chapter = tag.name

        if (chapter != null && chapter.contains('>')) {
            chapter = chapter.substring(chapter.indexOf('>') + 2)
        }

        tag.name = chapter

        // selectedTags is cleared on each submit, so a retry after a failed post sends only the
        // current tags.
        selectedTags.clear()
        selectedTags.add(tag)

        if (tag.ancestorTag != null) {
            selectedTags.add(tag.ancestorTag!!)
        }
        // The copy takes name, type and id from parentTag and has its links and count reset, so it
        // stands alone as a parent entry.
        val tempTag = tag.copy()
        if (tag.parentTag != null) {
            tempTag.name = tag.parentTag!!.title
            tempTag.type = tag.parentTag!!.type
            tempTag.id = tag.parentTag!!.id
            tempTag.ancestorTag = null
            tempTag.parentTag = null
            tempTag.count = 0
            selectedTags.add(tempTag)
        }

        return selectedTags
    }

    private fun trackDoubtPosted() {
        val doubtsAttributes = DoubtsAttributes()

        // Any entry of type "subject", ignoring case, sets the subject; if several match, the last
        // one wins.
        for (i in selectedTags.indices) {
            if (selectedTags[i].type.equals("subject", true)) {
                doubtsAttributes.setSubject("${selectedTags[i].name}")
            }
        }
        doubtsAttributes.setDoubtID(doubtId)
        // "Global" is overwritten with "ZalteTia" whenever a goal bundle exists.
        doubtsAttributes.setType("Global")
        bundle.doubtGoalBundle?.let {
            doubtsAttributes.setType("ZalteTia")
        }
        doubtsAttributes.setSimilarDoubtCount(similarDoubtCount)
        // The image flag is set only when there is at least one attachment; otherwise it is left
        // untouched.
        if (bundle.doubtAttachments.size > 0) {
            doubtsAttributes.setHasImage(true)
        }
        val event = DoubtPostedEvent(doubtsAttributes)
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun trackScreenView() {

        // All counts are sent as strings: the draft list size and the shared model's totalCount
        // and similarCount.
        val m0 = SimilarQuestionCounts()
        m0.totalSimilarCounts = similarDoubtCount.toString()
        m0.similarQuestionCount = similarDoubtViewModel.totalCount.toString()
        m0.solvedDoubtCounts = similarDoubtViewModel.similarCount.toString()
        m0.type = "Global"
        bundle.doubtGoalBundle?.let {
            m0.type = "ZalteTia"
        }
        val event = DoubtSimilarDoubtsOpenedEvent(m0)
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSearchViewClicked(view: View) {
        binding.searchView.isIconified = false
        updateSearchVisibility()
    }

    private fun onSearchCloseClicked(view: View) {
        binding.searchView.setQuery("", false)
        updateSearchVisibility()
    }

    private fun onSearchTextChanged(query: String) {
        // Both checks together mean two or more characters. For example, "a" restores the default
        // groups and "al" runs a search.
        if (query.isNotEmpty() && query.length > 1) {
            searchTags(query)
        } else {
            updateSearchVisibility()
        }
    }

    private fun removeSelectedChipView() {
        binding.suggestionChipGroup.removeView(selectedChip)
    }

    /**
     * Cleared first so a new subject's chapters replace the previous ones.
     */
    private fun addRelatedTags(tags: ArrayList<DoubtTag>?) {
        binding.includedToolbar.relatedTagCg.removeAllViews()

        tags?.forEach {
            val chip = createTagChip(it)
            binding.includedToolbar.relatedTagCg.addView(chip)
            chip.setOnClickListener(relatedClickListener)
        }
    }

    /**
     * Appends without clearing the group.
     */
    private fun addOtherTags(tags: ArrayList<DoubtTag>?) {
        tags?.forEach {
            val chip = createTagChip(it)
            binding.includedToolbar.otherTagCg.addView(chip)
            chip.setOnClickListener(otherClickListener)
        }
    }

    private fun addSuggestionTags(tags: ArrayList<DoubtTag>?) {
        tags?.forEach {
            val chip = createTagChip(it)
            binding.includedToolbar.suggestedTagCg.addView(chip)
            chip.setOnClickListener(suggestionClickListener)
        }
    }

    private fun addSearchTags(tags: ArrayList<DoubtTag>?) {
        binding.includedToolbar.searchTagCg.removeAllViews()

        tags?.forEach {
            val chip = createTagChip(it)
            binding.includedToolbar.searchTagCg.addView(chip)
            chip.setOnClickListener(searchClickListener)
        }
    }

    /**
     * Reads selectedChip before selectChip replaces it. A chapter picked while something is
     * selected takes that tag as its ancestor and shows "Ancestor > Name". A chapter picked with
     * nothing selected copies id, name and type from parentTag into any existing ancestorTag, but
     * shows only its own name.
     */
    private fun createSelectedChip(tag: DoubtTag): Chip {
        if (tag.type == "chapter" && selectedChip?.tag != null) {
            val previousTag = selectedChip?.tag as DoubtTag
            tag.ancestorTag = previousTag
        } else if (tag.type == "chapter" && selectedChip?.tag == null) {
            tag.ancestorTag?.let {
                it.id = tag.parentTag?.id
            }

            tag.ancestorTag?.let {
                it.name = tag.parentTag?.title
            }
            tag.ancestorTag?.let {
                it.type = tag.parentTag?.type
            }
        }
        // Inflated without a parent; the caller adds it to a group.
        val chip = layoutInflater.inflate(R.layout.doubt_tag_selected_chip, null) as Chip
        if (tag.ancestorTag != null) {
            if (selectedChip?.tag != null)
                chip.text = "${tag.ancestorTag?.name} > ${tag.name}"
            else
                chip.text = tag.name
        } else
            chip.text = tag.name

        chip.tag = tag
        return chip
    }

    private fun createTagChip(tag: DoubtTag): Chip {
        val chip = layoutInflater.inflate(R.layout.doubt_tag_chip, null) as Chip
        chip.text = tag.name
        chip.tag = tag
        return chip
    }

    private fun removeSuggestionTagView(view: Chip) {
        binding.includedToolbar.suggestedTagCg.removeView(view)
    }

    private fun removeOtherTagView(view: Chip) {
        binding.includedToolbar.otherTagCg.removeView(view)
    }

    private fun removeSearchTagView(view: Chip) {
        binding.includedToolbar.searchTagCg.removeView(view)
    }

    private fun setRelatedHeaderVisible(visible: Boolean) {
        if (visible) {
            binding.includedToolbar.relatedTagHeadingTv.visibility = View.VISIBLE
        } else {
            binding.includedToolbar.relatedTagHeadingTv.visibility = View.GONE
        }
    }

    private fun setSubmitSectionVisible(visible: Boolean) {
        if (visible) {
            binding.secondaryActionBinding.root.visibility = View.VISIBLE
            binding.primaryActionBinding.root.visibility = View.VISIBLE
        } else {
            binding.primaryActionBinding.root.visibility = View.GONE
            binding.secondaryActionBinding.root.visibility = View.GONE
        }
    }

    /**
     * The parameter shadows the field of the same name; only the argument decides the text.
     */
    private fun setHeadingText(tagSelected: Boolean) {
        if (tagSelected) {
            binding.resultCountText.text = getString(com.dornerio.tbapp.resource_module.R.string.selected_tags)
        } else {
            binding.resultCountText.text = getString(com.dornerio.tbapp.resource_module.R.string.select_relevant_tags)
        }
    }

    /**
     * A query of zero or one character shows the suggested and other groups and hides search; a
     * longer one shows the search chips. The related group is hidden in both cases.
     */
    private fun updateSearchVisibility() {
        if (binding.searchView.query.isNullOrEmpty() || binding.searchView.query.length <= 1) {
            binding.includedToolbar.suggestedTagCg.isVisible = true
            binding.includedToolbar.suggestedTagHeadingTv.isVisible = true
            binding.includedToolbar.otherTagCg.isVisible = true
            binding.includedToolbar.otherTagHeadingTv.isVisible = true
            binding.includedToolbar.searchTagCg.isVisible = false
            binding.includedToolbar.searchTagHeadingTv.isVisible = false
        } else {
            binding.includedToolbar.searchTagCg.isVisible = true
            binding.includedToolbar.searchTagHeadingTv.isVisible = true
        }
        binding.includedToolbar.relatedTagCg.isVisible = false
        binding.includedToolbar.searchTagHeadingTv.isVisible = false
    }

    private fun setTouchListener(layout: View) {
        layout.setOnTouchListener(::onRootTouched)
    }

    private fun onRootTouched(view: View, event: MotionEvent): Boolean {
        KeyboardUtils.hideKeyboardFromActivity(requireActivity())
        return false
    }

    /**
     * filterBar is visible only while loading. An error hides it and changes nothing else.
     */
    private fun handleSimilarDoubtResult(it: RequestResult<*>) {
        val isLoading = it is RequestResult.Loading
        binding.filterBar.isVisible = isLoading

        if (!isLoading) {
            if (it is RequestResult.Success<*>) {
                applySimilarDoubts(it)
            }
        }
    }

    /**
     * A null id or a null showSuggestions keeps the previous value. doubtId is also copied to the
     * shared model, which the bottom sheet can read from the same instance.
     */
    private fun applySimilarDoubts(requestResult: RequestResult.Success<*>) {
        doubtId = (requestResult.data as DraftDoubtResponse).doubt.Id ?: doubtId

        showSuggestions = (requestResult.data as DraftDoubtResponse).searchResult?.showSuggestions ?: showSuggestions

        this.similarDoubtViewModel.doubtId = doubtId
        // A missing searchResult or list gives a null value.
        this.similarDoubtViewModel.itemsLiveData.value = (requestResult.data as DraftDoubtResponse).searchResult?.doubtsAndQuestions as MutableList<Any>?
        handleSimilarDoubtsList(this.similarDoubtViewModel.itemsLiveData.value)
        // Set whether or not any similar doubts came back, so an empty result still allows posting
        // once a tag is chosen.
        hasSimilarDoubts = true

        updateSubmitButton(tagSelected)
    }

    /**
     * "{number}" in the hint is replaced by the list size, so four items put "4" there. A null
     * list leaves the count and the placeholder unchanged, and an empty list shows filterCountText
     * instead of the footer.
     */
    private fun handleSimilarDoubtsList(doubtsAndQuestions: List<Any>?) {
        binding.filterBar.isVisible = false
        var hintText =
            getString(com.dornerio.tbapp.resource_module.R.string.we_have_found_similar_doubts)

        doubtsAndQuestions?.let {
            similarDoubtCount = it.size

            if (it.isNotEmpty()) {
                binding.footerContainer.isVisible = true
                hintText = hintText.replace("{number}", "${it.size}")

                setupSimilarDoubtsButton()

                // Opening here happens on the first non-empty response when the server asked for
                // suggestions, before the user taps the footer.
                if (showSuggestions) {
                    openSimilarDoubts()
                }

            } else {
                binding.filterCountText.isVisible = true
            }
        }
        binding.resultHintText.text = hintText
    }

    private fun setupSimilarDoubtsButton() {
        binding.footerContainer.setOnClickListener(::onSimilarDoubtsButtonClicked)
    }
}

/*
 * Shows one practice question of a paged set and keeps its bookmark, report, seen state, vote and
 * solution rendering in step with view models shared across the activity. init reads the
 * arguments, builds the view models, subscribes to their LiveData, wires the two header icons and
 * registers a QuestionTimer for this index, in that order, because each later step uses
 * questionIndex or the view models set by the earlier ones. Question data arrives either through
 * the shared request state or through the filtered result, and both paths pick the item at
 * questionIndex and bind it. Binding observes the question's English toggle, which re-renders the
 * solution web view, and marks the question seen only while the page is visible to the user.
 * Votes, image taps, hints and scroll locks come from the per-question view model and turn into
 * web view scripts, dialogs or touch handling.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.questions

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.api2.PracticeApi
import app.databinding3.CytaNoQuestionBinding
import com.bumptech.glide.Glide
import com.skydoves.balloon.Balloon
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.analytics.analytics_events.attributes.EntitySavedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.dialog.HintDialog
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.LanguageCodes
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_question.ObservableWebView
import com.dornerio.tbapp.base_question.reportQuestion.fragment.ReportQuestionDialogFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.models.utils.LanguageMapCodeUtil
import com.dornerio.tbapp.network.RetrofitErrorUtils as HttpErrorUtils
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.QuestionHtmlBuilder
import app.cytano.ui.SharedViewModelProvider
import events.EntitySavedEvent
import com.skydoves.balloon.BalloonAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cytano.viewmodel.CytaNoViewModel
import app.cytano.viewmodel.CytaNoViewModelFactory
import app.cytano.questions.CytaNoQuestionViewModel
import app.cytano.questions.CytaNoQuestionViewModelFactory
import app.prefs.AppPrefs
import app.practice.questionstyle.CircleQuestionStyler
import retrofit2.HttpException
import app.savednotes.NorraRioSharedViewModel
import app.tooltip.TooltipController
import com.dornerio.tbapp.base.utils.MessageUtils as MessageHelper
import app.test.QuestionTimer
import java.util.concurrent.atomic.AtomicReference

/**
 * Meant to be built through newInstance, so the arguments carry the question bundle, the entity
 * name and id, and the two tooltip counters; without the bundle key questionIndex stays -1.
 */
class CytaNoQuestionFragment : BaseFragment() {

    private lateinit var binding: CytaNoQuestionBinding

    /**
     * Parcelable from the arguments: position gives questionIndex, showReport decides the report
     * icon, and screenType and category choose the analytics event.
     */
    private var bundle: CytaNoQuestionBundle? = null
    /**
     * Copied from bundle.showReport and false when there is no bundle; it shows or hides the
     * report icon.
     */
    private var hasEntityFlag: Boolean = false
    /**
     * Read with getInt, which yields 0 when newInstance skipped a null value. The bookmark tooltip
     * shows only when openTwice < 3 and forOnce == 0: for example, 2 and 0 show it, while 3 and 0
     * do not.
     */
    private var openTwice: Int = 0
    private var forOnce: Int = 0

    private var sharedViewModel: CytaNoSharedViewModel? = null
    private lateinit var cytaNoViewModel: CytaNoViewModel
    private lateinit var cytaNoQuestionViewModel: CytaNoQuestionViewModel
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel
    private var tooltipBalloon: Balloon? = null

    /**
     * Set only by setQuestionFromResponses; stays null until data arrives, so the bookmark, vote
     * and seen handlers do nothing before that.
     */
    private var currentQuestion: CytaNoQuestion? = null
    /**
     * The question whose showQuestionInEnglish is being observed. It is kept so a rebind can
     * remove that observer before observing the next question.
     */
    private var englishToggleQuestion: CytaNoQuestion? = null
    private var responses: CytaNoResponses? = null

    /**
     * Written by setUserVisibleHint; bindQuestion marks a question seen only while this is true.
     */
    private var isUserVisible: Boolean = false
    /**
     * Created on the first PYP tap and then reused, so the taps share one controller.
     */
    private var pypTooltip: TooltipController? = null

    private val questionUtil = CytaNoQuestionUtil()

    /**
     * -1 until readArguments runs. Used as the list index, the view model factory argument and the
     * timer map key.
     */
    private var questionIndex: Int = -1

    private var entityName: String = ""
    private var entityId: String = ""

    private val languageHelper = PracticeApi(AppPrefs.getUserId())

    /**
     * Inflates without attaching to the container; binding also supplies the web view that
     * loadSolutionWebView renders into.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.course_practice_question_fragment, container, false)
        return binding.root
    }

    /**
     * init runs after super so that the view and viewLifecycleOwner exist, since every observer
     * and the view lookups need them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The pager may call this before any question is bound. In that case only the flag is set, and
     * bindQuestion does the marking later when the data arrives.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser.not()) {
            isUserVisible = false
            return
        }

        currentQuestion?.let {
            markQuestionSeenIfUnanswered(it)
        }

        isUserVisible = true
    }

    private fun readArguments() {
        // A present bundle key must hold a non-null parcelable, or position!! throws.
        arguments?.run {
            if (containsKey(bundleKey)) {
                val bundle = getParcelable<CytaNoQuestionBundle>(bundleKey)
                this@CytaNoQuestionFragment.bundle = bundle
                questionIndex = bundle?.position!!
            }
            getString(entityNameKey)?.let { entityName = it }
            getString(entityIdKey)?.let { entityId = it }

            openTwice = getInt(openTwiceKey)
            forOnce = getInt(forOnceKey)
            // This reads the field assigned above, so without the bundle key the flag stays false.
            hasEntityFlag = bundle?.showReport ?: false
        }
    }

    private fun init() {
        // Order matters: questionIndex must be set before the question view model factory and the
        // timer map use it, and the view models must exist before they are observed.
        readArguments()
        initViewModels()
        observeViewModels()
        setupBookmarkAndReportIcons()
        saveViewPosition()

        // A failure while building or showing the tooltip is printed and ignored, so setup carries
        // on.
        try {
            showBookmarkTooltip()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only a preferred practice language that maps to a code is sent to the shared view model
        // for this index; a null mapping sends nothing.
        LanguageMapCodeUtil.getLangCodeFromLanguage(AppPrefs.getPreferredPracticeLanguage())?.let {
            sharedViewModel?.setLanguage(it, questionIndex)
        }

    }

    private fun initViewModels() {
        // The shared, list and saved-notes view models are scoped to the activity, so all pages
        // share them.
        sharedViewModel = SharedViewModelProvider.getSharedViewModel(requireActivity())
        cytaNoViewModel =
            ViewModelProviders.of(requireActivity(), CytaNoViewModelFactory(requireContext())).get(
                CytaNoViewModel::class.java
            )
        // Scoped to this fragment, so each page gets its own instance, created with its own index.
        cytaNoQuestionViewModel = ViewModelProviders.of(this, CytaNoQuestionViewModelFactory(questionIndex)).get(
            CytaNoQuestionViewModel::class.java
        )

        norraRioSharedViewModel = ViewModelProvider(requireActivity()).get(
            NorraRioSharedViewModel::class.java
        )
    }

    private fun observeViewModels() {
        // Reading the lateinit property fails fast when the view models were not set up
        cytaNoViewModel

        // A non-null question here only republishes it as a search state event and restyles the
        // label; it does not rebind the page.
        cytaNoQuestionViewModel.questionLiveData.observe(viewLifecycleOwner) { question ->
            question?.let { onQuestionUpdated(it) }
        }

        // Without a shared view model neither data source is observed, so no question is ever
        // bound.
        sharedViewModel?.let { viewModel ->
            viewModel.getRequestState().observe(viewLifecycleOwner) { result ->
                result?.let { handleRequestResult(it) }
            }

            viewModel.getFilteredResult().observe(viewLifecycleOwner) { response ->
                response?.let {
                    // The shared data is cast without a check, so only CytaNoResponses may
                    // be posted to it.
                    setQuestionFromResponses(it as CytaNoResponses)
                    updateBookmarkIcon()
                }
            }
        }

        // The state is a numeric string handled by postVoteState.
        cytaNoQuestionViewModel.feedbackState.observe(viewLifecycleOwner) { state ->
            postVoteState(state)
        }

        // Passes the activity-wide language choice down to this page's view model.
        sharedViewModel?.getSelectedLanguage()?.observe(viewLifecycleOwner) { language ->
            cytaNoQuestionViewModel.setLanguage(language)
        }

        cytaNoQuestionViewModel.imageIndex.observe(viewLifecycleOwner) { integer ->
            onImageClicked(integer)
        }

        cytaNoQuestionViewModel.hint.observe( viewLifecycleOwner ) { hint ->
            showHint(hint)
        }

        // Only true acts; a later false does not give touch interception back to the parent.
        cytaNoQuestionViewModel.scrollLocked.observe( viewLifecycleOwner) { disallow ->
            if (disallow) {
                stopParentScroll()
            }
        }
    }

    /**
     * Posting the question to the filter state event lets other observers of the shared view model
     * see the new seen state before the label is restyled.
     */
    private fun markQuestionSeen(question: CytaNoQuestion) {
        questionUtil.setQuestionSeen(question)
        sharedViewModel?.getFilterStateEvent()?.value = question
        updateQuestionLabel(question)
    }

    private fun markQuestionSeenIfUnanswered(question: CytaNoQuestion) {
        if (!questionUtil.isAnswered(question)) {
            markQuestionSeen(question)
        }
    }

    /**
     * When filterCount > 0 the filtered list is used, otherwise the full list. For example, with
     * filterCount 2 and index 1 the second filtered item is taken. questionIndex must be in range
     * for the chosen list, or the get throws.
     */
    private fun setQuestionFromResponses(cytaNoResponses: CytaNoResponses) {
        responses = cytaNoResponses
        val questions = if (cytaNoResponses.filterCount > 0) {
            cytaNoResponses.filteredQuestionsResponse
        } else cytaNoResponses.questionsResponse.cytaNoQuestions

        currentQuestion = questions[questionIndex] as CytaNoQuestion?

        currentQuestion?.let {
            // The view model gets the question before binding, so rendering and the report dialog
            // read the same object.
            cytaNoQuestionViewModel.cytaNoQuestion = it
            bindQuestion(it)
        }
    }

    /**
     * Uses view!!, so it may run only while the view exists; init calls it from onViewCreated.
     */
    private fun setupBookmarkAndReportIcons() {
        if (hasEntityFlag) {
            view?.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_2)!!.visibility = View.VISIBLE
        } else {
            view?.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_2)!!.visibility = View.GONE
        }

        // The bookmark icon is always shown; only the report icon depends on hasEntityFlag.
        view?.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_1)!!.visibility = View.VISIBLE

        view?.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_1)!!.apply {
            setOnClickListener { onBookmarkToggled() }
            Glide.with(requireContext()).load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark).into(this)
        }

        view?.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_2)!!.apply {
            setOnClickListener { onReportClicked() }
            Glide.with(requireContext()).load(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_report).into(this)
        }
    }

    /**
     * Removing this owner's observers from both the previous question and the new one keeps
     * repeated binds from stacking observers. Observing a LiveData that already holds a value
     * delivers it at once, which renders the solution.
     */
    private fun observeEnglishToggle(question: CytaNoQuestion) {
        englishToggleQuestion?.showQuestionInEnglish?.removeObservers(viewLifecycleOwner)
        question.showQuestionInEnglish.removeObservers(viewLifecycleOwner)
        englishToggleQuestion = question
        question.showQuestionInEnglish.observe(viewLifecycleOwner) { preferredLanguage ->
            onEnglishToggleChanged(question, preferredLanguage)
        }
    }

    /**
     * The emitted value is not used; loadSolutionWebView reads the LiveData value itself.
     */
    private fun onEnglishToggleChanged(question: CytaNoQuestion, preferredLanguage: String?) =
        loadSolutionWebView(question)

    /**
     * Registers a QuestionTimer for this index. currentQuestion?.isBookmarked == true gives false
     * when no question has been bound yet.
     */
    private fun saveViewPosition() {
        sharedViewModel?.getQuestionObserverMap()?.put(
            questionIndex,
            QuestionTimer(requireView(), requireActivity().baseContext, questionIndex, questionIndex, 0L, 0.0, 0.0, currentQuestion?.isBookmarked == true)
        )
    }

    private fun showBookmarkTooltip() {
        if (openTwice < 3 && forOnce == 0) {
            // The balloon is tied to viewLifecycleOwner and is anchored under the bookmark icon,
            // with its arrow at 74% of its width.
            tooltipBalloon = Balloon.Builder(requireContext()).run {
                setLayout(R.layout.tooltip_saved_bookmark)
                setArrowSize(6)
                setBackgroundColorResource(R.color.blue60)
                setArrowPosition(0.74f)
                setShouldPassTouchEventToAnchor(true)
                setBalloonAnimation(BalloonAnimation.FADE)
                setLifecycleOwner(viewLifecycleOwner)
                setArrowColorResource(R.color.blue60)
                build()
            }
            if (tooltipBalloon != null) {
                view?.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_1)?.let {
                    tooltipBalloon!!.showAlignBottom(it, 0, 0)
                }
            }
            tooltipBalloon?.run {
                this.getContentView()?.run {
                    // The card in the tooltip layout is its only dismiss control shown here.
                    findViewById<CardView>(R.id.gotItBtn1)?.setOnClickListener {
                        tooltipBalloon!!.dismiss()
                    }
                }
            }
        }
    }

    private fun showHint(hint: String?) {
        // The hint goes to the dialog under the key "hint"; a null hint is passed as is.
        HintDialog.show(Bundle().apply {
            putString("hint", hint)
        }, childFragmentManager)
    }

    private fun onQuestionUpdated(question: CytaNoQuestion) {
        sharedViewModel?.getSearchStateEvent()?.value = question
        updateQuestionLabel(question)
    }


    /**
     * Whether this saves or removes depends on the question model's isBookmarked. The model and
     * currentQuestion are both updated, along with the icon. The language is "en" when the
     * selected language equals "english", otherwise "hn". Only a save sends the analytics event.
     */
    private fun onBookmarkToggled() {
        val question = currentQuestion?.getQuestionModel()
        val practiceTitle = responses?.practiceInfoResponse?.data?.practice?.title
        val preferredLanguage = AppPrefs.getSelectedLanguage().equals("english")
        question?.setPreferredLanguage(if (preferredLanguage) "en" else "hn")
        question?.let {
            if (!it.isBookmarked) {
                norraRioSharedViewModel.saveQuestion(it._id, true, BaseUiModule.getLocaleManager().getLanguageCode(), "Practice", entityName, entityId)
                ToastUtils.showLongToast(requireContext(), "Question Saved")
                it.isBookmarked = true
                currentQuestion?.isBookmarked = true
                Glide.with(requireContext()).load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark_vault_blue).into(view?.findViewById<ImageView>(
                    com.dornerio.tbapp.ui.R.id.icon_holder_1)!!)

                trackBookmarkEvent()
            } else {
                // Removal passes an empty list as the second argument.
                norraRioSharedViewModel.removeQuestion(it._id, arrayListOf())
                ToastUtils.showLongToast(requireContext(), "Question Removed")
                currentQuestion?.isBookmarked = false
                it.isBookmarked = false
                Glide.with(requireContext()).load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark).into(view?.findViewById<ImageView>(
                    com.dornerio.tbapp.ui.R.id.icon_holder_1)!!)
            }
        }

    }

    /**
     * With a network connection the error is reported as a server error. Without one,
     * onNetworkError is called, and its body is empty.
     */
    private fun handleErrorResult(result: RequestResult.Error<*>) {
        val error = result.error
        if (NetworkUtils.isNetworkAvailable(requireContext())) onServerError(error)
        else onNetworkError(error)
    }

    private fun showLoadingState() {
        showLoading()
    }

    private fun onNetworkError(e: Throwable) {}

    private fun onServerError(e: Throwable) {
        postServerError(e)
    }

    private fun handleRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoadingState()
            is RequestResult.Success<*> -> handleSuccessResult(result)
            is RequestResult.Error<*> -> handleErrorResult(result)
        }
    }

    /**
     * Only a CytaNoResponses payload is handled; any other data leaves the page unchanged.
     */
    private fun handleSuccessResult(result: RequestResult.Success<*>) {
        val data = result.data
        when (data) {
            is CytaNoResponses -> {
                hideLoading()
                setQuestionFromResponses(data)
                updateBookmarkIcon()
            }
        }
    }

    /**
     * Called on every new response, so the observer swap in observeEnglishToggle must happen
     * first.
     */
    private fun bindQuestion(currentQuestion: CytaNoQuestion) {
        observeEnglishToggle(currentQuestion)
        updateQuestionLabel(currentQuestion)

        if (isUserVisible) {
            markQuestionSeenIfUnanswered(currentQuestion)
        }
    }

    /**
     * For i >= 0, the i-th row of the default-language options column is parsed, and its second
     * element is shown; for example, i = 2 takes row 3, element 1. For a negative i, the English
     * comp (if any) and the value are joined, each unescaped. This always reads the unfiltered
     * list at questionIndex.
     */
    private fun onImageClicked(i: Int) {
        val question = responses?.questionsResponse?.cytaNoQuestions?.get(questionIndex)
        val finalStringToShow = AtomicReference<String?>("")
        if (i >= 0) {
            if (question != null) {
                val array = CytaNoQuestionUtil().stringToArray(
                    CytaNoQuestionUtil().getOptionsColumn(question, LanguageMapCodeUtil.defaultlanguage)
                )
                finalStringToShow.set(array?.get(i)?.get(1))
            }
        } else {
            question?.en?.comp?.let {
                finalStringToShow.set(finalStringToShow.get() + AppUtils.unescapeHtml(it))
            }
            finalStringToShow.set(finalStringToShow.get() + AppUtils.unescapeHtml(question?.en?.value))
        }
        // Passes the text holder and this fragment to ZoomDialogCoroutine as the body of a
        // coroutine on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch(block = ZoomDialogCoroutine(finalStringToShow, this))
    }

    private fun onReportClicked() {
            // Reads the question that setQuestionFromResponses handed to the view model, so a
            // report needs data to have arrived. entityId is sent as the course id with the source
            // "course-practice".
            val question = cytaNoQuestionViewModel.cytaNoQuestion
            val questionId = question.id
            val courseId = entityId

            // Get the language for the dialog
            val preferredLang = AppPrefs.getUserLanguage()
            val language = LanguageCodes.toLanguageCode(preferredLang)
            ReportQuestionDialogFragment.newInstance(
                questionId,
                courseId,
                "course-practice",
                language
            ).show(childFragmentManager, "ReportQuestionDialogFragment")
        }

    private fun trackBookmarkEvent() {
        // An event is sent only for screenType "galveVan" with category "Practice" or "Lesson";
        // any other pair sends nothing.
        if (bundle?.screenType == "galveVan") {
            if (bundle?.category == "Practice") {
                val entitySavedEventAttributes = EntitySavedEventAttributes(entityId,"Question","Study Lesson Practice Internal",entityName,"Bookmark","GalveVan","")
                Analytics.trackEvent(EntitySavedEvent(entitySavedEventAttributes, false), context)
            }

            if (bundle?.category == "Lesson") {
                val entitySavedEventAttributes = EntitySavedEventAttributes(entityId,"Question","Specific Study Lesson Internal - Practice",entityName,"Bookmark","GalveVan","")
                Analytics.trackEvent(EntitySavedEvent(entitySavedEventAttributes, false), context)
                }
        }
    }

    private fun stopParentScroll() {
        // Stops the parent of the question layout from intercepting touches, so the inner view
        // keeps the gesture.
        requireView().findViewById<RelativeLayout>(R.id.course_practice_question_rl)
            .requestDisallowInterceptTouchEvent(true)
    }
    /**
     * Sets the icon from the question's flag; writing the flag back does not change its value.
     */
    private fun updateBookmarkIcon() {
        currentQuestion?.let {
            if (it.isBookmarked) {
                Glide.with(requireContext()).load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark_vault_blue)
                    .into(view?.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_1)!!)
                currentQuestion?.isBookmarked = true
            } else {
                Glide.with(requireContext()).load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark)
                    .into(view?.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_1)!!)
                currentQuestion?.isBookmarked = false
            }
        }
    }
    /**
     * state.toInt() throws on a non-numeric string, and values other than 0, 1 and -1 do nothing.
     * Running inside post puts the work on the web view's UI thread. Each case stores the vote,
     * calls the page's script and then re-renders the solution with the new count.
     */
    private fun postVoteState(state: String) {
        val webView: ObservableWebView = requireView().findViewById(R.id.course_practice_question_wv)
        webView.post {
            when (state.toInt()) {
                0 -> {
                    currentQuestion?.votes = 0
                    webView.loadUrl("javascript:showInactiveLikeDislikeOnSolution()")
                    currentQuestion?.let { loadSolutionWebView(it) }
                }

                1 -> {
                    currentQuestion?.votes = 1
                    webView.loadUrl("javascript:showLikeOnSolution()")
                    ToastUtils.showLongToast(context, "Liked this Solution")
                    currentQuestion?.let { loadSolutionWebView(it) }
                }

                -1 -> {
                    currentQuestion?.votes = -1
                    webView.loadUrl("javascript:showDislikeOnSolution()")
                    ToastUtils.showLongToast(context, "Disliked this Solution")
                    currentQuestion?.let { loadSolutionWebView(it) }
                }

            }
        }
    }

    /**
     * The language comes from the toggle's current value and falls back to "en" when it is null.
     * PYP tags are set up before rendering. A render exception is shown as its message, or as
     * "question exception" when the message is empty.
     */
    private fun loadSolutionWebView(currentQuestion: CytaNoQuestion) {
        val htmlBuilder = QuestionHtmlBuilder()
        val language = (currentQuestion.showQuestionInEnglish.value as String?) ?: "en"
        setupPypTags(htmlBuilder, currentQuestion)
        try {
            htmlBuilder.renderQuestion(
                cytaNoQuestionViewModel,
                currentQuestion,
                binding.coursePracticeQuestionWv,
                questionIndex,
                language,
                true,
                true,
                false,
                currentQuestion.votes
            )
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            if (TextUtils.isEmpty(message)) MessageHelper.showMessage(activity, "question exception") else MessageHelper.showMessage(
                activity,
                message
            )
        }
    }

    private fun updateQuestionLabel(question: CytaNoQuestion) {
        // view!! throws if this is called once the view is gone.
        CircleQuestionStyler.applyCircleStyle(
            requireContext(),
            view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.question_label_index)!!,
            question,
            LanguageMapCodeUtil.defaultlanguage,
            questionUtil)
    }

    /**
     * The PYP view is shown only for a non-blank exam info string; a blank one does not hide a
     * view made visible by an earlier render.
     */
    private fun setupPypTags(htmlBuilder: QuestionHtmlBuilder, currentQuestion: CytaNoQuestion) {
        val pypTag =
            htmlBuilder.buildExamInfo(currentQuestion.testDetails)
        if (!pypTag.isBlank()) {
            val pypClickOption = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.pyp_cl)
            pypClickOption?.visibility = View.VISIBLE
            pypClickOption?.setOnClickListener {
                showPypTooltip(it, pypTag)
            }
        }
    }

    private fun showPypTooltip(view: View, text: String) {
        if (context != null) {
            // The tooltip layout lives in the activity, not the fragment, so it is only shown when
            // the activity has that view. One controller serves every tap, so a tap removes the
            // hide task that an earlier tap posted.
            pypTooltip = pypTooltip ?: activity?.findViewById<LinearLayout>(R.id.pyp_info_tooltip_ll)?.let {
                TooltipController(
                    context!!,
                    it,
                    R.id.pyp_info_tooltip_tv
                )
            }
            // The tooltip text stays up for 2000 ms.
            pypTooltip?.show(view, text, 2000L)
        }
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method on any runtime, so it names the
        // caller, postServerError.
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps the simple class name; for example "a.b.CytaNoQuestionFragment" becomes
        // "CytaNoQuestionFragment", and the result reads
        // "CytaNoQuestionFragment.postServerError():" followed by the line number.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." +
                Throwable().stackTrace[1].methodName + "():" +
                Throwable().stackTrace[1].lineNumber
    }

    private fun postServerError(e: Throwable) {
        // HTTP errors also record the error code and API, with -1 and "" when these cannot be
        // read. The screen, message and file location are filled in for every error.
        val errorStateEventAttributes = ErrorStateEventAttributes().apply {
            screen = Analytics.getCurrentScreenName()
            errorMsg = NetworkUtils.getErrorMessage(context, e)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            if (e is HttpException) {
                errorCode = HttpErrorUtils.getErrorCode(e) ?: -1
                api = HttpErrorUtils.getApi(e) ?: ""
            }
        }
        postErrorEvent(errorStateEventAttributes, e)
    }


    private fun hideLoading() {

    }

    private fun showLoading() {

    }

    companion object {
        val bundleKey: String = "course_practice_question_bundle"
        val entityNameKey: String = "entity_name"
        val entityIdKey: String = "entity_id"
        val openTwiceKey: String = "open_twice"
        val forOnceKey: String = "for_once"

        /**
         * A null openTwice or forOnce is not stored, so the fragment reads 0 for it; with both
         * null, the bookmark tooltip is eligible to show.
         */
        fun newInstance(
            cytaNoQuestionBundle: CytaNoQuestionBundle,
            entityName: String,
            entityId: String,
            openTwice: Int?,
            forOnce: Int?
        ): CytaNoQuestionFragment {
            return CytaNoQuestionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(bundleKey, cytaNoQuestionBundle)
                    putString(entityNameKey, entityName)
                    putString(entityIdKey, entityId)
                    openTwice?.let {putInt(openTwiceKey, it)}
                    forOnce?.let {putInt(forOnceKey, it)}
                }
            }
        }
    }
}

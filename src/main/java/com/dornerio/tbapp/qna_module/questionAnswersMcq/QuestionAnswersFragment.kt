/*
 * Shows a question's answers or MCQ screen in Compose and turns the view model's signals into
 * navigation, dialogs and toasts. onCreate reads the question id and MCQ flag from the arguments.
 * renderContent draws QuestionAnswersScreen only when the id is present. onViewCreated subscribes
 * to four view model streams tied to the view lifecycle. A goal selection is tracked as an
 * analytics event, saved to prefs and published as a zaltetia navigation target. A non-null
 * selected question id opens the report dialog, and either flag set to true shows the same error
 * toast.
 */
package com.dornerio.tbapp.qna_module.questionAnswersMcq

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.paging.ActivityUtils
import app.paging.distinct
import app.prefs.AppPrefs
import app.course.progress.GoalSubscriptionTypesHelper
import app.analytics.SavedCard
import app.analytics.events.GoalSubscriptionEvent
import app.analytics.events.PassEventInfo
import app.obredex.ui.BaseObreDexModule
import app.qna.composables.QuestionAnswersScreen
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.LanguageCodes
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_question.reportQuestion.fragment.ReportQuestionDialogFragment
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.repo.repositories.QuestionAnswersRepo
import com.dornerio.ui_kit.base.BaseComposeFragment
import qna.norvera.GetMcqDataUseCase
import qna.norvera.GetQnaDataUseCase
import qna.norvera.GetNorveRaUseCase
import qna.viewmodel.QuestionAnswersViewModel

class QuestionAnswersFragment : BaseComposeFragment() {

    private var questionId: String? = null
    private var isMcq = false

    /**
     * Built lazily on first use by renderContent or the observers, so it is created once per
     * fragment instance, and a recreated fragment builds a new one.
     */
    private val viewModel: QuestionAnswersViewModel by lazy {
        // One repository instance is shared by all use cases and the view model
        val questionAnswersRepo = QuestionAnswersRepo()
        QuestionAnswersViewModel(
            GetQnaDataUseCase(questionAnswersRepo),
            GetMcqDataUseCase(questionAnswersRepo),
            GetNorveRaUseCase(questionAnswersRepo, GoalSubscriptionPageRepo()),
            questionAnswersRepo,
            SuperCommonRepo()
        )
    }

    companion object {
        val tag = ActivityUtils.tagFor(this)

        fun newInstance(bundle: Bundle): QuestionAnswersFragment {
            val fragment = QuestionAnswersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString returns null when the key is missing, which leaves renderContent drawing
            // nothing.
            questionId = it.getString("question_id")
            isMcq = it.getBoolean("is_mcq")
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name depends on isMcq and matches the cardType sent with goal events.
        AnalyticsRouter.trackScreen(PassEventInfo(if (isMcq) "MCQ Page" else "Question Answers page"), context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObservers()
    }

    @Composable
    public override fun renderContent() {
        // The screen's last argument finishes the host activity, ending the whole page rather than
        // popping this fragment.
        questionId?.let { questionId ->
            QuestionAnswersScreen(
                questionId = questionId,
                localLanguage = BaseUiModule.localeManager.currentLanguage(),
                isMcv = isMcq,
                viewModel,
                { activity?.finish() },
            )
        }
    }

    private fun initViewModelObservers() {
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and not
        // duplicated when the view is recreated.
        viewModel.goalSelection.distinct().observe(viewLifecycleOwner) {
            it.run { onZaltetiaRequested(it) }
        }
        viewModel.selectedQuestionId.distinct().observe(viewLifecycleOwner) {
            // A null id is ignored, so no dialog opens.
            it?.let { onReportRequested(it) }
        }
        viewModel.savedFlagUpdated.distinct().observe(viewLifecycleOwner) {
            it.run { onErrorShown(it) }
        }
        viewModel.noDataFlag.distinct().observe(viewLifecycleOwner) {
            it.run { onErrorRetried(it) }
        }
    }

    private fun onZaltetiaRequested(t: Pair<String, String>) {
        startZaltetia(t.first, t.second)
    }

    private fun onReportRequested(s: String) {
        showReportDialog(s)
    }

    private fun onErrorShown(b: Boolean) {
        if (b) showErrorToast()
    }

    private fun onErrorRetried(b: Boolean) {
        if (b) showErrorToast()
    }

    private fun showReportDialog(s: String) {
        // The dialog is shown on the child fragment manager, so it belongs to this fragment.
        ReportQuestionDialogFragment.newInstance(
            s,
            "",
            "QnA Pages",
            LanguageCodes.toLanguageCode(BaseUiModule.localeManager.currentLanguage())
        ).show(childFragmentManager, "ReportQuestionDialogFragment")
    }

    private fun showErrorToast() {
        ToastUtils.showShortToast(context, "Something went wrong. Try again later.")
    }

    private fun startZaltetia(selectedGoalId: String, subscriptionType: String) {
        // Without an attached context, nothing is tracked, saved or published.
        context?.let {
            val savedCard = SavedCard().apply {
                // Each argument is written to a card field named differently from it: whether the
                // goal's subscription is active goes in cardSaved (the event's isPaid), the goal id
                // in cardName and the subscription type in cardId.
                cardSaved = GoalSubscriptionTypesHelper.isGoalActive(selectedGoalId)
                cardName = selectedGoalId
                cardId = subscriptionType
                // These are the same labels as the tracked screen name, so the event shows which
                // page the goal came from.
                cardType = if (isMcq) "MCQ Page" else "Question Answers page"
            }
            AnalyticsRouter.trackEvent(GoalSubscriptionEvent(savedCard), it)

            // Prefs are saved before navigating so the zaltetia screen can read the selected
            // goal.
            AppPrefs.saveSelectedGoalId(selectedGoalId)
            AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
            // The triple carries the context, these params and the START_ZALTETIA_FRAGMENT target
            // to publishTriple.
            ZaltetiaFragmentParams(selectedGoalId, "", "Qna & Mcq Page", "", false)
                .let { params ->
                    BaseObreDexModule.ObreDexNavTarget.START_ZALTETIA_FRAGMENT.let { target -> Triple(it, params, target) }.let { event ->
                        BaseObreDexModule.publishTriple(event)
                    }
                }
        }
    }
}

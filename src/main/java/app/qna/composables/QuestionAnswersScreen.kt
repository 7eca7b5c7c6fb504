/*
 * Shows the question-and-answer screen: it loads questions through the view model, watches the
 * view model's LiveData as Compose state, and draws a top bar, a bottom navigation bar and the
 * current question page. Local state holds the question id, the chosen language, whether the
 * language sheet is open and whether the popup is showing, and each LaunchedEffect restarts when
 * its key changes. Changing the question id reloads everything. Changing the language calls the
 * view model and updates the language used for display. A popup driven by the norveRa data slides
 * in after a delay, and its view is logged through sendNorveRaFireBaseEvent.
 */
package app.qna.composables

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.SavedCard
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.models.questionAnswersPage.QAUIState
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import com.dornerio.tbapp.network.ErrorMessageFormatter
import com.dornerio.tbapp.qna_module.R
import app.analytics.events.PopupAnalyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.forms.ShowSnackBar
import app.giftbox.NorveRaPopup
import app.auth.ui.AppTopBar
import qna.viewmodel.QuestionAnswersViewModel

/**
 * The question id and language arguments only seed local state on first composition, so later
 * changes to these arguments are ignored. Navigation inside the screen changes
 * questionIdLocalState instead.
 */
@Composable
fun QuestionAnswersScreen(
    questionId: String,
    localLanguage: String,
    isMcv: Boolean,
    viewModel: QuestionAnswersViewModel,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    val snackBarState = remember { SnackbarHostState() }
    // The bottom question navigation writes to this state, which restarts the loading effect keyed
    // on it.
    val questionIdLocalState = remember { mutableStateOf(questionId) }
    val localLanguageState = remember { mutableStateOf(localLanguage) }
    // The language actually shown. It follows localLanguageState only after the language effect
    // has run.
    val selectedLanguage = remember { mutableStateOf(localLanguageState.value) }
    val pageIndex = viewModel.currentIndex.observeAsState(initial = 0)
    val qAUIState = viewModel.uiState.observeAsState(initial = QAUIState.Loading)
    val result = viewModel.questionSavedFlag.observeAsState(initial = false)
    val goalSelectionData = viewModel.questionTitle.observeAsState(initial = null)
    val freeTests = viewModel.freeTests.observeAsState(initial = null)
    val freeTestLiveData = viewModel.latestQuizzes.observeAsState(initial = null)
    val norveRaPopUpLiveData = viewModel.norveRa.observeAsState(initial = null)
    // The number of pages is the size of questionData on success and 0 otherwise. For example, it
    // is 3 for three questions and 0 while loading or on error.
    val noOfPages = (qAUIState.value as? QAUIState.Success)?.uiModel?.questionData?.size ?: 0
    val qnaTitle = viewModel.pageTitle.observeAsState(initial = "Question")
    val relatedQuestionsLiveData = viewModel.relatedMcqs.observeAsState(initial = emptyList())
    val goalSelectionFlag = viewModel.isSavedFlag.observeAsState(initial = false)

    val showNorveRaPopup = remember { mutableStateOf(false) }
    val isSheetOpen = remember { mutableStateOf(false) }

    // getOrNull keeps this null while loading or when the index is outside the list, so the
    // language sheet then shows nothing.
    val languages = (qAUIState.value as? QAUIState.Success)?.uiModel?.questionData
        ?.getOrNull(pageIndex.value)?.languages
    val relatedQuestions = (qAUIState.value as? QAUIState.Success)?.uiModel?.questionData
        ?.getOrNull(pageIndex.value)?.relatedQuestions

    // Restarts whenever the question id changes. reset runs before getUiState for the new id.
    // isMcv and the language are read at launch time, so changing them alone does not reload.
    LaunchedEffect(Unit, questionIdLocalState.value) {
        viewModel.reset()
        viewModel.getUiState(questionIdLocalState.value, isMcv, localLanguageState.value)
    }

    // Runs on first composition as well, so changeLanguage is called with the starting language
    // before any user choice.
    LaunchedEffect(key1 = localLanguageState.value) {
        viewModel.changeLanguage(localLanguageState.value)
        selectedLanguage.value = localLanguageState.value
    }

    // Keyed on the question title data, so a new value cancels the coroutines launched by the
    // previous run. While the value is null, only the MCV-only job is started.
    LaunchedEffect(key1 = goalSelectionData.value) {
        if (isMcv) {
            launch(block = QnaScreenCompleteSuspend(viewModel))
        }
        goalSelectionData.value?.let {
            launch(block = QnaScreenSubmitSuspend(viewModel, it))
            launch(block = QnaScreenAnswerSuspend(viewModel, it))
        }
    }

    // Starts its job only when the flag is true. When the flag turns false, the previous job is
    // cancelled. The job receives the State object, not a snapshot of its value.
    LaunchedEffect(key1 = goalSelectionFlag.value) {
        if (goalSelectionFlag.value) {
            launch(block = QnaScreenSelectionSuspend(viewModel, goalSelectionData))
        }
    }

    // The super pitch popup appears five seconds after its data arrives
    LaunchedEffect(norveRaPopUpLiveData.value) {
        // If the data changes within the five seconds, the delay is cancelled and starts again. A
        // null value does not hide an already shown popup.
        if (norveRaPopUpLiveData.value != null) {
            delay(5000)
            showNorveRaPopup.value = true
        }
    }

    // The Box stacks the language sheet and the popup above the Scaffold, in that drawing order.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Column {
                    AppTopBar(
                        title = qnaTitle.value,
                        onBackButtonClick = QnaScreenActionWrapper(onBackPress)
                    )
                    // The number banner appears only when there is more than one page.
                    if (noOfPages > 1) {
                        QuestionNumberBanner(pageIndex.value, noOfPages, QnaScreenIndexWrapper(viewModel))
                    }
                }
            },
            bottomBar = {
                if (isMcv && noOfPages > 1) {
                    // MCV screens with several pages get page navigation. Otherwise the related
                    // question list drives question navigation.
                    PageNavigation(pageIndex.value, noOfPages, QnaScreenIndexHandler(viewModel))
                } else if (!relatedQuestions.isNullOrEmpty()) {
                    // The second related question, or an empty string if there is only one, is
                    // passed first and the first is passed second. For example, ["a"] gives "" and
                    // "a".
                    QuestionNavigation(
                        relatedQuestions.getOrElse(1) { "" },
                        relatedQuestions[0],
                        QnaScreenQuesIdHandler(questionIdLocalState),
                        QnaScreenQuesIdChangeHandler(questionIdLocalState)
                    )
                } else {
                    // A zero-size spacer keeps the bottom bar empty.
                    Spacer(modifier = Modifier.size(0.dp))
                }
            }
        ) { innerPadding ->
            when (qAUIState.value) {
                is QAUIState.Error -> {
                    // On error only the snackbar is shown, with the formatted error and a retry
                    // label. No page content is drawn.
                    ShowSnackBar(
                        ErrorMessageFormatter.getErrorMessage(
                            context,
                            (qAUIState.value as QAUIState.Error).error
                        ),
                        stringResource(R.string.retry_caps),
                        snackBarState
                    )
                }
                is QAUIState.Success -> {
                    val uiModel = (qAUIState.value as QAUIState.Success).uiModel
                    // A success with a null or empty question list draws an empty body.
                    if (!uiModel.questionData.isNullOrEmpty()) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Both values come from the page at the current index.
                            val pageLanguages = uiModel.questionData!![pageIndex.value].languages
                            val questionDetails = uiModel.questionData!![pageIndex.value]
                            // The selected language is kept if the page offers it. Otherwise the
                            // page's first language, or "English" if it lists none, is written
                            // back to localLanguageState. For example, if the selection is "Tamil"
                            // and the page has ["Hindi","English"], "Hindi" is shown, and the
                            // language effect then calls changeLanguage and updates
                            // selectedLanguage.
                            val displayLanguage =
                                if (pageLanguages != null && pageLanguages.contains(selectedLanguage.value)) {
                                    selectedLanguage.value
                                } else {
                                    localLanguageState.value = pageLanguages?.getOrNull(0) ?: "English"
                                    localLanguageState.value
                                }
                            // The argument before the handlers enables language switching only
                            // when the page has more than one language.
                            QuestionAnswersPage(
                                questionDetails,
                                Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                                pageIndex.value,
                                displayLanguage,
                                result.value,
                                noOfPages,
                                freeTests.value,
                                freeTestLiveData.value,
                                relatedQuestionsLiveData.value.orEmpty(),
                                norveRaPopUpLiveData.value,
                                isMcv,
                                qnaTitle.value,
                                (pageLanguages?.size ?: 0) > 1,
                                QnaScreenGoalHandler(viewModel),
                                QnaScreenTextHandler(viewModel),
                                QnaScreenTextChangeHandler(viewModel),
                                QnaScreenFlagSetter(isSheetOpen)
                            )
                        }
                    }
                }
                else -> RenderScreenLoading()
            }
        }

        // The offset lambda returns the full height, so the sheet starts just below its final
        // place and slides up in 250 ms while fading in over 500 ms. Leaving takes 500 ms.
        AnimatedVisibility(
            visible = isSheetOpen.value,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 250, easing = LinearOutSlowInEasing)
            ) { it } + fadeIn(animationSpec = tween(durationMillis = 500)),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing)
            ) { it } + fadeOut(animationSpec = tween(durationMillis = 500))
        ) {
            // The sheet receives localLanguageState rather than selectedLanguage as its current
            // choice.
            if (languages != null) {
                LanguageChooserContent(
                    localLanguageState.value,
                    languages,
                    QnaScreenLanguageHandler(localLanguageState, isSheetOpen),
                    QnaScreenFlagClearer(isSheetOpen)
                )
            }
        }

        // The popup uses the same enter and exit motion as the language sheet and is shown once
        // the delayed flag is set.
        AnimatedVisibility(
            visible = showNorveRaPopup.value,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 250, easing = LinearOutSlowInEasing)
            ) { it } + fadeIn(animationSpec = tween(durationMillis = 500)),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing)
            ) { it } + fadeOut(animationSpec = tween(durationMillis = 500))
        ) {
            // The view event is logged once when the popup content appears for this popup data,
            // not on every recomposition.
            norveRaPopUpLiveData.value?.let { norveRa ->
                LaunchedEffect(norveRa) {
                    sendNorveRaFireBaseEvent(
                        context,
                        norveRa.goalId,
                        norveRa.goalProperties?.title,
                        norveRa.isPaid,
                        isMcv,
                        PopupAnalyticsEvent.Companion.Action.POPUP_VIEWED
                    )
                }
                // The four fields of the popup data are copied into NorveRaPopupData. Both
                // handlers receive the show flag along with the context, the popup data and isMcv.
                NorveRaPopup(
                    data = NorveRaPopupData(
                        norveRa.goalId,
                        norveRa.goalProperties,
                        norveRa.isPaid,
                        norveRa.costToDisplay
                    ),
                    onCloseClick = QnaScreenPopupCloseHandler(context, norveRa, isMcv, showNorveRaPopup),
                    onExploreNowClicked = QnaScreenPopupClickHandler(context, norveRa, isMcv, viewModel, showNorveRaPopup)
                )
            }
        }
    }
}

/**
 * Packs the popup details into a SavedCard and logs one PopupAnalyticsEvent for the given action
 * through Analytics.
 */
internal fun sendNorveRaFireBaseEvent(
    context: Context,
    goalId: String,
    goalTitle: String?,
    isPaid: Boolean,
    isMcv: Boolean,
    action: PopupAnalyticsEvent.Companion.Action
) {
    val savedCard = SavedCard()
    savedCard.cardSaved = isPaid
    savedCard.cardId = goalId
    // PopupAnalyticsEvent reads the goal id from cardId, its title from cardName, isPaid from
    // cardSaved and the screen from cardType. A missing goal title is sent as an empty string.
    savedCard.cardName = goalTitle ?: ""
    // The screen label depends only on isMcv.
    savedCard.cardType = if (isMcv) "MCQ Page" else "Question Answers page"
    Analytics.logEvent(PopupAnalyticsEvent(savedCard, action), context)
}

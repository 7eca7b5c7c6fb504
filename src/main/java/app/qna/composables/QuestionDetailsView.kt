/*
 * Renders one question's details in a padded rounded card: the question content, an optional
 * previous-year-paper block with a link to that exam's papers, then the answer options and the
 * correct answer. Each piece of web content gets its own WebView, created through AndroidView and
 * filled by QuestionWebRenderer with uiModel.questionId. Tapping the papers link calls
 * openTargetPapers, which rebuilds the exam target as the papers-module Target and passes it to
 * NavigationHub.
 */
package app.qna.composables

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dornerio.tbapp.models.exam.examEntitiesResponse.Target
import com.dornerio.tbapp.models.questionAnswersPage.QuestionSpecificDetails
import com.dornerio.tbapp.models.tests.asm.Option
import com.dornerio.tbapp.qna_module.R
import app.ui.typography.labelMedium
import app.ui.typography.resolveFocusColor
import navigation.NavigationHub
import app.auth.ui.isDarkSurface
import app.webview.QuestionWebRenderer

/**
 * hidePyp suppresses the whole previous-year-paper block even when uiModel carries one.
 */
@Composable
fun showQuestionDetails(uiModel: QuestionSpecificDetails,hidePyp: Boolean) {
    // Read here, outside the click lambda, because LocalContext can only be read during
    // composition.
    val context = LocalContext.current
    Surface(modifier = Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),shape= RoundedCornerShape(8.dp), color= MaterialTheme.colors.resolveFocusColor()) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Content is loaded only in factory, which runs when the view is created, so this WebView
        // shows uiModel as it was at first composition and is not reloaded when uiModel changes.
        AndroidView(modifier = Modifier.fillMaxSize().padding(start = 12.dp, top = 12.dp, end = 12.dp),
            factory = {

                WebView(it).apply {

                    // WRAP_CONTENT height lets the WebView size to the loaded content instead of
                    // the parent's full height.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Setting a plain WebViewClient keeps link loads inside this WebView rather
                    // than handing them to an external browser.
                    webViewClient = WebViewClient()
                    // JavaScript is turned on before loading so scripts in the rendered content
                    // can run.
                    settings.javaScriptEnabled = true
                    QuestionWebRenderer. loadQuestion(uiModel.questionText,
                        this,uiModel.questionId)

                }
            }
        )


        // The block appears only when pypQuestion is neither null nor empty and hidePyp is false.
        if (!uiModel.pypQuestion.isNullOrEmpty()&& !hidePyp) {

            showPypDetails(uiModel)
            // The link row is skipped without an exam id; this check is what lets pypExamId be
            // force-unwrapped in the click handler.
            if (!uiModel.pypExamId.isNullOrEmpty()) {
                // The interaction source is remembered inside composed so each row keeps one
                // instance across recompositions.
                Row(modifier = Modifier.padding(18.dp).align(Alignment.CenterHorizontally).composed {
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }
                    // indication = null makes the row clickable without a ripple or other press
                    // feedback.
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            openTargetPapers(
                                context,
                                Target(uiModel.pypExamId!!, true, uiModel.pypExamName ?: "")
                            )
                        },
                    )
                }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
                {
                    // A null pypExamName leaves an empty gap, e.g. "View All  Papers"; with "X" it
                    // reads "View All X Papers".
                    Text(
                        "View All " + (uiModel.pypExamName ?: "") + " Papers",
                        color = MaterialTheme.colors.secondaryVariant,
                        style = labelMedium
                    )
                    Spacer(Modifier.width(5.dp))
                    // The arrow drawable follows isDarkSurface(), so the icon matches a dark or
                    // light surface.
                    Image(
                        painter = painterResource(
                            if (isDarkSurface())
                                R.drawable.ic_arrows_dark
                            else R.drawable.ic_arrows
                        ), contentDescription = "arrow"
                    )
                }
            }
        }

            val answers = uiModel.answers
            // With null or empty answers, both the options view and the correct-answer view are
            // left out.
            if (!answers.isNullOrEmpty()) {

                AndroidView(modifier = Modifier.fillMaxSize()
                    .padding(horizontal = 8.dp).background(Color.White),
                    factory = {

                        WebView(it).apply {

                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            webViewClient = WebViewClient()
                            settings.javaScriptEnabled = true
                            // Each answer is turned into an Option from its prompt and value,
                            // keeping the list order.
                            QuestionWebRenderer. loadOptions(answers.map { answer -> Option(answer.prompt, answer.value) }, this,uiModel.questionId)

                        }
                    }
                )
                AndroidView(modifier = Modifier.fillMaxSize()
                    .padding(horizontal = 8.dp).background(Color.White),
                    factory = {

                        WebView(it).apply {

                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            webViewClient = WebViewClient()
                            settings.javaScriptEnabled = true
                            // correctAnswerIndex must lie within answers; with three answers only
                            // 0, 1 or 2 work, and any other value throws IndexOutOfBoundsException
                            // when the view is created.
                            val correctAnswer = answers[uiModel.correctAnswerIndex]
                            QuestionWebRenderer. loadCorrectAnswer(Option(correctAnswer.prompt, correctAnswer.value), this,uiModel.questionId)

                        }
                    }
                )
            }
        }
    }
}

// Opens the year-wise papers screen for the given exam target.
fun openTargetPapers(context: Context, target: Target) {
    // Only target._id is carried over; the other fields are filled with null, false or 0, so the
    // name and flag of the incoming Target are not passed on.
    val bundledSet = com.dornerio.tbapp.models.common.pyp.Target(
        null, target._id, null,
        null, null, null,
        null, null, false,
        false, 0, false,
        null, null
    )
    // The context, the rebuilt target and the year-wise papers destination go to NavigationHub
    // together as one Triple.
    NavigationHub.navigate(
        Triple(
            context,
            bundledSet,
            NavigationHub.Destination.START_YEAR_WISE_PAPER_ACTIVITY
        )
    )
}

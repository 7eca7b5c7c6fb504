/*
 * Renders an enrollment form from EnrollNowInfo: a header with title, subtitle and a
 * theme-dependent image, one radio-choice block per question, and a call-to-action button.
 * EnrollNowSection keeps a remembered list with one answer slot per question. Each QuestionItem
 * reports the picked option text through its callback, and that callback writes into the slot at
 * the question's index. The button passes the list to onClick only when no slot is still empty;
 * otherwise it shows a toast. trackEnrollSubmit is called separately with submitted answers and
 * copies up to three question/answer pairs plus course details into an analytics event sent
 * through AnalyticsRouter.
 */
package velvira.enrollnow

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import analytics.skill.placement.SkillExploreFormSubmittedAttributes
import app.analytics.events4.SkillExploreFormSubmittedEvent
import app.auth.ui.FilledBadgedButton
import app.auth.ui.isDarkSurface
import app.ui.typography.optionTextStyle
import app.ui.typography.questionTextStyle
import app.ui.typography.subtitleColorDark
import app.ui.typography.subtitleColorLight
import app.ui.typography.subtitleTextStyle
import app.ui.typography.titleColorLight
import app.ui.typography.titleTextStyle
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.velviRa.EnrollNowInfo
import com.dornerio.tbapp.models.velviRa.Question
import com.dornerio.tbapp.resource_module.R
import velvira.VelviRaViewModel

/**
 * Stacks the header row, the question blocks and the button in a column with rounded top corners
 * on the surface colour, and hands the completed answers to onClick.
 */
@Suppress("HardCodedStringLiteral", "MagicNumber")
@Composable
fun EnrollNowSection(
    modifier: Modifier = Modifier,
    enrollNowInfo: EnrollNowInfo,
    velviRaViewModel: VelviRaViewModel,
    childFragmentManager: FragmentManager,
    courseId: String?,
    courseName: String?,
    tag: String? = null,
    onClick: (List<String>) -> Unit
) {
    // Read here because LocalContext.current is only available during composition, while the Toast
    // is shown later from the non-composable click lambda.
    val context = LocalContext.current
    // One answer slot per question, empty until an option is picked
    var answersList = remember {
        // remember has no key, so this same list survives recompositions. It is a plain list, not
        // observable state, so writing an answer does not recompose anything; the button reads its
        // contents only at click time. With null questions the size is 0.
        MutableList(enrollNowInfo.questions?.size ?: 0) { "" }
    }
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                enrollNowInfo.title?.let {
                    Text(
                        it,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(top = 34.dp),
                        color = if (isDarkSurface()) Color.White else titleColorLight(),
                        style = titleTextStyle()
                    )
                }
                enrollNowInfo.subtitle?.let {
                    Text(
                        it,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(top = 4.dp),
                        color = if (isDarkSurface()) subtitleColorDark() else subtitleColorLight(),
                        style = subtitleTextStyle()
                    )
                }
            }
            // The painter loads imageDark on a dark surface and imageLight otherwise, so the
            // picture follows the current theme.
            Image(
                painter = rememberAsyncImagePainter(
                    if (isDarkSurface()) enrollNowInfo.imageDark else enrollNowInfo.imageLight
                ),
                contentDescription = "",
                modifier = Modifier
                    .width(125.dp)
                    .padding(top = 16.dp)
            )
        }

        // The index i binds each question's callback to its own slot; for example, picking an
        // option in the second question writes answersList[1].
        enrollNowInfo.questions?.forEachIndexed { i, it ->
            QuestionItem(
                modifier = modifier,
                question = it
            ) { answer ->
                answersList[i] = answer
            }
        }

        enrollNowInfo.buttonCta?.let {
            FilledBadgedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = it,
                icon = null,
                borderColor = Color(0xFF04A57E),
                backgroundColor = Color(0xFF04A57E),
                textColor = Color.White,
                onClick = {
                    if (answersList.size > 0 && answersList.any { it == "" }) {
                        // Reached when at least one question is unanswered. For example, with
                        // answers ["A", "", "C"], any finds the empty middle slot, so the toast
                        // appears and nothing is submitted.
                        Toast.makeText(
                            context,
                            context.getString(R.string.please_mark_option),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Receives the same mutable list instance. With no questions the list is
                        // empty, so the size check skips validation and the click comes straight
                        // here.
                        onClick(answersList)
                    }
                }
            )
        }
    }
}

/**
 * Shows one question's text and a radio row per option, keeping the chosen option's text in local
 * state and reporting each pick through response.
 */
@Suppress("HardCodedStringLiteral", "MagicNumber", "LongMethod")
@Composable
fun QuestionItem(
    modifier: Modifier,
    question: Question,
    response: (String) -> Unit
) {
    val optionsList = question.options
    // Starts as "", so no option is marked until one is picked. Matching is by option text, so two
    // options with identical text would both show as selected.
    val (selected, setSelected) = remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        question.question?.let {
            Text(
                it,
                modifier = Modifier.wrapContentWidth(),
                color = MaterialTheme.colors.onSurface,
                style = questionTextStyle()
            )
        }
        // Each row carries two paths to the same handler, the selectable row and the RadioButton,
        // so tapping either the text or the button picks the option.
        optionsList?.forEach { it ->
            val isSelected = it.option == selected
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = isSelected) {
                        // The answer is sent before the local selection changes. Because it comes
                        // from toString, a null option is reported as "null", while setSelected is
                        // skipped and the radio stays unmarked.
                        response(it.option.toString())
                        it.option?.let { it1 ->
                            setSelected(it1)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = isSelected,
                    onClick = {
                        response(it.option.toString())
                        it.option?.let { it1 ->
                            setSelected(it1)
                        }
                    },
                    modifier = Modifier
                        .width(35.dp)
                        .padding(vertical = 13.dp)
                        .align(Alignment.Top)
                )
                Text(
                    it.option.toString(),
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.Top)
                        .padding(top = 6.dp),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Left,
                    style = optionTextStyle(),
                )
            }
        }
    }
}

/**
 * Fills a SkillExploreFormSubmittedAttributes builder from the course details and the submitted
 * answers, pairing each answer with the question text at the same index, then sends it as a
 * SkillExploreFormSubmittedEvent.
 */
fun trackEnrollSubmit(
    context: Context,
    courseId: String?,
    contentType: String?,
    answersList: List<String>,
    enrollNowInfo: EnrollNowInfo
) {
    val builder = SkillExploreFormSubmittedAttributes()
    // productId and productType are assigned only when the argument is non-null; otherwise the
    // builder's fields are left untouched.
    courseId?.let { builder.productId = it }
    contentType?.let { builder.productType = it }
    // The question text goes through toString, so a missing questions list or question text is
    // recorded as "null". answersList[0] is read with no size check, so callers must pass at least
    // one answer.
    builder.question1 = enrollNowInfo.questions?.get(0)?.question.toString()
    builder.question1Response = answersList[0]
    // Later pairs are recorded only when the list is long enough. For example, two answers fill
    // question1/question1Response and question2/question2Response and leave the third pair unset.
    if (answersList.size > 1) {
        builder.question2 = enrollNowInfo.questions?.get(1)?.question.toString()
        builder.question2Response = answersList[1]
    }
    if (answersList.size > 2) {
        builder.question3 = enrollNowInfo.questions?.get(2)?.question.toString()
        builder.question3Response = answersList[2]
    }
    // The category is the same fixed label for every submission, whatever the course.
    builder.category = "Skill Courses"
    builder.formName = enrollNowInfo.formName.toString()
    // Sends the finished event through AnalyticsRouter, using the caller's context.
    AnalyticsRouter.trackEvent(SkillExploreFormSubmittedEvent(builder), context)
}

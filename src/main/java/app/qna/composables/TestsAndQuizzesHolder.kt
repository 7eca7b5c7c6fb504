/*
 * Renders one test of a test-series section as a card with a tag row showing the first target's
 * title, the test title, a summary row, and a coloured footer with an optional Syllabus link and a
 * language label. The composable keeps two remembered states, a reach-out flag and its text, and
 * passes the same state objects to both TestSummaryContent and the TestStartCallback used as the
 * Syllabus click handler, so a change made by either is seen by the other. startTestQuestions
 * works apart from the card: it wraps a test in a TestQuestionsActivityBundle and posts it as a
 * navigation event.
 */
package app.qna.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.startbundles.TestQuestionsActivityBundle
import com.dornerio.tbapp.qna_module.R
import app.auth.ui.isDarkSurface
import navigation.NavigationEvent
import app.ui.typography.amber400b
import theme.borderGrey
import app.ui.typography.grey100
import app.ui.typography.headlineSmall
import app.ui.typography.orange500
import theme.testTitleStyle

@Composable
fun TestsAndQuizzesHolder(
    data: TestSeriesSectionTest,
    isSectionSubscribed: Boolean = false
) {
    // This scope is bound to the composition, so coroutines started from it are cancelled when the
    // card leaves composition; it is handed to the Syllabus click handler.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Both states are created once per composition instance and survive recomposition; the flag
    // starts false and the text starts empty.
    val showReachOutFlag = remember { mutableStateOf(false) }
    val reachOutText = remember { mutableStateOf("") }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column {
            Row(
                modifier
                = Modifier
                    .align(Alignment.Start)
                    .padding(start = 16.dp, top = 12.dp, bottom = 8.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tag),
                    contentDescription = "tag icon",
                    modifier = Modifier
                        .size(16.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                // Indexes the first entry of target with no emptiness check, so the card relies on
                // target holding at least one element.
                Text(
                    text = data.target[0].title,
                    color = amber400b,
                    style = headlineSmall()
                )
            }

            Text(
                text = data.title,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colors.onSurface,
                style = testTitleStyle()
            )

            // Hosts the summary row; its 4dp top and 12dp bottom padding separate it from the
            // title above and the footer below.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 12.dp)
            ) {
                // The flag and text states go in as the same objects so a reach-out message set
                // inside the summary is visible to the other users of these states.
                // The summary row is the layout's content in its compiled form, on this layout's scope.
                TestSummaryContent(
                    n2.m_2(this), 0, {}, data, isSectionSubscribed, currentComposer,
                    showReachOutFlag, context, reachOutText
                ).invoke(currentComposer, 0)
            }

            // In dark mode the footer uses a fixed colour, otherwise orange500.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = if (isDarkSurface()) Color(0xFF1E2022) else orange500)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            ) {

                // A null or empty description skips both the Syllabus link and its divider,
                // leaving the language label alone at the row's start.
                if (!data.description.isNullOrEmpty()) {
                    // A new TestStartCallback holding the test, the scope and both shared states
                    // is built on each recomposition and runs on tap.
                    Text(
                        text = "Syllabus",
                        modifier = Modifier
                            .clickable(
                                onClick = TestStartCallback(data, coroutineScope, showReachOutFlag, reachOutText)
                            ),
                        color = MaterialTheme.colors.secondaryVariant,
                        style = headlineSmall()
                    )


                    Spacer(modifier = Modifier.width(8.dp))

                    Box(
                        modifier
                        = Modifier
                            .width(1.dp)
                            .height(14.dp)
                            .background(
                                color = if (isDarkSurface())
                                    borderGrey else grey100
                            )
                    )

                    Spacer(modifier = Modifier.width(8.dp))
                }

                // Lists at most two languages, then the count of the remaining ones
                val language = when {
                    // The null-or-empty check runs first, so the later !! cannot hit null. For
                    // example, [A, B] gives "A, B" and [A, B, C, D] gives "A, B + 2 more", while a
                    // single entry [A] reaches else and shows "A".
                    data.languages.isNullOrEmpty() -> "English" // Default
                    data.languages?.size == 2 -> {
                        "${data.languages!![0]}, ${data.languages!![1]}"
                    }

                    data.languages!!.size > 2 -> {
                        val firstTwo = data.languages!!.take(2).joinToString(", ")
                        val remaining = data.languages!!.size - 2
                        "$firstTwo + $remaining more"
                    }

                    else -> data.languages!![0]
                }
                Text(
                    text = language,
                    color = MaterialTheme.colors.secondaryVariant,
                    style = headlineSmall()
                )
            }
        }
    }

}

/**
 * Builds the bundle with the fixed arguments true and "Recommended", then posts it to
 * NavigationEvent as one Triple together with the context and the START_TESTS_AND_QUIZZES type.
 */
fun startTestQuestions(testSeriesSectionTest: TestSeriesSectionTest, context: Context) {
    val bundle = TestQuestionsActivityBundle(testSeriesSectionTest, true, "Recommended")
    NavigationEvent.post(Triple(context, bundle, NavigationEvent.Type.START_TESTS_AND_QUIZZES))
}

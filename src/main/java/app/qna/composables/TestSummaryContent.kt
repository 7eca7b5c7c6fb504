/*
 * Composes the summary block of one test inside a layout scope. It shows an attempts label, a
 * question-and-duration label, a Start Quiz or Start Test label and an arrow icon. Each element is
 * placed through scope.o with a reference taken from scope.q and a constraints object. The start
 * label and the arrow are passed through u0.e_2.d with ClickableModifier or ArrowClickModifier,
 * whose actions call startTestQuestions for this test. When showTooltip is true, an extra block
 * renders titleText and gets HideFlagAction as its dismiss callback. Constraint objects that
 * depend on a reference are remembered and rebuilt only when that reference changes.
 */
package app.qna.composables

import android.content.Context


import app.ui.typography.headlineSmall

import app.ui.typography.secondaryTextColor

import app.ui.typography.titleSmallStyle

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

import java.math.BigDecimal

import java.math.RoundingMode

import p.a0_2

import s.b1_2

import s.y0_2

class TestSummaryContent(
    private val scope: n2.m_2,
    private val changedFlags: Int,
    private val onFinished: () -> Unit,
    private val test: TestSeriesSectionTest,
    private val isQuiz: Boolean,
    private val outerComposer: androidx.compose.runtime.Composer,
    private val showTooltip: androidx.compose.runtime.MutableState<Boolean>,
    private val context: Context,
    private val titleText: androidx.compose.runtime.MutableState<String>,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((flags and 11) xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // hasChanged keeps scope.k() from before any child is composed; it is compared with
            // scope.k() again after the body, and onFinished runs only when the two differ.
            var hasChanged = scope.k()
            scope.m()
            // Worked example: changedFlags = 0 gives (0 shr 3 and 112) or 8 = 8. Since 8 and 14 is
            // 8, not 0, hash stays 8. Then 8 and 91 is 8, not 18, so the body below is composed.
            val sameHash = (changedFlags shr 3 and 112) or 8
            val hash = if (sameHash and 14 == 0) sameHash or (if (composer.changed(scope)) 4 else 2) else sameHash
            if (hash and 91 != 18 || !composer.skipping) {
                val refs = scope.q()
                val titleRef = refs.a()
                val subtitleRef = refs.b()
                val attemptsRef = refs.c()
                val arrowRef = refs.d()
                refs.e()
                // Counts under 1000 are shown as the plain number. From 1000 up they are divided
                // by 1000 to one decimal place, rounded down, and given a k suffix. For example,
                // 999 stays 999, 1000 gives 1.0k and 1250 gives 1.2k.
                val attemptsText = if (test.totalAttempts < 1000) {
                    test.totalAttempts
                } else {
                    val big = BigDecimal.valueOf(test.totalAttempts.toLong())
                    val thousand = BigDecimal.valueOf(1000)
                    val formatted = big.divide(thousand, 1, RoundingMode.FLOOR).toString()
                    "$formatted" + "k"
                }
                val attemptsLabel = "$attemptsText Attempts | "
                val bodyStyle = g2.g_2.b.f()
                val attemptsTextStyle = headlineSmall
                val attemptsColor = a0.i1_2.a.a(composer, 8).i()
                // The plain Modifier companion is the base for every scope.o call below, so no
                // element inherits extra modifiers from here.
                val clickableModifier = androidx.compose.ui.Modifier
                val attemptsRow = scope.o(
                    clickableModifier,
                    titleRef,
                    ParentStartEndBottomConstraints,
                )
                a0.j3_2.c(
                    attemptsLabel,
                    attemptsRow,
                    attemptsColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    g2.g_2.g(bodyStyle),
                    0L,
                    0,
                    false,
                    0,
                    null,
                    attemptsTextStyle,
                    composer,
                    0,
                    0,
                    32248,
                )
                // For example, questionCount 25 and duration 30 give "25 Qs • 30 mins".
                val questionsLabel = "${test.questionCount} Qs • ${test.duration} mins"
                val questionsTextStyle = headlineSmall
                val questionsColor = secondaryTextColor(a0.i1_2.a.a(composer, 8).colors, composer, 0)
                val bodyStyle2 = g2.g_2.b.f()
                // StartToRefConstraints depends on titleRef, so it is rebuilt only when
                // composer.changed(titleRef) reports a new reference or the slot is still empty;
                // otherwise the stored instance is reused.
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(titleRef)
                var subtitleRow = composer.rememberedValue()
                if (changed || subtitleRow === androidx.compose.runtime.Composer.Empty) {
                    subtitleRow = StartToRefConstraints(titleRef)
                    composer.updateRememberedValue(subtitleRow)
                }
                composer.endReplaceableGroup()
                a0.j3_2.c(
                    questionsLabel,
                    scope.o(
                        clickableModifier,
                        subtitleRef,
                        subtitleRow as StartToRefConstraints,
                    ),
                    questionsColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    g2.g_2.g(bodyStyle2),
                    0L,
                    0,
                    false,
                    0,
                    null,
                    questionsTextStyle,
                    composer,
                    0,
                    0,
                    32248,
                )
                // isQuiz only picks the label text; the start label gets the same
                // ClickableModifier either way.
                val startLabel = if (isQuiz) "Start Quiz" else "Start Test"
                val startTextStyle = titleSmallStyle()
                val startColor = a0.i1_2.a.a(composer, 8).m()
                // Same remember pattern, keyed on arrowRef, for the TopToRefConstraints passed
                // along with attemptsRef for the start label.
                composer.startReplaceableGroup(1157296644)
                val changed2 = composer.changed(arrowRef)
                var arrowRow = composer.rememberedValue()
                if (changed2 || arrowRow === androidx.compose.runtime.Composer.Empty) {
                    arrowRow = TopToRefConstraints(arrowRef)
                    composer.updateRememberedValue(arrowRow)
                }
                composer.endReplaceableGroup()
                val startClickable = u0.e_2.d(
                    scope.o(
                        clickableModifier,
                        attemptsRef,
                        arrowRow as TopToRefConstraints,
                    ),
                    null,
                    ClickableModifier(test, context),
                    1,
                    null,
                )
                a0.j3_2.c(
                    startLabel,
                    startClickable,
                    startColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    startTextStyle,
                    composer,
                    0,
                    0,
                    32760,
                )
                b1_2.a(y0_2.A(clickableModifier, l2.h_2.m(5)), composer, 6)
                val arrowIconRes = if (app.ui.typography.AppTheme.isDarkTheme(composer, 0)) {
                    com.dornerio.tbapp.qna_module.R.drawable.ic_arrows_dark
                } else {
                    com.dornerio.tbapp.qna_module.R.drawable.ic_arrows
                }
                val arrowIcon = s1.c_2.c(arrowIconRes, composer, 0)
                // The icon gets its own ArrowClickModifier, so both the start label and the arrow
                // carry an action that calls startTestQuestions with this test and context.
                val arrowModifier = u0.e_2.d(
                    scope.o(
                        clickableModifier,
                        arrowRef,
                        ArrowMarginConstraints,
                    ),
                    null,
                    ArrowClickModifier(test, context),
                    1,
                    null,
                )
                a0_2.a(
                    arrowIcon,
                    "arrow",
                    arrowModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120,
                )
                // The tooltip block sits in its own replaceable group, opened and closed on
                // outerComposer, so it can appear or vanish between recompositions as showTooltip
                // changes.
                outerComposer.startReplaceableGroup(-418730734)
                if (showTooltip.value) {
                    val tooltipAlignment = u0.a_2.a.b()
                    val tooltipOffset = l2.m_2.a(0, 20)
                    // HideFlagAction is remembered keyed on the showTooltip state object, so the
                    // same dismiss callback is reused until a different state is passed in.
                    composer.startReplaceableGroup(1157296644)
                    val changed3 = composer.changed(showTooltip)
                    var tooltipDismiss = composer.rememberedValue()
                    if (changed3 || tooltipDismiss === androidx.compose.runtime.Composer.Empty) {
                        tooltipDismiss = HideFlagAction(showTooltip)
                        composer.updateRememberedValue(tooltipDismiss)
                    }
                    composer.endReplaceableGroup()
                    // Called with the u0.a_2.a.b() value, an offset built from 0 and 20, the
                    // dismiss action, and a composable lambda that renders TitleTextComposable for
                    // titleText.
                    androidx.compose.ui.window.c_2.c(
                        tooltipAlignment,
                        tooltipOffset,
                        tooltipDismiss as Function0<Unit>,
                        null,
                        p0.c_2.b(
                            composer,
                            1256636403,
                            true,
                            (@androidx.compose.runtime.Composable { TitleTextComposable(titleText)() }) as (androidx.compose.runtime.Composer, Int) -> Unit,
                        ),
                        composer,
                        24630,
                        8,
                    )
                }
                outerComposer.endReplaceableGroup()
            } else {
                composer.skipToGroupEnd()
            }
            // Notify when the layout helpers changed during composition
            if (scope.k() != hasChanged) {
                onFinished()
            }
        }
    }
}

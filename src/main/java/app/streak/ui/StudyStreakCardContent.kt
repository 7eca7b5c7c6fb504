/*
 * Builds the study streak card by passing n2.k.a a full-width modifier padded by getCardSpacing()
 * and a lambda that creates a StudyStreakCardContent. That object's invoke places four children,
 * one on each reference from layoutScope.q(): the fire icon at the parent's top start, the title
 * column between the icon and the current streak column, and the current and longest streak
 * columns lined up with the icon, the longest one at the parent's end. Constraint lambdas that
 * point at other references are remembered and rebuilt only when those references change. The goal
 * label's form depends on the streak status, forceExpanded and the first value of actions'
 * pairState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.streak.ui

import a0.e1_2
import a0.i1_2
import a0.j3_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.resource_module.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Applier
import i0.i_2
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import i0.x1_2
import l2.h_2
import n1.x_2
import n2.l0_2
import n2.m_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2
import s.o_2
import s.y0_2
import dashboard.callbacks.ScreenStateActions
import theme.AppTypography
import app.ui.typography.ThemeColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.course.listener.ModuleClickListener

/**
 * The study streak card's content as the streak card shows it: a ConstraintLayout whose content is
 * [StudyStreakCardContent] below (fire icon and title, the goal label, current and longest streak).
 * forceExpanded always shows the animated goal label; actions' pair state picks its text.
 */
@Composable
fun StudyStreakCardContent(
    data: StudyStreakUiData,
    onPostStreakSeen: ModuleClickListener?,
    actions: ScreenStateActions?,
    forceExpanded: Boolean
) {
    // Each call of the lambda builds a new StudyStreakCardContent with changedFlags 0. The helpers
    // callback is passed on as onRecompose, and the 257 is handed to n2.k.a unchanged.
    n2.k.a(
        androidx.compose.ui.Modifier.fillMaxWidth().padding(getCardSpacing()),
        257,
        { scope, onHelpersChanged -> StudyStreakCardContent(scope, 0, onHelpersChanged, data, forceExpanded, actions) },
        currentComposer,
        0
    )
}

/** DailyGoalReached (the "daily goal reached" row) in the form the content below calls it. */
private fun DailyGoalReachedText(modifier: androidx.compose.ui.Modifier?, data: StudyStreakUiData, composer: Composer, changed: Int, defaults: Int) {
    // A null modifier falls back to the empty Modifier. The lambda is then invoked directly with
    // the caller's composer and a changed value of 0, so the changed and defaults arguments do not
    // reach DailyGoalReached.
    val content: @Composable () -> Unit = { DailyGoalReached(modifier ?: androidx.compose.ui.Modifier, data) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** IconLabel (the daily goal label) in the form the content below calls it. */
private fun DailyGoalLabel(modifier: androidx.compose.ui.Modifier?, data: StudyStreakUiData, composer: Composer, changed: Int, defaults: Int) {
    // This wrapper follows the same pattern as DailyGoalReachedText but wraps IconLabel. The
    // caller's changed and defaults values are not passed on either.
    val content: @Composable () -> Unit = { IconLabel(modifier ?: androidx.compose.ui.Modifier, data) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Content of the study streak card: fire icon, title with the daily streak text, and the current and
 * longest streak columns.
 */
class StudyStreakCardContent(
    private val layoutScope: m_2,
    private val changedFlags: Int,
    private val onRecompose: Function0<Unit>,
    private val data: StudyStreakUiData,
    private val forceExpanded: Boolean,
    private val actions: ScreenStateActions?
) : Function2<Composer, Int, Unit> {
    /**
     * Emits the card's four children in a fixed order: icon, title column, current streak column,
     * then longest streak column. Each column opens replaceable groups and a node, and they are
     * closed in reverse order before the next child starts.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the changed mask and 11 equals 2 and the composer is
        // skipping. For example, changed 2 gives 2 and may skip, while changed 3 gives 3 and
        // always composes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The value is read once before any child is placed and is compared with a second read
            // after the body. layoutScope.m() runs right after this first read.
            val r = layoutScope.k()
            layoutScope.m()
            // Bits 4 to 6 of changedFlags are kept (shift by 3, mask 112), and bit 3 is always
            // set. For example, the changedFlags of 0 used by the top-level composable gives p =
            // 8.
            val p = (changedFlags shr 3 and 112) or 8
            // When p is 8, p and 14 is 8, so composer.changed(layoutScope) is not consulted. Then
            // 8 and 91 is 8, not 18, so the children are composed.
            if (((if ((p and 14) == 0) p or (if (composer.changed(layoutScope)) 4 else 2) else p) and 91) != 18 || !composer.skipping) {
                // The four references are used in this order: startRef for the fire icon,
                // contentRef for the title column, endRef for the current streak column, and
                // bottomRef for the longest streak column.
                val refs = layoutScope.q()
                val startRef = refs.a()
                val contentRef = refs.b()
                val endRef = refs.c()
                val bottomRef = refs.d()
                val fireIcon = s1.c_2.c(R.drawable.ic_streak_fire, composer, 0)
                val amber400 = ThemeColors.getAmber400()
                // The same resource id is read again for the title Text further down. This first
                // read is passed with the icon to e1_2.a.
                val titleStrResId = R.string.study_streak_title
                val titleStrRes = s1.d_2.b(titleStrResId, composer, 0)
                val companion = androidx.compose.ui.Modifier
                // The 18dp value is applied through both y0_2.A and y0_2.o. The resulting modifier
                // is then tied to startRef with StartTopConstraints, so the icon's top and start
                // sit on the parent.
                var ch = 18f
                e1_2.a(
                    fireIcon,
                    titleStrRes,
                    layoutScope.o(y0_2.o(y0_2.A(companion, h_2.m(ch)), h_2.m(ch)), startRef, StartTopConstraints),
                    amber400,
                    composer,
                    8,
                    0
                )
                // The lambda is cached in the composition slot. Composer.Empty marks a first
                // composition, and after that the stored lambda is reused unless startRef or
                // endRef compare as changed.
                composer.startReplaceableGroup(511388516)
                val ch2 = composer.changed(startRef) or composer.changed(endRef)
                var contentConstraints = composer.rememberedValue()
                if (ch2 || contentConstraints == Composer.Empty) {
                    // The top and bottom follow startRef, so the title column is centred
                    // vertically on the icon. The start is 15dp after the icon and the end 15dp
                    // before the current streak column, and fillToConstraints makes the width the
                    // gap between them.
                    contentConstraints = { constrainAs: androidx.constraintlayout.compose.ConstrainScope ->
                        z_2.a_2.a(constrainAs.top, startRef.top, 0.0f, 0.0f, 6, null)
                        z_2.a_2.a(constrainAs.bottom, startRef.bottom, 0.0f, 0.0f, 6, null)
                        val f = 15f
                        l0_2.a_2.a(constrainAs.start, startRef.end, h_2.m(f), 0.0f, 4, null)
                        l0_2.a_2.a(constrainAs.end, endRef.start, h_2.m(f), 0.0f, 4, null)
                        constrainAs.width = Dimension.fillToConstraints
                    }
                    // The lambda is stored before the group ends, so the next composition reads it
                    // back instead of creating a new one.
                    composer.updateRememberedValue(contentConstraints)
                }
                composer.endReplaceableGroup()
                // rememberedValue returns an untyped slot value, so the stored lambda is cast back
                // to a ConstrainScope block before layoutScope.o ties it to contentRef.
                val mod = layoutScope.o(companion, contentRef, contentConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit)
                composer.startReplaceableGroup(-483455358)
                val mC = s.c_2.a
                val mod1 = mC.h()
                val b = u0.a_2.a
                val mod2 = b.k()
                // col comes from o_2.a with values taken from mC.h() and b.k(). It is written into
                // the node below with p1.a_2.S.d().
                val col = o_2.a(mod1, mod2, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val c3 = p1.a_2.S.a()
                val rwm1 = x_2.b(mod)
                if (!(composer.applier is Applier)) {
                    i_2.c()
                }
                // A new node is created from the factory c3 only while inserting; on later
                // compositions the existing node is reused. This node is closed by the endNode
                // after the goal label.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(c3)
                } else {
                    composer.useNode()
                }
                // Four values are written into the node while reusing is disabled: col, then the
                // density, layout direction and view configuration read from the composition
                // locals just above.
                composer.disableReusing()
                val a1 = k2_2.a(composer)
                k2_2.c(a1, col, p1.a_2.S.d())
                k2_2.c(a1, density, p1.a_2.S.b())
                k2_2.c(a1, layoutDirection, p1.a_2.S.c())
                k2_2.c(a1, viewConfiguration, p1.a_2.S.f())
                composer.enableReusing()
                // rwm1 is derived from the constrained modifier mod. It runs after the node's
                // values are set and before the title and goal label are emitted inside the node.
                rwm1.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                val titleText = s1.d_2.b(titleStrResId, composer, 0)
                val titleStyle = AppTypography.getTitleStyle()
                val materialTheme = i1_2.a
                // The title uses the title style and a color taken from materialTheme.a(composer,
                // 8).i(). The trailing 48, 0 and 32760 are passed unchanged.
                j3_2.c(
                    titleText,
                    companion,
                    materialTheme.a(composer, 8).i(),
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
                    titleStyle,
                    composer,
                    48,
                    0,
                    32760
                )
                // This reads as (status is neither string) or forceExpanded. For example,
                // "DailyStreak" with forceExpanded false takes the else branch and shows
                // DailyGoalReachedText, while any other status, or forceExpanded true, goes
                // through m.b_2.a.
                if ("DailyStreakReached" != data.streakStatus && "DailyStreak" != data.streakStatus || forceExpanded) {
                    composer.startReplaceableGroup(1145462160)
                    // A null actions or a null pairState leaves pairState null, and x1_2.b is not
                    // called. Its call sits in its own group, so both cases keep the same group
                    // structure.
                    val w2 = actions?.pairState
                    composer.startReplaceableGroup(1145462290)
                    val pairState = if (w2 == null) {
                        null
                    } else {
                        x1_2.b(w2, null, composer, 8, 1)
                    }
                    composer.endReplaceableGroup()
                    // With no pair, the default is (false, false). Only the first value is used,
                    // as booleanValue for m.b_2.a.
                    val value = pairState?.value ?: (false to false)
                    val (booleanValue, _) = value
                    // The content lambda gets a Boolean from m.b_2.a and shows the reached text
                    // only if that value is true and the status is one of the two strings. So a
                    // status such as "Other" always shows DailyGoalLabel here, while "DailyStreak"
                    // with forceExpanded true switches with the Boolean.
                    m.b_2.a(
                        booleanValue,
                        null,
                        null,
                        null,
                        p0.c_2.b(composer, -859627186, true, { animatedContentScope: AnimatedContentScope, isTrueShowTimeText: Boolean, composer2: Composer, _: Int ->
                            if (isTrueShowTimeText && ("DailyStreakReached" == data.streakStatus || "DailyStreak" == data.streakStatus)) {
                                // The two branches use different group keys, so switching between
                                // them replaces the content instead of reusing the other branch's
                                // slots.
                                composer2.startReplaceableGroup(1293371128)
                                DailyGoalReachedText(null, data, composer2, 64, 1)
                                composer2.endReplaceableGroup()
                            } else {
                                composer2.startReplaceableGroup(1293371257)
                                DailyGoalLabel(null, data, composer2, 64, 1)
                                composer2.endReplaceableGroup()
                            }
                        }),
                        composer,
                        24576,
                        14
                    )
                    composer.endReplaceableGroup()
                } else {
                    // This branch's key differs from the animated branch's 1145462160, so toggling
                    // forceExpanded or the status swaps the whole group.
                    composer.startReplaceableGroup(1145462047)
                    DailyGoalReachedText(null, data, composer, 64, 1)
                    composer.endReplaceableGroup()
                }
                // These calls close, in reverse order, the two inner groups, the node, and the
                // -1323940314 and -483455358 groups opened for the title column.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val mod3 = y0_2.H(companion, null, false, 3, null)
                composer.startReplaceableGroup(511388516)
                // The current streak column sits level with startRef, with its end 20dp before
                // bottomRef's start.
                val ch3 = composer.changed(startRef) or composer.changed(bottomRef)
                var currentStreakConstraints = composer.rememberedValue()
                if (ch3 || currentStreakConstraints == Composer.Empty) {
                    // No width is set, so the column keeps its own width. Its start is left
                    // unlinked, and the position comes from the vertical link to startRef and the
                    // 20dp gap before the longest streak column.
                    currentStreakConstraints = { constrainAs: androidx.constraintlayout.compose.ConstrainScope ->
                        z_2.a_2.a(constrainAs.top, startRef.top, 0.0f, 0.0f, 6, null)
                        z_2.a_2.a(constrainAs.bottom, startRef.bottom, 0.0f, 0.0f, 6, null)
                        l0_2.a_2.a(constrainAs.end, bottomRef.start, h_2.m(20f), 0.0f, 4, null)
                    }
                    composer.updateRememberedValue(currentStreakConstraints)
                }
                composer.endReplaceableGroup()
                // endRef is used for the current streak column, and its constraints keep it
                // aligned with the icon rather than with the parent's end.
                val mod4 = layoutScope.o(mod3, endRef, currentStreakConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit)
                val mod5 = b.g()
                composer.startReplaceableGroup(-483455358)
                // This column uses b.g() instead of the title column's b.k() and passes 48 instead
                // of 0. The node sequence after it matches the title column's.
                val mod7 = o_2.a(mC.h(), mod5, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                val density1 = composer.consume(LocalDensity)
                val layoutDirection1 = composer.consume(LocalLayoutDirection)
                val viewConfiguration1 = composer.consume(LocalViewConfiguration)
                val c4 = p1.a_2.S.a()
                val rwm2 = x_2.b(mod4)
                if (!(composer.applier is Applier)) {
                    i_2.c()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(c4)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val a2 = k2_2.a(composer)
                k2_2.c(a2, mod7, p1.a_2.S.d())
                k2_2.c(a2, density1, p1.a_2.S.b())
                k2_2.c(a2, layoutDirection1, p1.a_2.S.c())
                k2_2.c(a2, viewConfiguration1, p1.a_2.S.f())
                composer.enableReusing()
                rwm2.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                // The label and the value share the overline style, but the label's color comes
                // from resolveTextColor and the value's from the theme's .i().
                val currentStreakLabel = s1.d_2.b(R.string.current_streak_label, composer, 0)
                val mod11 = AppTypography.getOverline()
                j3_2.c(
                    currentStreakLabel,
                    companion,
                    ThemeColors.resolveTextColor(materialTheme.a(composer, 8).colors, composer, 0),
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
                    mod11,
                    composer,
                    48,
                    0,
                    32760
                )
                val currentStreakText = data.currentStreakText
                // Only the value text gets the extra 2dp modifier from s.l0_2.m. The label uses
                // the plain companion Modifier.
                val mod12 = s.l0_2.m(companion, 0.0f, h_2.m(2f), 0.0f, 0.0f, 13, null)
                val mod13 = AppTypography.getOverline()
                j3_2.c(
                    currentStreakText,
                    mod12,
                    materialTheme.a(composer, 8).i(),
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
                    mod13,
                    composer,
                    48,
                    0,
                    32760
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val mod14 = y0_2.H(companion, null, false, 3, null)
                composer.startReplaceableGroup(1157296644)
                // Only startRef is keyed here, because the end is linked to the parent and not
                // to another reference.
                val ch4 = composer.changed(startRef)
                var longestStreakConstraints = composer.rememberedValue()
                if (ch4 || longestStreakConstraints == Composer.Empty) {
                    // The end is linked to the parent's end with no margin. Because the current
                    // streak column's end is 20dp before this column's start, the two columns sit
                    // side by side at the right edge.
                    longestStreakConstraints = { constrainAs: androidx.constraintlayout.compose.ConstrainScope ->
                        z_2.a_2.a(constrainAs.top, startRef.top, 0.0f, 0.0f, 6, null)
                        z_2.a_2.a(constrainAs.bottom, startRef.bottom, 0.0f, 0.0f, 6, null)
                        l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
                    }
                    composer.updateRememberedValue(longestStreakConstraints)
                }
                composer.endReplaceableGroup()
                // bottomRef is used for the longest streak column, which is the rightmost child.
                val mod15 = layoutScope.o(mod14, bottomRef, longestStreakConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit)
                val mod16 = b.g()
                composer.startReplaceableGroup(-483455358)
                val mod17 = o_2.a(mC.h(), mod16, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                val density2 = composer.consume(LocalDensity)
                val layoutDirection2 = composer.consume(LocalLayoutDirection)
                val viewConfiguration2 = composer.consume(LocalViewConfiguration)
                val c5 = p1.a_2.S.a()
                val rwm3 = x_2.b(mod15)
                if (!(composer.applier is Applier)) {
                    i_2.c()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(c5)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val a5 = k2_2.a(composer)
                k2_2.c(a5, mod17, p1.a_2.S.d())
                k2_2.c(a5, density2, p1.a_2.S.b())
                k2_2.c(a5, layoutDirection2, p1.a_2.S.c())
                k2_2.c(a5, viewConfiguration2, p1.a_2.S.f())
                composer.enableReusing()
                rwm3.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                // The longest streak column repeats the label and value pattern of the current
                // streak column, with maxStreakText as the value.
                val mod18 = s1.d_2.b(R.string.longest_streak_label, composer, 0)
                val mod19 = AppTypography.getOverline()
                j3_2.c(
                    mod18,
                    companion,
                    ThemeColors.resolveTextColor(materialTheme.a(composer, 8).colors, composer, 0),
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
                    mod19,
                    composer,
                    48,
                    0,
                    32760
                )
                val maxStreakText = data.maxStreakText
                val maxStreakModifier = s.l0_2.m(companion, 0.0f, h_2.m(2f), 0.0f, 0.0f, 13, null)
                val mod20 = AppTypography.getOverline()
                j3_2.c(
                    maxStreakText,
                    maxStreakModifier,
                    materialTheme.a(composer, 8).i(),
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
                    mod20,
                    composer,
                    48,
                    0,
                    32760
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // This endNode closes the longest streak column's node, and the two group ends
                // after it close the last groups opened in this body.
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                // This branch is reached only when the masked p equals 18 and the composer is
                // skipping, and it leaves all four children as they were.
                composer.skipToGroupEnd()
            }
            // Notify the caller when the layout scope's value read before composing has changed.
            if (layoutScope.k() != r.toInt()) {
                // onRecompose is the helpers callback that the top-level composable received from
                // n2.k.a. It runs after the children are placed, and only when the second read
                // differs from r.
                onRecompose.invoke()
            }
        }
    }
}

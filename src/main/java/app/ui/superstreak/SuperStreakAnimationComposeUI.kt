/*
 * Builds the super streak screen through direct Compose runtime calls. It is a full-size box whose
 * background is the gradient from studyStreakBackground, holding a sun rays image followed by a
 * column with the streak card, a title and the streak text. The theme check picks both the
 * background gradient and the dark or light sun rays drawable. Inside the column, a lambda calls
 * ScreenStateActions.selectIndex(1), waits 2.5 seconds, tells the listener the streak was seen and
 * then selects index 2. Every group and node opened on the composer is closed in reverse order
 * before the restart group ends.
 */
package app.ui.superstreak

import a0.i1_2
import a0.j3_2
import androidx.compose.ui.platform.w0_2
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.resource_module.R
import i0.e0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import l2.h_2
import app.course.listener.ModuleClickListener
import n1.x_2
import p.a0_2
import p.n
import s.i_2
import s.l0_2
import s.o_2
import s.y0_2
import dashboard.callbacks.ScreenStateActions
import kotlinx.coroutines.delay
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.streak.ui.StudyStreakCardContent
import z0.i0_2
import kotlin.time.toDuration

fun SuperStreakAnimationComponent(
    studyStreakUiData: StudyStreakUiData,
    listener: ModuleClickListener?,
    actions: ScreenStateActions?,
    composer: Composer,
    changed: Int
) {
    // Opens the restart group that endRestartGroup closes at the end. Every start call between
    // them must be matched in reverse order or the composer's group stack goes out of step.
    val current = composer.startRestartGroup(-1134500741)
    val materialTheme = i1_2.a
    // isDark is the negation of o() on the theme value, and it selects both the background
    // gradient and the sun rays drawable below.
    val isDark = !materialTheme.a(current, 8).o()
    val modifier = Modifier
    // The background call passes defaults 0, so isDark is used as given rather than replaced by
    // the false default.
    val rootModifier = p.g_2.b(y0_2.l(modifier, 0.0f, 1, null), studyStreakBackground(isDark, current, 0, 0), null, 0.0f, 6, null)
    val alignment = u0.a_2.a
    val boxAlignment = alignment.e()

    // Outer box: sun rays image behind the streak column
    current.startReplaceableGroup(733328855)
    val boxPolicy = i_2.h(boxAlignment, false, current, 6)
    current.startReplaceableGroup(-1323940314)
    // Reads three composition locals for the box node; the updater below writes them into the node
    // together with the layout policy.
    val density = current.consume(w0_2.e())
    val layoutDirection = current.consume(w0_2.k())
    val viewConfig = current.consume(w0_2.o())
    val uiNode = p1.a_2.S
    val boxConstructor = uiNode.a()
    val materialized = x_2.b(rootModifier)
    if (current.applier !is Applier<*>) {
        i0.i_2.c()
    }
    current.startReusableNode()
    // On first composition a new node is created from the constructor; on later passes the
    // existing node is reused.
    if (current.inserting) {
        current.createNode(boxConstructor)
    } else {
        current.useNode()
    }
    // Reusing is switched off while the updater writes the policy and locals into the node, then
    // switched back on.
    current.disableReusing()
    val boxUpdater = k2_2.a(current)
    k2_2.c(boxUpdater, boxPolicy, uiNode.d())
    k2_2.c(boxUpdater, density, uiNode.b())
    k2_2.c(boxUpdater, layoutDirection, uiNode.c())
    k2_2.c(boxUpdater, viewConfig, uiNode.f())
    current.enableReusing()
    materialized.invoke(p1_2.a(p1_2.b(current)), current, 0)
    current.startReplaceableGroup(2058660585)
    current.startReplaceableGroup(-2137368960)
    val sunRays = s1.c_2.c(
        if (isDark) R.drawable.ic_sun_rays_dark else R.drawable.ic_sun_rays_light,
        current,
        0
    )
    // The image is given an empty content description.
    a0_2.a(sunRays, "", y0_2.l(modifier, 0.0f, 1, null), alignment.m(), n1.f_2.a.b(), 0.0f, null, current, 28088, 96)

    // Inner column: streak card, title and streak text
    val columnModifier = y0_2.n(modifier, 0.0f, 1, null)
    val horizontalAlignment = alignment.g()
    current.startReplaceableGroup(-483455358)
    val columnPolicy = o_2.a(s.c_2.a.h(), horizontalAlignment, current, 48)
    current.startReplaceableGroup(-1323940314)
    // The column repeats the box's node sequence with its own modifier and policy, nested inside
    // the box's node, which stays open until the second endNode below.
    val columnDensity = current.consume(w0_2.e())
    val columnLayoutDirection = current.consume(w0_2.k())
    val columnViewConfig = current.consume(w0_2.o())
    val columnConstructor = uiNode.a()
    val columnMaterialized = x_2.b(columnModifier)
    if (current.applier !is Applier<*>) {
        i0.i_2.c()
    }
    current.startReusableNode()
    if (current.inserting) {
        current.createNode(columnConstructor)
    } else {
        current.useNode()
    }
    current.disableReusing()
    val columnUpdater = k2_2.a(current)
    k2_2.c(columnUpdater, columnPolicy, uiNode.d())
    k2_2.c(columnUpdater, columnDensity, uiNode.b())
    k2_2.c(columnUpdater, columnLayoutDirection, uiNode.c())
    k2_2.c(columnUpdater, columnViewConfig, uiNode.f())
    current.enableReusing()
    columnMaterialized.invoke(p1_2.a(p1_2.b(current)), current, 0)
    current.startReplaceableGroup(2058660585)
    current.startReplaceableGroup(-1163856341)

    // Shows the animation for 2.5 seconds, then reports the streak as seen
    e0_2.c(Unit, {
        // Index 1 is selected before the wait and index 2 only after the listener has been told;
        // with actions null, only the wait and the listener call remain.
        actions?.selectIndex(1)
        val duration = 2.5.toDuration(kotlin.time.DurationUnit.SECONDS)
        // delay suspends rather than blocks, so this lambda has to run in a coroutine; the 2.5
        // second duration is built with kotlin.time.
        delay(duration)
        listener?.onPostStreakSeen("SuperStreak")
        actions?.selectIndex(2)
    }, current, 64)
    showStreakCard(modifier, studyStreakUiData, actions, true, current, (changed and 0x380) or 3142, 0)
    val title = s1.d_2.b(R.string.super_streak_animation_title, current, 0)
    val titleStyle = TypographyKt.getTitleTextStyle()
    val titleColor = materialTheme.a(current, 8).i()
    // The same 10 is used as the top offset for both the title and the streak text.
    val topPadding = 10f
    j3_2.c(
        title,
        n.e(l0_2.m(modifier, 0.0f, h_2.m(topPadding), 0.0f, 0.0f, 13, null), false, null, null, {
            // This lambda sets the actions' scale to 100 when invoked and does nothing when
            // actions is null.
            actions?.setScale(100.0f)
        }, 7, null),
        titleColor,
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
        current,
        0,
        0,
        32760
    )
    showStreakText(l0_2.m(y0_2.H(modifier, null, false, 3, null), 0.0f, h_2.m(topPadding), 0.0f, 0.0f, 13, null), studyStreakUiData, current, 70)
    // Closes, in reverse, the column's two content groups, its node and its two setup groups, then
    // the box's two content groups, its node and its two setup groups.
    current.endReplaceableGroup()
    current.endReplaceableGroup()
    current.endNode()
    current.endReplaceableGroup()
    current.endReplaceableGroup()
    current.endReplaceableGroup()
    current.endReplaceableGroup()
    current.endNode()
    current.endReplaceableGroup()
    current.endReplaceableGroup()
    // endRestartGroup returns null when this call has no scope to restart; otherwise the scope
    // re-invokes the component with the same data, listener and actions.
    val updateScope = current.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope { composer3: Composer, _: Int ->
            SuperStreakAnimationComponent(
                studyStreakUiData,
                listener,
                actions,
                composer3,
                changed or 1
            )
        }
    }
}

/**
 * Builds the background brush inside its own replaceable group, which is ended before returning so
 * the caller's group stack stays balanced; changed is not read.
 */
fun studyStreakBackground(isDark: Boolean, composer: Composer, changed: Int, defaults: Int): z0.x_2 {
    composer.startReplaceableGroup(472597303)
    val brush: z0.x_2
    // The default for isDark is false
    val dark = if ((defaults and 1) != 0) false else isDark
    if (dark) {
        // Dark case uses two colors, grey700 then blue50Alt, with the same remaining arguments as
        // the light case.
        brush = z0.x_2.a_2.m(
            z0.x_2.b,
            listOf(i0_2.j(ThemeColors.getGrey700()), i0_2.j(ThemeColors.getBlue50Alt())),
            0.0f,
            0.0f,
            0,
            14,
            null
        )
    } else {
        // Light case uses four colors: amber50, pink100, and cyan200 listed twice.
        brush = z0.x_2.a_2.m(
            z0.x_2.b,
            listOf(
                i0_2.j(ThemeColors.getAmber50()),
                i0_2.j(ThemeColors.getPink100()),
                i0_2.j(ThemeColors.getCyan200()),
                i0_2.j(ThemeColors.getCyan200())
            ),
            0.0f,
            0.0f,
            0,
            14,
            null
        )
    }
    composer.endReplaceableGroup()
    return brush
}

/** The study streak card (StudyStreakCardContent) in the form the component above calls it; forceExpanded shows the goal label. */
private fun showStreakCard(modifier: Modifier, data: StudyStreakUiData, actions: ScreenStateActions?, forceExpanded: Boolean, composer: Composer, changed: Int, defaults: Int) {
    // The card is wrapped in a Box carrying the caller's modifier, and the second argument to
    // StudyStreakCardContent is always null here.
    val content: @Composable () -> Unit = { Box(modifier) { StudyStreakCardContent(data, null, actions, forceExpanded) } }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** The current streak's text under the super streak title, in the form the component above calls it. */
private fun showStreakText(modifier: Modifier, data: StudyStreakUiData, composer: Composer, changed: Int) {
    // Draws data.currentStreakText centered, in the same title style as the super streak title,
    // with the modifier chosen by the caller.
    val content: @Composable () -> Unit = {
        Text(text = data.currentStreakText, modifier = modifier, style = TypographyKt.getTitleTextStyle(), textAlign = TextAlign.Center)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

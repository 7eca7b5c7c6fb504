/*
 * Builds an upgrade pitch inside a caller's ConstraintLayout using two horizontal guidelines, at
 * 55% and 27% of the height. When the detail asks for an upgrade prompt, it adds "UPGRADE TO" and
 * "CURRENT PLAN" labels; the flag checked is showUpgradeToTalneVik for the selected plan and
 * showUpgradeToSuper otherwise. Two AnimatedVisibility panels then take turns: the pro panel shows
 * while isTalneVikSelectedSubOptions reads true, and the pass panel shows otherwise. Ribbon images
 * labelled "Tag" are added only when no upgrade prompt shows. Constraint blocks are cached in the
 * composer and rebuilt only when their guidelines change, and each conditional part sits in its
 * own replaceable group so that later slots stay aligned when a branch flips.
 */
package app.pass.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import p.a0_2
import app.ui.typography.ThemeColors
import s.y0_2
import s1.c_2

/**
 * talneVikCurrentPrice is 0 when the caller omits it and is passed unchanged to both panels.
 * planItems and benefitIcon feed only the pro panel, and talneVikBenefits feeds only the pass
 * panel.
 */
class PlanUpgradeContent(
    private val constraintLayoutscope: ConstraintLayoutScope,
    private val isTalneVikSelected: Boolean,
    private val talneVikPlanDetail: PlanDetails,
    private val isTalneVikSelectedState: MutableState<Boolean>,
    private val planItems: List<Boolean>,
    private val benefitIcon: Int,
    private val isTalneVikPlanDetail: Boolean,
    private val talneVikCurrentPrice: Int = 0,
    private val talneVikBenefits: List<Boolean>
) {

    // Runs as the content of the caller's ConstraintLayout (this scope); the layout itself resets
    // the scope and redoes the measure when its helpers change.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val composer = currentComposer
        val cls = constraintLayoutscope
        run {
            // constrainAs is a member extension of the layout scope
            with(cls) {
                val refs = cls.createRefs()
                refs.component1()
                refs.component2()
                val pitchView = refs.component3()
                val referenceTag = refs.component4()
                val crefBenefitsTab = refs.component5()
                val crefPlanTab = refs.component6()
                val referenceTab = refs.component7()
                val layoutReference = refs.component8()
                // Both guidelines are measured from the top. In a layout 600 px tall, the first
                // sits at 330 px and the second at 162 px.
                val objCreateGuidelineFromTop = cls.createGuidelineFromTop(0.55f)
                val objCreateGuidelineFromTop2 = cls.createGuidelineFromTop(0.27f)

                // This group wraps the optional labels. When suboptions2 is false the group is
                // recorded empty, and the slots that follow keep their positions.
                composer.startReplaceableGroup(285464708)
                val suboptions2 = if (isTalneVikSelected) {
                    talneVikPlanDetail.showUpgradeToTalneVik
                } else {
                    talneVikPlanDetail.showUpgradeToSuper
                }
                if (suboptions2) {
                    composer.startReplaceableGroup(285464921)
                    // The label background uses the pro colour when the plan is selected and the
                    // theme's secondaryVariant colour otherwise. The text colour below follows the
                    // same rule.
                    val jD = if (isTalneVikSelected) ThemeColors.getUpgradeLabelPro() else MaterialTheme.colors.secondaryVariant
                    composer.endReplaceableGroup()

                    val companion = Modifier
                    val modifierF = y0_2.D(y0_2.n(companion, 0.0f, 1, null), null, false, 3, null)
                    composer.startReplaceableGroup(511388516)
                    // The "UPGRADE TO" label is placed against both guidelines, so its cached
                    // block is keyed on both.
                    val zChanged5 = composer.changed(objCreateGuidelineFromTop) or composer.changed(objCreateGuidelineFromTop2)
                    var objRememberedValue3 = composer.rememberedValue()
                    if (zChanged5 || objRememberedValue3 == Composer.Empty) {
                        objRememberedValue3 = TitleRowConstraints(objCreateGuidelineFromTop, objCreateGuidelineFromTop2)
                        composer.updateRememberedValue(objRememberedValue3)
                    }
                    composer.endReplaceableGroup()
                    val modifierConstrainAs = modifierF.constrainAs(referenceTab, objRememberedValue3 as ConstrainScope.() -> Unit)

                    composer.startReplaceableGroup(285465470)
                    val jH = if (isTalneVikSelected) ThemeColors.getUpgradeLabelTextPro() else MaterialTheme.colors.onSecondary
                    composer.endReplaceableGroup()

                    PitchLabel(modifierConstrainAs, "UPGRADE TO", jD, jH)
                    val jX0 = ThemeColors.getCurrentPlanLabel()
                    val modifierD = y0_2.D(y0_2.n(companion, 0.0f, 1, null), null, false, 3, null)

                    composer.startReplaceableGroup(1157296644)
                    val zChanged6 = composer.changed(objCreateGuidelineFromTop2)
                    var objRememberedValue4 = composer.rememberedValue()
                    if (zChanged6 || objRememberedValue4 == Composer.Empty) {
                        // The "CURRENT PLAN" label depends only on the 27% guideline.
                        objRememberedValue4 = PriceRowConstraints(objCreateGuidelineFromTop2)
                        composer.updateRememberedValue(objRememberedValue4)
                    }
                    composer.endReplaceableGroup()

                    val modifierConstrainAs2 = modifierD.constrainAs(layoutReference, objRememberedValue4 as ConstrainScope.() -> Unit)
                    PitchLabel(modifierConstrainAs2, "CURRENT PLAN", jX0, MaterialTheme.colors.onSecondary)
                }

                // This closes the group opened before suboptions2 was computed, on both paths.
                composer.endReplaceableGroup()

                val companion = Modifier
                composer.startReplaceableGroup(511388516)
                val zChanged7 = composer.changed(objCreateGuidelineFromTop) or composer.changed(objCreateGuidelineFromTop2)
                var objRememberedValue5 = composer.rememberedValue()
                if (zChanged7 || objRememberedValue5 == Composer.Empty) {
                    objRememberedValue5 = FooterConstraints(objCreateGuidelineFromTop, objCreateGuidelineFromTop2)
                    composer.updateRememberedValue(objRememberedValue5)
                }
                composer.endReplaceableGroup()

                // pitchView is also passed to RecommendedBadgeConstraints at the end, so the last
                // ribbon can be placed relative to this panel.
                val modifierConstrainAs3 = companion.constrainAs(pitchView, objRememberedValue5 as ConstrainScope.() -> Unit)
                // The panel slides in over 200 ms with no delay. Its fade-out has zero length, so
                // it leaves in a single step.
                AnimatedVisibility(
                    isTalneVikSelectedSubOptions(isTalneVikSelectedState), modifierConstrainAs3,
                    enter = slideInVertically(tween(200, 0), ProPassEnterOffset),
                    exit = fadeOut(tween(0, 0)),
                    content = { ProPassVisibilityContent(
                            planItems, benefitIcon, isTalneVikSelected, talneVikPlanDetail, isTalneVikPlanDetail, talneVikCurrentPrice
                        )(this) }
                )

                composer.startReplaceableGroup(1157296644)
                val zChanged8 = composer.changed(objCreateGuidelineFromTop2)
                var objRememberedValue6 = composer.rememberedValue()
                if (zChanged8 || objRememberedValue6 == Composer.Empty) {
                    objRememberedValue6 = ActionRowConstraints(objCreateGuidelineFromTop2)
                    composer.updateRememberedValue(objRememberedValue6)
                }
                composer.endReplaceableGroup()

                val modifierConstrainAs4 = companion.constrainAs(referenceTag, objRememberedValue6 as ConstrainScope.() -> Unit)
                // This condition is the negation of the pro panel's condition, so a change in the
                // state swaps the two panels. Because the outgoing panel fades in zero time, only
                // the incoming slide is seen.
                AnimatedVisibility(
                    !isTalneVikSelectedSubOptions(isTalneVikSelectedState), modifierConstrainAs4,
                    enter = slideInVertically(tween(200, 0), PassEnterOffset),
                    exit = fadeOut(tween(0, 0)),
                    content = { PassVisibilityContent(
                            talneVikBenefits, isTalneVikSelected, talneVikPlanDetail, isTalneVikPlanDetail, talneVikCurrentPrice
                        )(this) }
                )

                // This group holds whichever ribbon branch runs, or nothing when an upgrade prompt
                // shows.
                composer.startReplaceableGroup(285468493)
                val zShouldShowUpgradeToTalneVik = if (isTalneVikSelected) {
                    talneVikPlanDetail.showUpgradeToTalneVik
                } else {
                    talneVikPlanDetail.showUpgradeToSuper
                }

                // A ribbon appears only when no upgrade labels were drawn. showRecommendedOnSuper
                // decides whether it is anchored to the 55% guideline or to the 27% guideline.
                if (!zShouldShowUpgradeToTalneVik) {
                    if (talneVikPlanDetail.showRecommendedOnSuper) {
                        // Each branch has its own group key, so switching showRecommendedOnSuper
                        // replaces the cached block. Without that, the IconConstraints stored by
                        // one branch would be read back where the other branch expects
                        // BadgeConstraints.
                        composer.startReplaceableGroup(285468650)
                        val painterResourceC = c_2.c(com.dornerio.tbapp.base_pass.R.drawable.ic_orange_ribbon_svg, composer, 0)
                        val modifierF2 = y0_2.F(companion, null, false, 3, null)
                        composer.startReplaceableGroup(1157296644)
                        val zChanged9 = composer.changed(objCreateGuidelineFromTop)
                        var objRememberedValue7 = composer.rememberedValue()
                        if (zChanged9 || objRememberedValue7 == Composer.Empty) {
                            objRememberedValue7 = IconConstraints(objCreateGuidelineFromTop)
                            composer.updateRememberedValue(objRememberedValue7)
                        }
                        composer.endReplaceableGroup()

                        a0_2.a(
                            painterResourceC, "Tag",
                            modifierF2.constrainAs(crefPlanTab, objRememberedValue7 as ConstrainScope.() -> Unit),
                            null, null, 0.0f, null, composer, 56, 120
                        )

                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(285469181)
                        val painterResourceC2 = c_2.c(com.dornerio.tbapp.base_pass.R.drawable.ic_orange_ribbon_svg, composer, 0)
                        val modifierF3 = y0_2.F(companion, null, false, 3, null)
                        composer.startReplaceableGroup(1157296644)
                        val zChanged10 = composer.changed(objCreateGuidelineFromTop2)
                        var objRememberedValue8 = composer.rememberedValue()
                        if (zChanged10 || objRememberedValue8 == Composer.Empty) {
                            objRememberedValue8 = BadgeConstraints(objCreateGuidelineFromTop2)
                            composer.updateRememberedValue(objRememberedValue8)
                        }
                        composer.endReplaceableGroup()

                        a0_2.a(
                            painterResourceC2, "Tag",
                            modifierF3.constrainAs(crefPlanTab, objRememberedValue8 as ConstrainScope.() -> Unit),
                            null, null, 0.0f, null, composer, 56, 120
                        )

                        composer.endReplaceableGroup()
                    }
                }
                composer.endReplaceableGroup()

                // This repeats the test from the group above, so the last ribbon follows the same
                // upgrade rule.
                val zShouldShowUpgradeToTalneVik2 = if (isTalneVikSelected) {
                    talneVikPlanDetail.showUpgradeToTalneVik
                } else {
                    talneVikPlanDetail.showUpgradeToSuper
                }
                // Example: the plan is selected, showUpgradeToTalneVik is false,
                // showRecommendedOnSuper is true and the state reads true. The IconConstraints
                // ribbon is drawn above, and this one is added on crefBenefitsTab, placed from
                // both guidelines and both panel references.
                if (!zShouldShowUpgradeToTalneVik2 && talneVikPlanDetail.showRecommendedOnSuper &&
                    isTalneVikSelectedSubOptions(isTalneVikSelectedState)
                ) {
                    a0_2.a(
                        c_2.c(com.dornerio.tbapp.base_pass.R.drawable.ic_orange_ribbon_svg, composer, 0), "Tag",
                        y0_2.F(companion, null, false, 3, null).constrainAs(
                            crefBenefitsTab,
                            RecommendedBadgeConstraints(
                                talneVikPlanDetail, objCreateGuidelineFromTop, pitchView, objCreateGuidelineFromTop2, referenceTag
                            )
                        ),
                        null, null, 0.0f, null, composer, 56, 120
                    )
                }
            }
        }

    }
}

// Vertical start offsets of the two plan panels' slide-in (GUESS: the pro panel from above, the pass panel from below).
internal val ProPassEnterOffset: (Int) -> Int = { fullHeight -> -fullHeight }
/**
 * For a panel 300 px tall, the pass panel starts its slide 300 px below its resting place and the
 * pro panel starts 300 px above it. Each then moves to an offset of zero.
 */
internal val PassEnterOffset: (Int) -> Int = { fullHeight -> fullHeight }

package app.pass.ui

import a0.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import m.f_2
import m.n
import p.a0_2
import app.ui.typography.ThemeColors
import s.y0_2
import s1.c_2
import unnamed.`l2$k`

/**
 * Content lambda for a ConstraintLayout scope showing upgrade labels, two animated benefit panels
 * and a ribbon tag.
 */
class PlanUpgradeContent(
    private val constraintLayoutscope: ConstraintLayoutScope,
    private val changed: Int,
    private val onReset: () -> Unit,
    private val isTalneVikSelected: Boolean,
    private val talneVikPlanDetail: PlanDetails,
    private val isTalneVikSelectedState: MutableState<Boolean>,
    private val planItems: List<*>,
    private val benefitIcon: Int,
    private val isTalneVikPlanDetail: Boolean,
    private val talneVikCurrentPrice: Int,
    private val talneVikBenefits: List<*>
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // A skipping composer reuses the whole group when the masked bits show no changed
        // parameter.
        if (((i and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val previousCount = n2.m_2(constraintLayoutscope).k()
        constraintLayoutscope.reset()

        val cls = constraintLayoutscope
        // Same mask handling as in PlanCardsContent: bit 3 is set and the scope is always
        // compared.
        val iFlags = ((changed shr 3) and 0x70) or 8
        val iMask = if ((iFlags and 14) == 0) iFlags or (if (composer.changed(cls)) 4 else 2) else iFlags

        if (((iMask and 91) xor 18) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // constrainAs is a member extension of the layout scope
            with(cls) {
                val refs = cls.createRefs()
                // The first two references are taken but not used, so the later references keep
                // their positions.
                refs.component1()
                refs.component2()
                val pitchView = refs.component3()
                val referenceTag = refs.component4()
                val crefBenefitsTab = refs.component5()
                val crefPlanTab = refs.component6()
                val referenceTab = refs.component7()
                val layoutReference = refs.component8()
                val objCreateGuidelineFromTop = cls.createGuidelineFromTop(0.55f)
                val objCreateGuidelineFromTop2 = cls.createGuidelineFromTop(0.27f)

                composer.startReplaceableGroup(285464708)
                // The pass pro flag chooses which upgrade flag of the plan decides whether labels
                // are shown.
                val suboptions2 = if (isTalneVikSelected) {
                    talneVikPlanDetail.showUpgradeToTalneVik
                } else {
                    talneVikPlanDetail.showUpgradeToSuper
                }
                if (suboptions2) {
                    // The label color read is kept in its own group so the theme lookup keeps a
                    // fixed slot.
                    composer.startReplaceableGroup(285464921)
                    val jD = if (isTalneVikSelected) ThemeColors.getUpgradeLabelPro() else i1_2.a.a(composer, 8).m()
                    composer.endReplaceableGroup()

                    val companion = Modifier
                    val modifierF = y0_2.D(y0_2.n(companion, 0.0f, 1, null), null, false, 3, null)
                    composer.startReplaceableGroup(511388516)
                    val zChanged5 = composer.changed(objCreateGuidelineFromTop) or composer.changed(objCreateGuidelineFromTop2)
                    var objRememberedValue3 = composer.rememberedValue()
                    if (zChanged5 || objRememberedValue3 == Composer.Empty) {
                        objRememberedValue3 = TitleRowConstraints(objCreateGuidelineFromTop, objCreateGuidelineFromTop2)
                        composer.updateRememberedValue(objRememberedValue3)
                    }
                    composer.endReplaceableGroup()
                    val modifierConstrainAs = modifierF.constrainAs(referenceTab, objRememberedValue3 as ConstrainScope.() -> Unit)

                    composer.startReplaceableGroup(285465470)
                    val jH = if (isTalneVikSelected) ThemeColors.getUpgradeLabelTextPro() else i1_2.a.a(composer, 8).h()
                    composer.endReplaceableGroup()

                    // Draws "UPGRADE TO" in pro colors when pass pro is selected, otherwise in
                    // theme colors.
                    PitchLabel(modifierConstrainAs, "UPGRADE TO", jD, jH, composer, 48, 0)
                    val jX0 = ThemeColors.getCurrentPlanLabel()
                    val modifierD = y0_2.D(y0_2.n(companion, 0.0f, 1, null), null, false, 3, null)

                    composer.startReplaceableGroup(1157296644)
                    val zChanged6 = composer.changed(objCreateGuidelineFromTop2)
                    var objRememberedValue4 = composer.rememberedValue()
                    if (zChanged6 || objRememberedValue4 == Composer.Empty) {
                        objRememberedValue4 = PriceRowConstraints(objCreateGuidelineFromTop2)
                        composer.updateRememberedValue(objRememberedValue4)
                    }
                    composer.endReplaceableGroup()

                    val modifierConstrainAs2 = modifierD.constrainAs(layoutReference, objRememberedValue4 as ConstrainScope.() -> Unit)
                    PitchLabel(modifierConstrainAs2, "CURRENT PLAN", jX0, i1_2.a.a(composer, 8).h(), composer, 48, 0)
                }

                // Closes the outer group opened before the upgrade check on both paths, so the
                // slot layout is the same whether labels show or not.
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

                val modifierConstrainAs3 = companion.constrainAs(pitchView, objRememberedValue5 as ConstrainScope.() -> Unit)
                // Shows the pro panel only while the sub option state is set; it enters over 200
                // ms with an offset and leaves with a zero duration animation.
                f_2.e(
                    isTalneVikSelectedSubOptions(isTalneVikSelectedState), modifierConstrainAs3,
                    n.I(`l2$k`.l(200, 0, null, 6, null), ProPassEnterOffset),
                    n.x(`l2$k`.l(0, 0, null, 6, null), 0.0f, 2, null), null,
                    composableLambda(
                        composer, -28455481, true,
                        ProPassVisibilityContent(
                            planItems, benefitIcon, isTalneVikSelected, talneVikPlanDetail, isTalneVikPlanDetail, talneVikCurrentPrice
                        )
                    ),
                    composer, 200064, 16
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
                // The plain pass panel uses the opposite condition, so exactly one of the two
                // panels is visible at a time.
                f_2.e(
                    !isTalneVikSelectedSubOptions(isTalneVikSelectedState), modifierConstrainAs4,
                    n.I(`l2$k`.l(200, 0, null, 6, null), PassEnterOffset),
                    n.x(`l2$k`.l(0, 0, null, 6, null), 0.0f, 2, null), null,
                    composableLambda(
                        composer, 5209968, true,
                        PassVisibilityContent(
                            talneVikBenefits, isTalneVikSelected, talneVikPlanDetail, isTalneVikPlanDetail, talneVikCurrentPrice
                        )
                    ),
                    composer, 200064, 16
                )

                composer.startReplaceableGroup(285468493)
                val zShouldShowUpgradeToTalneVik = if (isTalneVikSelected) {
                    talneVikPlanDetail.showUpgradeToTalneVik
                } else {
                    talneVikPlanDetail.showUpgradeToSuper
                }

                // A ribbon is drawn only when no upgrade labels show; the recommended flag decides
                // whether it is tied to the top or second guideline.
                if (!zShouldShowUpgradeToTalneVik) {
                    if (talneVikPlanDetail.showRecommendedOnSuper) {
                        // Each branch opens its own group id so switching branches replaces the
                        // slots instead of mixing them.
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

                // Recomputed in the same way as above; an extra ribbon is drawn only when the pro
                // option is selected too.
                val zShouldShowUpgradeToTalneVik2 = if (isTalneVikSelected) {
                    talneVikPlanDetail.showUpgradeToTalneVik
                } else {
                    talneVikPlanDetail.showUpgradeToSuper
                }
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

        // Helpers changed during composition, so the layout has to be redone
        if (n2.m_2(constraintLayoutscope).k() != previousCount) {
            onReset.invoke()
        }
    }
}

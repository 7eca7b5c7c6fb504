/*
 * Lays out a plan comparison inside a caller's ConstraintLayout. An element styled with the
 * ThemeColors border colours takes the whole layout, PlanBenefits runs from the start to a
 * vertical guideline, and two GoalStatusCard entries follow: one titled by isTalneVikPlanDetail
 * and one titled "Pass". Every constraint block and click handler is kept in the composer's slot
 * table and rebuilt only when one of its inputs changes, so a recomposition hands ConstraintLayout
 * the same instances as before. The two shown click classes act only while isTalneVikSelected is
 * true. They report a plan key through onTalneVikClick and write true through
 * isTalneVikSelectedState.
 */
package app.pass.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import l2.h_2
import app.ui.typography.ThemeColors
import s.y0_2
import app.auth.ui.isDarkSurface

/**
 * Fields are read only inside invoke. isTalneVikSelectedState is the one mutable input and is
 * written by the click handlers. The other flags and the callback serve as keys that decide when a
 * cached handler is rebuilt.
 */
class PlanCardsContent(
    private val constraintLayoutscope: ConstraintLayoutScope,
    private val talneVikPlanDetail: PlanDetails,
    private val isTalneVikSelected: Boolean,
    private val isTalneVikSelectedState: MutableState<Boolean>,
    private val onTalneVikClick: (String) -> Unit,
    private val isTalneVikPlanDetail: Boolean,
    private val planItems: List<Boolean>,
    private val benefitIcon: Int,
    private val talneVikBenefits: List<Boolean>
) {

    // Runs as the content of the caller's ConstraintLayout (this scope); the layout itself resets
    // the scope and redoes the measure when its helpers change.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The composer is captured once and used for every cached value below. Compose matches
        // remembered values by position, so these calls must run in the same order on every
        // recomposition.
        val composer = currentComposer
        val cls = constraintLayoutscope
        run {
            // constrainAs is a member extension of the layout scope
            with(cls) {
                val refs = cls.createRefs()
                val crefTitle = refs.component1()
                val crefPrice = refs.component2()
                val crefFeatures = refs.component3()
                val crefButton = refs.component4()
                refs.component5()

                // Both guidelines are vertical and are measured from opposite sides. In a layout
                // 400 px wide, the first sits 0.55 × 400 = 220 px from the start, and the second
                // sits 0.27 × 400 = 108 px from the end, which is 292 px from the start.
                val objCreateGuidelineFromTop = cls.createGuidelineFromStart(0.55f)
                val objCreateGuidelineFromTop2 = cls.createGuidelineFromEnd(0.27f)

                val companion = Modifier
                // Emitted first, so it sits under everything placed later in this layout.
                // CenteredConstraints stretches it over the full parent.
                s.i_2.a(
                    p.i_2.f(
                        y0_2.l(companion, 0.0f, 1, null),
                        p.k.a(
                            h_2.m(1f),
                            if (isDarkSurface()) ThemeColors.getBorderDark() else ThemeColors.getBorderLight()
                        ),
                        x.g_2.c(h_2.m(16f))
                    ).constrainAs(crefTitle, CenteredConstraints),
                    composer, 0
                )

                val modifierDefaultMinSize = y0_2.D(companion, null, false, 3, null)
                // The colour is chosen inside its own group because MaterialTheme.colors is read
                // from the composition. Dark surfaces get surfaceBlue and other surfaces get the
                // theme's surface colour.
                composer.startReplaceableGroup(285460899)
                val surfaceBlue = if (isDarkSurface()) ThemeColors.getSurfaceBlue() else MaterialTheme.colors.surface
                composer.endReplaceableGroup()
                val modifierD = p.g_2.d(modifierDefaultMinSize, surfaceBlue, null, 2, null)

                // This is the cache pattern used throughout the file. On the first composition
                // rememberedValue returns Composer.Empty, so the object is created and stored.
                // Later passes reuse it unless changed reports a different guideline. Each start
                // call must be paired with its endReplaceableGroup, or the slot table gets out of
                // step.
                composer.startReplaceableGroup(1157296644)
                val zChanged = composer.changed(objCreateGuidelineFromTop)
                var objRememberedValue = composer.rememberedValue()
                if (zChanged || objRememberedValue == Composer.Empty) {
                    // The result spans the start of the parent to the 55% guideline, full height.
                    // That is 0–220 px in the 400 px example.
                    objRememberedValue = ConstraintToAnchor(objCreateGuidelineFromTop)
                    composer.updateRememberedValue(objRememberedValue)
                }
                composer.endReplaceableGroup()

                PlanBenefits(
                    modifierD.constrainAs(crefPrice, objRememberedValue as ConstrainScope.() -> Unit),
                    talneVikPlanDetail.plans
                )

                val modifierN = y0_2.n(y0_2.j(companion, 0.0f, 1, null), 0.0f, 1, null)
                // Each key is checked with a non-short-circuit or, so changed runs for every key
                // even after one has already reported a change. changed also records the new value
                // in its slot, so skipping a call would shift every later slot.
                val objArr = arrayOf<Any?>(isTalneVikSelected, isTalneVikSelectedState, onTalneVikClick, isTalneVikPlanDetail)

                composer.startReplaceableGroup(-568225417)
                var zChanged2 = false
                for (obj in objArr) {
                    zChanged2 = zChanged2 or composer.changed(obj)
                }
                var objRememberedValue3 = composer.rememberedValue()
                if (zChanged2 || objRememberedValue3 == Composer.Empty) {
                    // This handler writes the selected state before it invokes onTalneVikClick.
                    objRememberedValue3 = ConstraintToAnchorAction(
                        isTalneVikSelected, onTalneVikClick, isTalneVikPlanDetail, isTalneVikSelectedState
                    )
                    composer.updateRememberedValue(objRememberedValue3)
                }
                composer.endReplaceableGroup()

                val modifierClickable = p.n.e(modifierN, false, null, null, objRememberedValue3 as () -> Unit, 7, null)
                composer.startReplaceableGroup(511388516)
                // The features element runs from crefPrice's end to the second guideline and
                // shares crefPrice's top and bottom. In the 400 px example that spans 220–292 px,
                // so it is 72 px wide.
                val zChanged3 = composer.changed(crefPrice) or composer.changed(objCreateGuidelineFromTop2)
                var objRememberedValue4 = composer.rememberedValue()
                if (zChanged3 || objRememberedValue4 == Composer.Empty) {
                    objRememberedValue4 = TalneVikSelectAction(crefPrice, objCreateGuidelineFromTop2)
                    composer.updateRememberedValue(objRememberedValue4)
                }
                composer.endReplaceableGroup()

                val modifierConstrainAs = modifierClickable.constrainAs(
                    crefFeatures, objRememberedValue4 as ConstrainScope.() -> Unit
                )

                // A pass pro detail always shows the fixed title "Pass Pro". Any other detail uses
                // its goalName.
                val title = if (isTalneVikPlanDetail) "Pass Pro" else talneVikPlanDetail.goalName
                // These are the same four keys as objArr in a different order. The two handlers
                // differ only in step order: this one calls onTalneVikClick first and writes the
                // state afterwards.
                val objArr2 = arrayOf<Any?>(isTalneVikSelected, onTalneVikClick, isTalneVikPlanDetail, isTalneVikSelectedState)
                composer.startReplaceableGroup(-568225417)
                var zChanged4 = false
                for (obj in objArr2) {
                    zChanged4 = zChanged4 or composer.changed(obj)
                }
                var objRememberedValue5 = composer.rememberedValue()
                if (zChanged4 || objRememberedValue5 == Composer.Empty) {
                    objRememberedValue5 = TalneVikClickAction(
                        isTalneVikSelected, onTalneVikClick, isTalneVikPlanDetail, isTalneVikSelectedState
                    )
                    composer.updateRememberedValue(objRememberedValue5)
                }
                composer.endReplaceableGroup()

                GoalStatusCard(
                    modifierConstrainAs, planItems, benefitIcon, title,
                    isTalneVikSelected, objRememberedValue5 as () -> Unit
                )

                val companion2 = Modifier
                composer.startReplaceableGroup(511388516)
                // crefButton is constrained against the second guideline and crefPrice, so the
                // block is rebuilt if either of those changes.
                val zChanged5 = composer.changed(objCreateGuidelineFromTop2) or composer.changed(crefPrice)
                var objRememberedValue6 = composer.rememberedValue()
                if (zChanged5 || objRememberedValue6 == Composer.Empty) {
                    objRememberedValue6 = ToolbarConstraints(objCreateGuidelineFromTop2, crefPrice)
                    composer.updateRememberedValue(objRememberedValue6)
                }
                composer.endReplaceableGroup()

                val modifierN3 = y0_2.n(
                    y0_2.j(companion2.constrainAs(crefButton, objRememberedValue6 as ConstrainScope.() -> Unit), 0.0f, 1, null),
                    0.0f, 1, null
                )

                val selectedKey: Any? = isTalneVikSelected
                composer.startReplaceableGroup(1618982084)
                // Only three keys are checked here, because DismissThenPassClick is built without
                // isTalneVikPlanDetail.
                val zChanged6 = composer.changed(selectedKey) or composer.changed(isTalneVikSelectedState) or composer.changed(onTalneVikClick)
                var objRememberedValue7 = composer.rememberedValue()
                if (zChanged6 || objRememberedValue7 == Composer.Empty) {
                    objRememberedValue7 = DismissThenPassClick(isTalneVikSelected, onTalneVikClick, isTalneVikSelectedState)
                    composer.updateRememberedValue(objRememberedValue7)
                }
                composer.endReplaceableGroup()

                val modifierConstrainAs2 = p.n.e(modifierN3, false, null, null, objRememberedValue7 as () -> Unit, 7, null)
                // The icon follows the surface: the white drawable is used on dark surfaces and
                // the dark drawable on light ones.
                val passIcon = if (isDarkSurface())
                    com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_pass_white
                else
                    com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_pass_dark

                val selectedKey2: Any? = isTalneVikSelected
                composer.startReplaceableGroup(1618982084)
                val zChanged7 = composer.changed(selectedKey2) or composer.changed(onTalneVikClick) or composer.changed(isTalneVikSelectedState)
                var objRememberedValue8 = composer.rememberedValue()
                if (zChanged7 || objRememberedValue8 == Composer.Empty) {
                    objRememberedValue8 = PassClickThenDismiss(isTalneVikSelected, onTalneVikClick, isTalneVikSelectedState)
                    composer.updateRememberedValue(objRememberedValue8)
                }
                composer.endReplaceableGroup()

                // The second card always carries the fixed title "Pass" and the talneVikBenefits
                // list. It uses the same isTalneVikSelected flag as the first card.
                GoalStatusCard(
                    modifierConstrainAs2, talneVikBenefits, passIcon,
                    "Pass", isTalneVikSelected,
                    objRememberedValue8 as () -> Unit
                )
            }
        }

    }
}

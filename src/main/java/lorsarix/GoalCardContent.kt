/*
 * Composes one goal card inside a constraint layout scope: an image from item.imageUrl, the
 * heading, the sub-heading and a "View All" text, each bound to one of four references from
 * scope.q(). TitleConstraints places the image, and remembered instances of ImageConstraints,
 * SubHeadingConstraints and ViewAllConstraints place the rest. The view-all text gets
 * TrackDrariRoAction, built from the view model and holder passed in here. After the content is
 * drawn, firstLayout runs if the value from scope.k() changed.
 */
package lorsarix

import a0.i1_2
import a0.j3_2
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinStudySubjectsItem
import g2.q
import androidx.compose.runtime.Composer
import app.paging.ImageLoader
import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.m_2
import p.a0_2
import p.n
import s.y0_2
import app.ui.typography.ThemeColors

class GoalCardContent(
    private val scope: m_2,
    private val changedBits: Int,
    private val firstLayout: Function0<Unit>,
    private val item: SyriLinStudySubjectsItem,
    private val viewModel: SyriLinSharedViewModel,
    private val holder: StudySubjectsViewHolder
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the caller's flags masked with 0xB equal 2 and the composer may skip:
        // changed 2 skips, while changed 3 gives 3 and changed 4 gives 0, so both recompose.
        if (changed and 0x0000000B == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val helpersHashCode = scope.k()
            scope.m()
            var scopeChanged = changedBits.shr(0x00000003).and(0x00000070).or(0x00000008)
            if (scopeChanged and 0x0000000E == 0) {
                scopeChanged = scopeChanged or if (composer.changed(scope)) 0x00000004 else 0x00000002
            }
            if (scopeChanged and 0x0000005B == 0x00000012 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The references a, b, c and d are used as image, heading, sub-heading and
                // view-all, and the constraint lambdas below depend on this mapping.
                val constrainedLayoutReferences: m_2.b_2 = scope.q()
                val imageRef: ConstrainedLayoutReference = constrainedLayoutReferences.a()
                val headingRef: ConstrainedLayoutReference = constrainedLayoutReferences.b()
                val subHeadingRef: ConstrainedLayoutReference = constrainedLayoutReferences.c()
                val viewAllRef: ConstrainedLayoutReference = constrainedLayoutReferences.d()
                // The painter comes from the URL that ImageLoader.resolveImageUrl returns for
                // item.imageUrl, not from the raw field.
                val imagePainter = u4.j.a(ImageLoader.resolveImageUrl(item.imageUrl), null, null, null, 0, composer, 0, 30)
                val modifier = androidx.compose.ui.Modifier
                // The image is sized by y0_2.w with 40 and bound to imageRef through
                // TitleConstraints, which reads only the parent; the heading is then placed from
                // imageRef.
                a0_2.a(
                    imagePainter,
                    null,
                    scope.o(y0_2.w(modifier, h_2.m(40f)), imageRef, TitleConstraints),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
                val heading = item.heading
                val headingStyle = app.ui.typography.headingStyle
                val colors = i1_2.a
                val headingColor = colors.a(composer, 8).i()
                // Constraint lambdas are remembered and only rebuilt when their references change
                composer.startReplaceableGroup(511388516)
                // A non-short-circuit or makes both changed calls run every time, because each
                // call uses its own slot and skipping one would shift the slots read after it.
                val headingRefsChanged = composer.changed(imageRef) or composer.changed(viewAllRef)
                var headingConstraints = composer.rememberedValue()
                // Composer.Empty means nothing was stored yet, so the lambda is built on first
                // composition even when no reference changed.
                if (headingRefsChanged || headingConstraints == Composer.Empty) {
                    headingConstraints = ImageConstraints(imageRef, viewAllRef)
                    composer.updateRememberedValue(headingConstraints)
                }
                composer.endReplaceableGroup()
                // Heading and view-all depend on each other: the heading ends before viewAllRef's
                // start, and the view-all's top follows headingRef.
                val headingModifier = scope.o(modifier, headingRef, headingConstraints as Function1<ConstrainScope, Unit>)
                val headingOverflow = q.a.b()
                j3_2.c(
                    heading, headingModifier, headingColor, 0L, null, null, null, 0L, null,
                    g2.g_2.g(g2.g_2.b.f()), 0L, headingOverflow, false, 1, null,
                    headingStyle, composer, 0, 3120, 22008
                )
                val subHeading = item.subHeading
                val subHeadingStyle = app.ui.typography.subHeadingStyle
                val subHeadingColor = ThemeColors.secondaryTextColor(colors.a(composer, 8).colors, composer, 0)
                // The sub-heading and view-all groups use the same key, and each is rebuilt only
                // when headingRef changes.
                composer.startReplaceableGroup(1157296644)
                val subHeadingRefChanged = composer.changed(headingRef)
                var subHeadingConstraints = composer.rememberedValue()
                if (subHeadingRefChanged || subHeadingConstraints == Composer.Empty) {
                    subHeadingConstraints = SubHeadingConstraints(headingRef)
                    composer.updateRememberedValue(subHeadingConstraints)
                }
                composer.endReplaceableGroup()
                j3_2.c(
                    subHeading,
                    scope.o(modifier, subHeadingRef, subHeadingConstraints as Function1<ConstrainScope, Unit>),
                    subHeadingColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    null, subHeadingStyle, composer, 0, 0, 32760
                )
                composer.startReplaceableGroup(1157296644)
                val viewAllRefChanged = composer.changed(headingRef)
                var viewAllConstraints = composer.rememberedValue()
                if (viewAllRefChanged || viewAllConstraints == Composer.Empty) {
                    viewAllConstraints = ViewAllConstraints(headingRef)
                    composer.updateRememberedValue(viewAllConstraints)
                }
                composer.endReplaceableGroup()
                val viewAllModifier = n.e(
                    scope.o(modifier, viewAllRef, viewAllConstraints as Function1<ConstrainScope, Unit>),
                    false,
                    null,
                    null,
                    TrackDrariRoAction(viewModel, holder),
                    7,
                    null
                )
                val viewAllStyle = app.ui.typography.LabelTextStyle
                j3_2.c(
                    "View All", viewAllModifier, colors.a(composer, 8).m(), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, null, viewAllStyle, composer, 6, 0, 32760
                )
            }
            // The value is compared with the one read before the content, so firstLayout is not
            // called when it is unchanged.
            if (scope.k() != helpersHashCode) {
                firstLayout.invoke()
            }
        }
    }
}

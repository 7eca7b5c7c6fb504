/*
 * Draws a study-subjects block inside AppTheme as one column node whose modifier is built from a
 * list of fading theme colors. The class is itself a composable function: invoke either skips or
 * runs a themed body lambda. That body creates or reuses the column node, sets its properties and
 * then fills it. When the goal is purchased it shows a section header, and otherwise a constraint
 * layout holding the goal card. A dotted separator follows, then a row of subjects when
 * item.subjects is non-null. All groups opened in the body are closed in reverse order at its end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package lorsarix

import a0.i1_2
import androidx.compose.ui.platform.w0_2
import app.forms.DottedLine
import app.ui.components.SectionHeader
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinStudySubjectsItem
import androidx.compose.runtime.Applier
import i0.i_2
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import androidx.compose.runtime.MutableState
import i0.x1_2
import l2.h_2
import androidx.constraintlayout.compose.DesignInfoProvider
import n2.k
import n2.m_2
import s.b1_2
import s.c_2
import s.l0_2
import s.o_2
import s.y0_2
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.AppTheme
import androidx.compose.ui.Modifier
import z0.i0_2
import z0.x_2

/**
 * Holds the view model, the item and the view holder. The nested lambdas capture these and hand
 * them on to the header, goal card and subject row actions.
 */
class SubjectsScreen(
    val viewModel: SyriLinSharedViewModel,
    val item: SyriLinStudySubjectsItem,
    val viewHolder: StudySubjectsViewHolder,
) :
    (Composer, Int) -> Unit {
    /**
     * The changed bits come from the caller's composer. The body lambda is passed through a keyed
     * wrapper along with the current composer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits mark no argument as changed and the composer allows skipping, the
        // whole group is skipped and the earlier output stays in place.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The compiled-form body runs inside the theme through the current composer.
            val body = p0.c_2.b(composer, 648651636, true, { contentComposer: Composer, contentChanged: Int ->
                    if ((contentChanged and 11) == 2 && contentComposer.skipping) {
                        // This is the same skip test applied to the body lambda's own changed
                        // bits.
                        contentComposer.skipToGroupEnd()
                    } else {
                        val modifier = Modifier
                        val fillWidthModifier = y0_2.n(modifier, 0.0f, 1, null)
                        val brushCompanion = x_2.b
                        // One theme color fading out in steps down to full transparency
                        val gradientColors = listOf(
                            i0_2.j(i1_2.a.a(contentComposer, 8).n()),
                            i0_2.j(i0_2.n(i1_2.a.a(contentComposer, 8).n(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null)),
                            i0_2.j(i0_2.n(i1_2.a.a(contentComposer, 8).n(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null)),
                            i0_2.j(i0_2.n(i1_2.a.a(contentComposer, 8).n(), 0.4f, 0.0f, 0.0f, 0.0f, 14, null)),
                            i0_2.j(i0_2.n(i1_2.a.a(contentComposer, 8).n(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)),
                        )
                        val columnModifier = p.g_2.b(
                            fillWidthModifier,
                            x_2.a_2.m(brushCompanion, gradientColors, 0.0f, 0.0f, 0, 14, null),
                            null,
                            0.0f,
                            6,
                            null
                        )

                        // This group and the one at 73 are closed at 157 and 158, after the node
                        // ends.
                        contentComposer.startReplaceableGroup(-483455358)
                        val measurePolicy = o_2.a(c_2.a.h(), u0.a_2.a.k(), contentComposer, 0)

                        contentComposer.startReplaceableGroup(-1323940314)
                        val density = contentComposer.consume(w0_2.e())
                        val layoutDirection = contentComposer.consume(w0_2.k())
                        val viewConfiguration = contentComposer.consume(w0_2.o())
                        val nodeCompanion = p1.a_2.S
                        val nodeFactory = nodeCompanion.a()
                        val materializer = n1.x_2.b(columnModifier)
                        if (contentComposer.applier !is Applier<*>) {
                            i_2.c()
                        }

                        contentComposer.startReusableNode()
                        // On first composition a new node is built from the factory. On
                        // recomposition the existing node at this position is used instead, so its
                        // state carries over.
                        if (contentComposer.inserting) {
                            contentComposer.createNode(nodeFactory)
                        } else {
                            contentComposer.useNode()
                        }

                        contentComposer.disableReusing()

                        // The measure policy and the density, layout direction and view
                        // configuration consumed above are written to the node here. This must
                        // follow the create-or-use step, or there is no current node to write to.
                        val updater = k2_2.a(contentComposer)
                        k2_2.c(updater, measurePolicy, nodeCompanion.d())
                        k2_2.c(updater, density, nodeCompanion.b())
                        k2_2.c(updater, layoutDirection, nodeCompanion.c())
                        k2_2.c(updater, viewConfiguration, nodeCompanion.f())
                        contentComposer.enableReusing()
                        // This runs only after the node exists and its properties are set.
                        materializer.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0)
                        // These two groups wrap the column's children and are closed at 154 and
                        // 155, before endNode.
                        contentComposer.startReplaceableGroup(2058660585)
                        contentComposer.startReplaceableGroup(-1163856341)

                        // Each branch opens a group with its own key. When isGoalPurchased changes
                        // between compositions, the old branch's content is therefore dropped
                        // rather than matched against the new one.
                        if (viewModel.isGoalPurchased()) {
                            contentComposer.startReplaceableGroup(756260274)
                            // The header gets item.heading, a padding of 16, 24, 16 and 16 dp, and
                            // a view-all action bound to the view model and the view holder.
                            val header: @Composable () -> Unit = {
                                SectionHeader(
                                    item.heading,
                                    false,
                                    l0_2.l(modifier, h_2.m(16f), h_2.m(24f), h_2.m(16f), h_2.m(16f)),
                                    onViewAllClick = TrackViewAllAction(viewModel, viewHolder),
                                )
                            }
                            (header as (Composer, Int) -> Unit)(contentComposer, 0)
                            contentComposer.endReplaceableGroup()
                        } else {
                            contentComposer.startReplaceableGroup(756261489)
                            val constraintModifier = y0_2.D(y0_2.n(modifier, 0.0f, 1, null), null, false, 3, null)
                            // The card is a ConstraintLayout whose content is the goal card, laid out in the layout's own scope.
                            k.a(constraintModifier, 257, { scope, onHelpersChanged -> GoalCardContent(scope, 6, onHelpersChanged, item, viewModel, viewHolder) }, contentComposer, 0)
                            // Closes the else-branch group opened above.
                            contentComposer.endReplaceableGroup()
                        }

                        // Thin separator line drawn with a dotted shape
                        s.i_2.a(
                            p.g_2.c(
                                y0_2.n(y0_2.o(modifier, h_2.m(1f)), 0.0f, 1, null),
                                i0_2.n(i1_2.a.a(contentComposer, 8).i(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null),
                                DottedLine(androidx.compose.ui.unit.Dp(h_2.m(10f)))
                            ),
                            contentComposer,
                            0
                        )
                        // This runs whichever branch was taken, so the separator and what follows
                        // always appear.
                        b1_2.a(y0_2.o(modifier, h_2.m(16f)), contentComposer, 6)
                        val subjects = item.subjects
                        // A null list draws nothing after the separator. An empty list still
                        // creates the row, only with no entries.
                        if (subjects != null) {
                            val arrangement = c_2.a.o(h_2.m(12f))
                            unnamed.`r2$j`.b(
                                null,
                                null,
                                l0_2.d(h_2.m(16f), h_2.m(16f), h_2.m(16f), h_2.m(20f)),
                                false,
                                arrangement,
                                null,
                                null,
                                false,
                                SubjectsRowContent(subjects, viewModel, viewHolder),
                                contentComposer,
                                24576,
                                235
                            )
                        }

                        // These closes must mirror the opens in reverse: two content groups, then
                        // the node from 84, then the groups from 73 and 70. Any mismatch leaves
                        // the composer's group structure unbalanced.
                        contentComposer.endReplaceableGroup()
                        contentComposer.endReplaceableGroup()
                        contentComposer.endNode()
                        contentComposer.endReplaceableGroup()
                        contentComposer.endReplaceableGroup()
                    }
                }) as (Composer, Int) -> Unit
            // The body runs as AppTheme's content, using the composer current inside that content,
            // so the theme colors it reads come from this theme.
            val themed: @Composable () -> Unit = { AppTheme { body(currentComposer, 0) } }
            (themed as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}

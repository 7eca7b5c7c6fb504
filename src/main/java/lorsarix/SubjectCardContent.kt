/*
 * Draws one subject card body as a column: an icon from ic_study_card_super_landing, a gap of 12,
 * then the subject title, with 12 also passed to l0_2.i for the column modifier. The column is
 * written out in full. A measure policy and the density, layout direction and view configuration
 * read from composition locals are stored on a layout node. Then the children are emitted, and the
 * groups and the node are closed in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package lorsarix

import a0.i1_2
import a0.j3_2
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.w0_2
import com.dornerio.tbapp.models.galveVan.response.Subject
import com.dornerio.tbapp.tb_super.R
import androidx.compose.runtime.Applier
import i0.i_2
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import androidx.compose.ui.unit.Density
import l2.h_2
import androidx.compose.ui.unit.LayoutDirection
import n1.x_2
import p.a0_2
import s.b1_2
import s.c_2
import s.l0_2
import s.o_2
import s.y0_2
import app.ui.typography.TextStyles
import androidx.compose.ui.Modifier

class SubjectCardContent(
    private val subject: Subject
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The masked value xor 2 is zero only when it equals 2, so this is the same skip test as
        // in GoalCardContent.
        if ((changed and 0x0000000B).xor(0x00000002) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val spacing = 12f
            val paddedModifier = l0_2.i(modifier, h_2.m(spacing))
            // Inlined column layout: measure policy, composition locals and node emission
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = o_2.a(c_2.a.h(), u0.a_2.a.k(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density: Density = composer.consume(w0_2.e())
            val layoutDirection: LayoutDirection = composer.consume(w0_2.k())
            val viewConfiguration: ViewConfiguration = composer.consume(w0_2.o())
            val nodeFactory = p1.a_2.S
            val nodeConstructor = nodeFactory.a()
            val materializedContent = x_2.b(paddedModifier)
            if (composer.applier !is Applier) {
                i_2.c()
            }
            composer.startReusableNode()
            // A node is created only while inserting, when this spot is composed for the first
            // time; later passes use the existing node again.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = k2_2.a(composer)
            // Each k2_2.c call stores one value through the matching nodeFactory setter, and this
            // is the only place the locals read above reach the node.
            k2_2.c(updater, measurePolicy, nodeFactory.d())
            k2_2.c(updater, density, nodeFactory.b())
            k2_2.c(updater, layoutDirection, nodeFactory.c())
            k2_2.c(updater, viewConfiguration, nodeFactory.f())
            composer.enableReusing()
            materializedContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val columnScope = s.r_2.a
            a0_2.a(
                s1.c_2.c(R.drawable.ic_study_card_super_landing, composer, 0),
                null,
                y0_2.w(modifier, h_2.m(40f)),
                null,
                null,
                0.0f,
                null,
                composer,
                440,
                120
            )
            b1_2.a(y0_2.o(modifier, h_2.m(spacing)), composer, 6)
            // A null properties or a null title both give an empty string, so the text call always
            // gets a non-null value.
            val title = subject.properties?.title.orEmpty()
            val style = TextStyles.labelMedium
            j3_2.c(
                title, null, i1_2.a.a(composer, 8).i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, null,
                style, composer, 0, 3072, 24570
            )
            // The end calls mirror the start calls in reverse: the two inner groups, then the
            // node, then the two groups opened before it. A missing or reordered end would
            // unbalance the composer's groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}

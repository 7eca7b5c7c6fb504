/*
 * Composes the content of a program card inside the scope it is given. The content is a node
 * holding the course name and salary texts, followed by the right_arrow drawable. Both get their
 * modifiers from scope.o, bound to one of the two references from scope.q, so all of this runs
 * between the scope.k read and scope.m call at the start and the closing scope.k check. At the
 * end, scope.k is compared with the value read first, and onViewAll is called when they differ. A
 * null field in the model leaves out its text.
 */
package app.select.viewholder

import app.ui.typography.ThemeColors
import app.ui.typography.overline
import app.ui.typography.titleBold
import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import androidx.compose.runtime.Composer
import n2.m_2
import androidx.compose.ui.Modifier

class CardRow(
    private val scope: m_2,
    private val onViewAll: () -> Unit,
    private val modifier: Modifier,
    private val model: NewProgramCardDataModel,
    private val flags: Int
) : (Composer, Int) -> Unit {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(changed: Composer, restartId: Int) {
        // Same skip rule as the card itself: restartId masked with 11 equal to 2 while the
        // composer is skipping skips the group.
        if ((restartId and 11) == 2 && changed.skipping) {
            changed.skipToGroupEnd()
            return
        }
        
        // startBarrier is read before scope.m() and before any content is added. The comparison at
        // the end of invoke measures against it.
        val startBarrier = scope.k()
        scope.m()
        
        // Kotlin evaluates this left to right as ((flags shr 3) and 0x70) or 8. With flags 0, as
        // CardContent passes, the result is 0 or 8 = 8.
        val dirty = flags shr 3 and 0x70 or 8
        // With dirty = 8, the bits under 0xe are 0, so changed(scope) adds 4 or 2. 12 and 0x5b
        // gives 8, and 10 and 0x5b gives 10. Neither equals 18, so with flags 0 this never takes
        // the skip branch.
        if (((if ((dirty and 0xe) == 0) dirty or (if (changed.changed(scope)) 4 else 2) else dirty) and 0x5b) == 18 && changed.skipping) {
            changed.skipToGroupEnd()
        } else {
            // viewRef is bound below to the node's modifier and iconRef to the icon's modifier,
            // each with its own constraint block.
            val refs = scope.q()
            val viewRef = refs.a()
            val iconRef = refs.b()
            
            // Build constrained layout modifier
            val constrainedModifier = scope.o(modifier, viewRef) { 
                // The block passes the item's start and top, with the parent's start and top and
                // zero values, to the n2 calls.
                n2.l0_2.a_2.a(
                    it.start,
                    it.parent.start,
                    0f,
                    0f,
                    6,
                    null
                )
                n2.z_2.a_2.a(
                    it.top,
                    it.parent.top,
                    0f,
                    0f,
                    6,
                    null
                )
            }
            
            val paddedModifier = s.y0_2.D(
                s.y0_2.H(constrainedModifier, null, false, 3, null), 
                null, 
                false, 
                3, 
                null
            )
            
            // The groups opened from here, the node and two more groups are closed in reverse
            // order after the salary text. The endReplaceableGroup calls and endNode must keep
            // pairing with these starts, or the composer's group structure no longer matches.
            changed.startReplaceableGroup(-483455358)
            // columnPolicy comes from s.o_2.a, given s.c_2.a.h() and u0.a_2.a.k(). It is written
            // into the node below under Companion.d().
            val columnPolicy = s.o_2.a(
                s.c_2.a.h(), 
                u0.a_2.a.k(), 
                changed, 
                0
            )
            
            changed.startReplaceableGroup(-1323940314)
            // density, layoutDirection and viewConfiguration are read with consume at this point
            // in the tree and written into the new node below.
            val density = changed.consume(androidx.compose.ui.platform.w0_2.e())
            val layoutDirection = changed.consume(androidx.compose.ui.platform.w0_2.k())
            val viewConfiguration = changed.consume(androidx.compose.ui.platform.w0_2.o())
            
            val Companion = p1.a_2.S
            val composeNodeFactory = Companion.a()
            val measureBlock = n1.x_2.b(paddedModifier)
            
            // When the applier is not an Applier, i0.i_2.c() is called before the node is started.
            if (changed.applier !is androidx.compose.runtime.Applier) {
                i0.i_2.c()
            }
            
            // startReusableNode opens the node. While inserting, createNode builds it with the
            // factory from Companion.a(); otherwise useNode takes the existing one.
            changed.startReusableNode()
            
            if (changed.inserting) {
                changed.createNode(composeNodeFactory)
            } else {
                changed.useNode()
            }
            
            // Reusing is switched off while the four values are written into the node through
            // i0.k2_2.c, then switched back on.
            changed.disableReusing()
            val composer3 = i0.k2_2.a(changed)
            i0.k2_2.c(composer3, columnPolicy, Companion.d())
            i0.k2_2.c(composer3, density, Companion.b())
            i0.k2_2.c(composer3, layoutDirection, Companion.c())
            i0.k2_2.c(composer3, viewConfiguration, Companion.f())
            changed.enableReusing()
            
            // measureBlock was built from paddedModifier and is invoked with the composer passed
            // through i0.p1_2, before the texts are composed.
            measureBlock.invoke(i0.p1_2.a(i0.p1_2.b(changed)), changed, 0)
            changed.startReplaceableGroup(2058660585)
            changed.startReplaceableGroup(-1163856341)
            
            val rowScope = s.r_2.a
            // courseName and salary are each read once. A null value leaves out its text, but the
            // group around it is still opened and closed, so the group structure is the same
            // either way.
            val courseName = model.courseName
            
            changed.startReplaceableGroup(1213200292)
            if (courseName != null) {
                val titleModifier = s.y0_2.D(
                    s.y0_2.H(modifier, null, false, 3, null), 
                    null, 
                    false, 
                    3, 
                    null
                )
                
                // courseName goes to a0.j3_2.c with the color from a0.i1_2.a.a(changed, 8).i() and
                // the titleBold style.
                a0.j3_2.c(
                    courseName,
                    titleModifier,
                    a0.i1_2.a.a(changed, 8).i(),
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
                    1,
                    null,
                    titleBold,
                    changed,
                    0,
                    3072,
                    24568
                )
            }
            changed.endReplaceableGroup()
            
            // s.b1_2.a gets a modifier built with l2.h_2.m(4f). It sits outside both null checks,
            // so it runs even when both texts are left out.
            val spacingModifier = s.y0_2.o(modifier, l2.h_2.m(4f))
            s.b1_2.a(spacingModifier, changed, 0)
            
            val salary = model.salary
            changed.startReplaceableGroup(1048115092)
            if (salary != null) {
                // The salary value is inserted by the string template. For a salary of 50000 the
                // text reads Avg Salary 50000.
                val salaryText = "Avg Salary $salary"
                val salaryModifier = s.y0_2.D(
                    s.y0_2.H(modifier, null, false, 3, null), 
                    null, 
                    false, 
                    3, 
                    null
                )
                
                // The color is Color.White when a0.i1_2.a.a(changed, 8).o() is false, and
                // ThemeColors.secondaryText() otherwise. The weight is FontWeight.Light and the
                // style overline.
                a0.j3_2.c(
                    salaryText,
                    salaryModifier,
                    if (!a0.i1_2.a.a(changed, 8).o()) androidx.compose.ui.graphics.Color.White else ThemeColors.secondaryText(),
                    0L,
                    null,
                    androidx.compose.ui.text.font.FontWeight.Light,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    overline,
                    changed,
                    196608,
                    0,
                    32728
                )
            }
            
            changed.endReplaceableGroup()
            changed.endReplaceableGroup()
            changed.endReplaceableGroup()
            changed.endNode()
            changed.endReplaceableGroup()
            changed.endReplaceableGroup()
            
            // The drawable is loaded after endNode and the closing groups, so the icon is composed
            // outside the node that holds the texts.
            val arrowIcon = s1.c_2.c(
                com.dornerio.tbapp.select.R.drawable.right_arrow, 
                changed, 
                0
            )
            
            // iconRef's block passes the item's end, top and bottom, with the parent's end, top
            // and bottom and zero values.
            val iconModifier = scope.o(modifier, iconRef) {
                n2.l0_2.a_2.a(
                    it.end,
                    it.parent.end,
                    0f,
                    0f,
                    6,
                    null
                )
                n2.z_2.a_2.a(
                    it.top,
                    it.parent.top,
                    0f,
                    0f,
                    6,
                    null
                )
                n2.z_2.a_2.a(
                    it.bottom,
                    it.parent.bottom,
                    0f,
                    0f,
                    6,
                    null
                )
            }
            val iconPadding = s.y0_2.F(iconModifier, null, false, 3, null)
            
            p.a0_2.a(
                arrowIcon, 
                "", 
                iconPadding, 
                null, 
                null, 
                0.0f, 
                null, 
                changed, 
                56, 
                120
            )
        }
        
        // If scope.k() now differs from startBarrier, onViewAll runs. When the value is unchanged,
        // nothing is called.
        if (scope.k() != startBarrier) {
            onViewAll.invoke()
        }
    }
}

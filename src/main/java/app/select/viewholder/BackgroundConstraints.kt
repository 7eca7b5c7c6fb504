/*
 * Supplies a constraint block for a ConstrainScope whose top anchor depends on the card list's
 * changeBackgroundColor flag, read again on every invoke. The scope's start and bottom are then
 * passed, with the parent's start and bottom and zero values, to the same n2 calls. The three
 * constructor values are the only state.
 */
package app.select.viewholder

import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BackgroundConstraints(
    private val cardList: NewProgramCardList,
    private val changedColorAnchor: ConstrainedLayoutReference,
    private val defaultAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // When the flag is true the top goes with changedColorAnchor.top and the value
        // l2.h_2.m(20f). Otherwise it goes with defaultAnchor.top and 0f.
        if (cardList.changeBackgroundColor) {
            n2.z_2.a_2.a(
                constrainAs.top,
                changedColorAnchor.top,
                l2.h_2.m(20f),
                0f,
                4,
                null
            )
        } else {
            n2.z_2.a_2.a(
                constrainAs.top,
                defaultAnchor.top,
                0f,
                0f,
                6,
                null
            )
        }
        
        n2.l0_2.a_2.a(
            constrainAs.start,
            constrainAs.parent.start,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.bottom,
            constrainAs.parent.bottom,
            0f,
            0f,
            6,
            null
        )
    }
}

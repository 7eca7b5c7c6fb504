package app.select.viewholder

import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import n2.f_2
import n2.g_2

/**
 * The top anchor depends on the card list: 20 dp below one anchor when the background colour
 * changes, otherwise flush with the other.
 */
class BackgroundConstraints(
    private val cardList: NewProgramCardList,
    private val changedColorAnchor: g_2,
    private val defaultAnchor: g_2
) : Function1<f_2, Unit> {
    override fun invoke(constrainAs: f_2) {
        if (cardList.changeBackgroundColor) {
            n2.z_2.a_2.a(
                constrainAs.i(),
                changedColorAnchor.e(),
                l2.h_2.m(20f),
                0f,
                4,
                null
            )
        } else {
            n2.z_2.a_2.a(
                constrainAs.i(),
                defaultAnchor.e(),
                0f,
                0f,
                6,
                null
            )
        }
        
        // Start and bottom are always tied to the parent, whatever the background choice.
        n2.l0_2.a_2.a(
            constrainAs.g(),
            constrainAs.f().d(),
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.c(),
            constrainAs.f().a(),
            0f,
            0f,
            6,
            null
        )
    }
}

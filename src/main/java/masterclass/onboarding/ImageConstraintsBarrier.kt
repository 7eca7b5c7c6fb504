/*
 * Links both the top and bottom of an element to the referenced image's top edge, so it centers on
 * that edge. Its start and end link to the parent, so it is also centered horizontally.
 */
package masterclass.onboarding

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ImageConstraintsBarrier(private val imageRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(imageRef.top)
            bottom.linkTo(imageRef.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

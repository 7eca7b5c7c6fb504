package app.coupon.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.garvinor.viewmodels.DalteViaVideoViewModel

/**
 * The content lambda forwards its captured texts and view model to sliderComponent. The animation
 * scope and this call's own change flags are not consulted.
 */
internal class AnimatedVisibilityContent(private val firstText: String, private val secondText: String, private val viewModel: DalteViaVideoViewModel, private val outerChanged: Int) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Passes on the change flags of the enclosing call for the forwarded arguments.
        sliderComponent(firstText,secondText,viewModel,composer,0x200 or (outerChanged shr 3 and 0xe) or (outerChanged shr 3 and 0x70))
    }
}

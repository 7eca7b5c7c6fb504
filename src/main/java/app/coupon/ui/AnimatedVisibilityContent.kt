package app.coupon.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.garvinor.viewmodels.DalteViaVideoViewModel

/**
 * The content lambda forwards its captured texts and view model to SliderComponent. The animation
 * scope is not consulted.
 */
internal class AnimatedVisibilityContent(private val firstText: String?, private val secondText: String, private val viewModel: DalteViaVideoViewModel) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        SliderComponent(firstText, secondText, viewModel)
    }
}

/*
 * Suspend block that animates a float to 0.7 over 800 ms with an overshooting easing, waits two
 * seconds, then clears the view model's mobileVerificationResult.
 */
package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class MobileVeldeVex(private val animatable: Animatable<Float, AnimationVector1D>, private val fragment: EditProfileFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // animateTo suspends until the animation ends, so the delay starts only after it; the
        // easing can carry the value past 0.7 before it settles.
        animatable.animateTo(
            targetValue = 0.7f,
            animationSpec = tween(durationMillis = 800, easing = OvershootEasing)
        )
        delay(2000)
        // Cancelling the coroutine earlier leaves the result in place.
        fragment.editProfileViewModel.mobileVerificationResult.value = null
    }
}

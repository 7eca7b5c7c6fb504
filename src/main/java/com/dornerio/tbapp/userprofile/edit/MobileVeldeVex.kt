package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.`l2$b`
import unnamed.`l2$k`
import unnamed.`l2$n`

/**
 * Animates to 0.7 over 800 ms, holds for 2 s, then clears the verification result.
 */
class MobileVeldeVex(private val animatable: `l2$b`<Float, `l2$n`>, private val fragment: EditProfileFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        animatable.f(
            targetValue = 0.7f,
            animationSpec = `l2$k`.l(durationMillis = 800, easing = OvershootEasing)
        )
        delay(2000)
        // Runs only after the animation and delay finish, and setting null ends this result's
        // display.
        fragment.editProfileViewModel.mobileVerificationResult.value = null
    }
}

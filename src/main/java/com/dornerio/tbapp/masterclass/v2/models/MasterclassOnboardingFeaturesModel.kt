package com.dornerio.tbapp.masterclass.v2.models

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import androidx.compose.ui.graphics.Color

/**
 * The private constructor leaves no public way to build this model directly.
 */
@Keep
data class MasterclassOnboardingFeaturesModel private constructor(
    @DrawableRes val featureIconRes: Int,
    val description: String,
    val backgroundColor: Color
)

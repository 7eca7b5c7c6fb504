package com.dornerio.tbapp.masterclass.v2.models

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import androidx.compose.ui.graphics.Color

/**
 * One feature row of the masterclass onboarding: its icon, text and tile colour.
 */
@Keep
data class MasterclassOnboardingFeaturesModel(
    @DrawableRes val featureIconRes: Int,
    val description: String,
    val backgroundColor: Color
)

package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources

/**
 * WelnoNexRepo's analysis-items builder, made with the app's resources. The repo calls no member
 * on it, so it has none.
 */
internal class AnalysisItemsBuilder(private val resources: Resources)

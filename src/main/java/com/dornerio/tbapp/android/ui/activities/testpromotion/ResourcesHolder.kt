/*
 * Builds a new TestPromotionViewModel on each invoke from the fragment's current Resources, so the
 * fragment must be attached when it runs.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion

import app.testpromotion2.TestPromotionViewModel
import kotlin.jvm.internal.Lambda

internal class ResourcesHolder internal constructor(private val fragment: TestPromotionFragment) : Lambda<TestPromotionViewModel>(0), Function0<TestPromotionViewModel> {
    override fun invoke(): TestPromotionViewModel {
        val resources = fragment.getResources()
        val viewModel = TestPromotionViewModel(resources)
        return viewModel
    }
}

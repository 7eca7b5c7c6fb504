package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.selectFromGalveVan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
): Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Uses the activity's default factory so the shared VideoSelectFromGalveVanViewModel is built the same way
     * the host would build it.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

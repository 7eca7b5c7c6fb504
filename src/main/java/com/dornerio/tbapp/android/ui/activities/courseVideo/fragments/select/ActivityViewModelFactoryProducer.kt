/*
 * Each call returns the host activity's default ViewModelProvider.Factory. requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
): Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

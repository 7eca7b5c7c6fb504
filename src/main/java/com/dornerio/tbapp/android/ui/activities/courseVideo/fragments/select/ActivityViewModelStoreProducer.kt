/*
 * Each call returns the host activity's ViewModelStore, so view models stored there outlive this
 * fragment. requireActivity throws if the fragment is unattached.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

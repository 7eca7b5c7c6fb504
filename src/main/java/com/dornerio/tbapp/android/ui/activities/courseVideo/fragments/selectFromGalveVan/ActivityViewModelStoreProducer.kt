/*
 * Each call returns the host activity's ViewModelStore, so the view model kept there is shared and
 * outlives the fragment. It throws when unattached.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.selectFromGalveVan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Returns the host activity's ViewModelStore on each call, so view models are scoped to the
 * activity.
 */
package com.dornerio.tbapp.android.ui.activities.quizzes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

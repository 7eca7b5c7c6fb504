package com.dornerio.tbapp.select.assignmentModule

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import assignment.viewmodel.AssignmentModuleViewModel
import common.ViewModelFactory

/**
 * Fragment that owns the assignment module view model; it holds no view logic of its own.
 */
class AssignmentModuleFragment : Fragment() {

    /**
     * The view model is scoped to this fragment and built lazily on first access, so it survives
     * configuration changes.
     */
    private val assignmentModuleViewModel by viewModels<AssignmentModuleViewModel> {
        ViewModelFactory(AssignmentModuleViewModel::class) {
            AssignmentModuleViewModel()
        }
    }
}

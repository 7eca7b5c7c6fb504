/*
 * Builds the module list screen's view model. Whatever class is requested, it returns a
 * PurchasedModuleListViewModel backed by a ModuleListRepo made from the given resources, using an
 * unchecked cast.
 */
package com.dornerio.tbapp.android.modulelist

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ModuleListViewModelFactory constructor(val application: Application, val resources: Resources):ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PurchasedModuleListViewModel(application, ModuleListRepo(resources)) as T
    }
}

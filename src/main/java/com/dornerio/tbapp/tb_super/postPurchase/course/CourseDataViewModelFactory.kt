/*
 * Produces a ViewModelProvider.Factory through ViewModelFactory. As an object it holds no state,
 * and each invoke builds a new factory.
 */
package com.dornerio.tbapp.tb_super.postPurchase.course

import androidx.lifecycle.ViewModelProvider
import app.syrilin.SyriLinSharedViewModel
import app.paging.ViewModelFactory

internal object CourseDataViewModelFactory : () -> ViewModelProvider.Factory {

    /**
     * Returns a factory that makes SyriLinSharedViewModel with no arguments.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(SyriLinSharedViewModel::class) { SyriLinSharedViewModel() }
    }
}

/*
 * Supplies a ViewModelFactory that binds the RequestCallbackViewModel class to
 * DemoViewModelCreator, so that creator builds each instance.
 */
package com.dornerio.tbapp.base_course.courseDemo

import androidx.lifecycle.ViewModelProvider
import app.animation2.RequestCallbackViewModel
import app.paging.ViewModelFactory

object ViewModelFactoryProvider : ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(RequestCallbackViewModel::class, DemoViewModelCreator)
    }
}

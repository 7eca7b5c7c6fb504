/*
 * Builds payment view models: each create call returns a ClassApi, imported here as
 * BasePaymentViewModel, cast to the requested type whatever modelClass is.
 */
package com.dornerio.tbapp.payment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.payment.ClassApi as BasePaymentViewModel

class PaymentViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Built once per factory, so every view model it creates shares this repository and analytics
     * object.
     */
    private val repository = BasePaymentRepository(context.resources)

    private val prefs = PaymentAnalytics(context)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BasePaymentViewModel(repository, prefs) as T
    }

}

/*
 * Creates an EmiAccessViewModel from the fragment's resources, read at each call.
 */
package com.dornerio.tbapp.allPayments.fragment

import viewmodels.EmiAccessViewModel

internal class ResourceWrapperFactory(private val fragment: AllPaymentFragment) : () -> EmiAccessViewModel {
    override fun invoke(): EmiAccessViewModel =
        EmiAccessViewModel(fragment.resources)

}

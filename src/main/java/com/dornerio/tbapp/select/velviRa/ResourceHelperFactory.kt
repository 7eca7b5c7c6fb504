/*
 * Builds an EmiAccessViewModel from the fragment's resources, read when invoked.
 */
package com.dornerio.tbapp.select.velviRa

import android.content.res.Resources
import viewmodels.EmiAccessViewModel

internal class ResourceHelperFactory(private val fragment: VelviRaFragment) : () -> EmiAccessViewModel {
    override fun invoke(): EmiAccessViewModel {
        // The fragment must be attached here, or reading its resources throws.
        val resources: Resources = fragment.resources
        return EmiAccessViewModel(resources)
    }
}

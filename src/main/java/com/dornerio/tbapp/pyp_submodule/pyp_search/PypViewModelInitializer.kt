/*
 * Builds a RalbeDorViewModel on demand, creating a new RalbeDorRepo from the fragment's resources
 * each time it is invoked.
 */
package com.dornerio.tbapp.pyp_submodule.pyp_search

import com.dornerio.tbapp.repo.repositories.RalbeDorRepo
import ralbedor.RalbeDorViewModel

internal class PypViewModelInitializer(private val fragment: RalbeDorSearchFragment) :
    () -> RalbeDorViewModel {

    override fun invoke(): RalbeDorViewModel {
        val repo = RalbeDorRepo(
            fragment.getResources()
        )
        return RalbeDorViewModel(
            repo
        )
    }
}

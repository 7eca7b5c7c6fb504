/*
 * Builds a new RalbeDorViewModel on each call from the fragment's resources, so the fragment must
 * be attached when this is invoked.
 */
package com.dornerio.tbapp.pyp_submodule

import com.dornerio.tbapp.repo.repositories.RalbeDorRepo
import ralbedor.RalbeDorViewModel

internal class PaperRepositoryProvider(private val fragment: IndividualYearWisePYPFragment) :
    Function0<RalbeDorViewModel> {
    override fun invoke() = RalbeDorViewModel(RalbeDorRepo(fragment.resources))
}

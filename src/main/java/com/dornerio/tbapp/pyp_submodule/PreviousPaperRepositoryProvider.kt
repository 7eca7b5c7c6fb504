/*
 * Creates a new RalbeDorViewModel on each call, with its repository built from the section
 * fragment's resources, which needs the fragment attached.
 */
package com.dornerio.tbapp.pyp_submodule

import com.dornerio.tbapp.repo.repositories.RalbeDorRepo
import ralbedor.RalbeDorViewModel

internal class PreviousPaperRepositoryProvider(
    private val fragment: PreviousPaperSectionFragment
) : Function0<RalbeDorViewModel> {
    override fun invoke() = RalbeDorViewModel(RalbeDorRepo(fragment.resources))
}

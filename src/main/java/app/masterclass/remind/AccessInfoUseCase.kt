/*
 * Exposes the repository's selected group tag id; getSeriesTitle returns that id unchanged.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl

class AccessInfoUseCase(masterclassSeriesRepo: MasterclassSeriesRepoImpl) {
    private val seriesRepo = masterclassSeriesRepo

    fun getSeriesTitle(): String {
        return seriesRepo.getSelectedGroupTagId()
    }
}

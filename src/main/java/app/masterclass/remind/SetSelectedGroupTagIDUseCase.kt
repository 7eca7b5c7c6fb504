/*
 * Passes the group tag id straight to the repository's fetchInBackground and catches nothing.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl

class SetSelectedGroupTagIDUseCase(private val repository: MasterclassSeriesRepoImpl) {
    suspend fun execute(groupTagId: String?) {
        repository.fetchInBackground(groupTagId)
    }
}

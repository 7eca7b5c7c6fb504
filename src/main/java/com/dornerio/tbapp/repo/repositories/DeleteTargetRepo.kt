package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.network.BaseRepository

class DeleteTargetRepo : BaseRepository() {

    private val targetApi = StudentsRepo()

    /**
     * Sends the whole list to StudentsRepo in one call and returns its response as received.
     */
    suspend fun deleteTargets(list: ArrayList<String>): DeleteTargetResponse {
        return targetApi.deleteTargets(list)
    }
}

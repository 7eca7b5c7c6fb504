/*
 * Hands a student location and an optional state name, empty by default, to a new
 * StudentDataRepository and returns its Single unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.dashboard.StudentLocation
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single

class StudentLocationRepo: BaseRepository() {

    fun fetchStudentLocation(
        studentLocation: StudentLocation,
        stateName: String = ""
    ): Single<Any?> = StudentDataRepository().updateStudentLocation(studentLocation, stateName)
}

/*
 * Passes masterclass series calls to a Retrofit MasterclassSeriesApi service. Enrolment, series
 * details and reminders are suspend calls that return the service's result directly. Lessons are
 * paged through a Pager exposed as LiveData.
 */
package com.dornerio.tbapp.repo.repositories

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.api.MasterclassSeriesApi
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledModel
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledReqModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.SeriesDetailsModel
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.network.BaseRepository
import app.course.progress.SeriesLessonPagingSource
import okhttp3.RequestBody

class MasterclassRepository: BaseRepository() {
    private val service = retrofit.create(MasterclassSeriesApi::class.java)

    /**
     * Any exception the service call throws reaches the caller; nothing here catches it.
     */
    suspend fun enrollUser(id: String, model: EnrolledReqModel): EnrolledModel {
        return service.enrollInSeries(id, model)
    }

    /**
     * Pages hold three items, with placeholders off, so the list grows only as pages load. The
     * factory builds a new SeriesLessonPagingSource whenever the Pager needs one, for example
     * after invalidation.
     */
    fun getMasterclassPager(masterclassId: String, type: String, skillCourse: Boolean): LiveData<PagingData<Any>> {
        return Pager(
            config = PagingConfig(
                pageSize = 3,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                SeriesLessonPagingSource(service, masterclassId, type, 0, skillCourse)
            }
        ).liveData
    }

    suspend fun getSeriesDetails(id: String): SeriesDetailsModel {
        return service.getASeriesDetailsBymId(id)
    }

    /**
     * The request body is passed to createReminder as given.
     */
    suspend fun remindMe(body: RequestBody): RemindMeModel {
        return service.createReminder(body)
    }
}

package com.dornerio.tbapp.repo.repositories

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dornerio.tbapp.network.ApiResponse
import com.dornerio.tbapp.network.Resource

/**
 * Data that is cached in the database and refreshed from the network. The cached data is shown
 * first; when shouldFetch says so, the network result is saved with saveCallResult and the data is
 * read again from the database. A failed fetch leaves the cached data, marked as an error.
 * The work starts on the first read of asLiveData (on the main thread), after the subclass is
 * fully built.
 */
abstract class NetworkBoundResource<RequestType, ResultType>(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()
    private var started = false

    val asLiveData: LiveData<Resource<ResultType>>
        @MainThread get() {
            if (!started) {
                started = true
                start()
            }
            return result
        }

    private fun start() {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { newData -> setValue(Resource.success(newData)) }
            }
        }
    }

    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = loadFromNetwork()
        result.addSource(dbSource) { newData -> setValue(Resource.loading(newData)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            val body = response.body
            if (response.isSuccessful && body != null) {
                appExecutors.diskIO.execute {
                    saveCallResult(body)
                    appExecutors.mainThread.execute {
                        result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
                    }
                }
            } else {
                result.addSource(dbSource) { newData -> setValue(Resource.error(response.errorMessage, newData)) }
            }
        }
    }

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun loadFromNetwork(): LiveData<ApiResponse<RequestType>>
}

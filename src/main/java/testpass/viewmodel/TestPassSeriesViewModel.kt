/*
 * Fetches test pass series for a class type and reports each stage through one shared event that
 * getResults exposes. loadTestPassSeries posts Loading first, then runs the repository call on the
 * io scheduler and delivers the list or the error on the main thread through postSuccess or
 * postError.
 */
package testpass.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.dornerio.tbapp.models.testPassSeries.TestPassSeriesData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestPassSeriesRepository
import app.helper.SingleLiveEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class TestPassSeriesViewModel(
    app: Application,
    private val testPassSeriesRepository: TestPassSeriesRepository
) : AndroidViewModel(app) {

    private var results: SingleLiveEvent<RequestResult<Any>> = SingleLiveEvent()

    private fun postSuccess(list: ArrayList<TestPassSeriesData>?) {
        // Widens the Success result to the event's RequestResult<Any> type.
        @Suppress("UNCHECKED_CAST")
        results.value = RequestResult.Success(list) as RequestResult<Any>
    }

    private fun postError(exception: Throwable) {
        results.value = RequestResult.Error(exception)
    }

    fun getResults(): SingleLiveEvent<RequestResult<Any>> {
        return results
    }

    fun loadTestPassSeries(classType: String) {
        // Set before subscribing, so observers see Loading ahead of any result.
        results.value = RequestResult.Loading("it")
        testPassSeriesRepository.getTestSeriesCategories(classType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list -> postSuccess(list) },
                { postError(it) }
            )
    }
}

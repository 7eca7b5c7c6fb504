/*
 * Loads one test series list from TestPassSeriesRepository and exposes the outcome through
 * LiveData. fetchSeries posts Loading, runs the request on the IO scheduler and delivers results
 * on the main thread. Success writes a Success result plus a loaded state, while errors write only
 * a MessageState. Subscriptions are collected in a CompositeDisposable disposed in onCleared, and
 * list taps arrive through TestSeriesCallback and are republished as one-shot events.
 */
package testseries.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import testseries.TestSeriesCallback
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestPassSeriesRepository
import com.dornerio.tbapp.resource_module.R
import app.helper.SingleLiveEvent
import java.net.UnknownHostException
import java.util.ArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.status.MessageState

class TestSeriesViewModel(
  app: Application,
  private val testPassSeriesRepository: TestPassSeriesRepository
) : AndroidViewModel(app),
  TestSeriesCallback {

  val resultLiveData = MutableLiveData<RequestResult<Any>>()
  private val stateLiveData = SingleLiveEvent<MessageState>()
  val seriesLiveData = SingleLiveEvent<TestSeries>()
  private val disposables = CompositeDisposable()

  /**
   * A null list emits nothing, so resultLiveData stays at Loading.
   */
  private fun handleLoaded(data: ArrayList<TestSeries>?) {
    data?.let { postSuccess(data) }
  }

  private fun handleError(throwable: Throwable?) {
    postError(throwable)
  }

  private fun postSuccess(data: ArrayList<TestSeries>) {
    stateLiveData.value =
      MessageState("loaded")
    resultLiveData.value = RequestResult.Success(data = data)
  }

  /**
   * Maps the failure to a state: UnknownHostException means no network, an error with a message
   * becomes a request failure carrying that message, and an error without one falls back to the
   * no-internet string. resultLiveData is not updated here.
   */
  private fun postError(throwable: Throwable?) {
    if (throwable is UnknownHostException) {
      stateLiveData.value = MessageState("network_failed_state")
    } else if (throwable?.message != null) {
      stateLiveData.value = MessageState(
        throwable.message!!,
        "request_failed_state"
      )
    } else {
      stateLiveData.value = MessageState(
        "network_failed_state",
        getApplication<Application>().getString(R.string.no_internet_connection)
      )
    }
  }

  fun fetchSeries(id: String, classType: String) {
    resultLiveData.value = RequestResult.Loading("it")
    // Results are observed on the main thread because the handlers set LiveData.value, which has
    // to happen on the main thread.
    disposables.add(testPassSeriesRepository
      .getSpecificTestSeries(id, classType)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers .mainThread())
      .subscribe({ data -> handleLoaded(data) }, { e -> handleError(e) }))
  }

  override fun onCleared() {
    disposables.dispose()
    super.onCleared()
  }

  override fun onTestSeriesClick(test: TestSeries) {
    seriesLiveData.value = test
  }
}

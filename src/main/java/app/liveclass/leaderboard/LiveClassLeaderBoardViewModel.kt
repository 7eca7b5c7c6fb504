/*
 * Exposes leaderboard data to the UI through LiveData: class results and ranks are fetched in
 * viewModelScope, and a timestamp observation sets entityLinked to true. Both fetches share one
 * error handler, so a failure in either one arrives in classResult as an error.
 */
package app.liveclass.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Callback
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.UT
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.LiveClassLeaderBoardRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LiveClassLeaderBoardViewModel(private val leaderBoardRepo: LiveClassLeaderBoardRepo) : ViewModel() {

    val classResult = MutableLiveData<RequestResult<Any>>()
    val entityLinked = MutableLiveData<Boolean>()
    val rankResult = MutableLiveData<RequestResult<Any>>()

    /**
     * Passed as the context for launch, so uncaught exceptions from both fetches go to the handler
     * instead of crashing.
     */
    private val scope = CoroutineErrorHandler(CoroutineExceptionHandler, this)

    fun checkEntityLinked(entityId: String) {
        leaderBoardRepo.observeTimestamp(entityId, object : Callback<UT> {
            override fun onSuccess(data: UT) {
                entityLinked.postValue(true)
            }
        })
    }

    fun getClassLeaderBoard(
        entityId: String,
        classId: String,
        classType: String,
        lessonId: String
    ) {
        viewModelScope.launch(scope) {
            leaderBoardRepo.getClassLeaderBoard(
                entityId, classId, classType, lessonId
            )?.let {
                classResult.postValue(RequestResult.Success(it))

            }
        }
    }

    fun getRankClassLeaderBoard(
        entityId: String,
        classId: String,
        classType: String,
        lessonId: String
    ) {
        viewModelScope.launch(scope) {
            leaderBoardRepo.getClassLeaderBoardForRank(
                entityId, classId, classType, lessonId
            ).collect {
                rankResult.postValue(RequestResult.Success(it))
            }
        }
    }

    fun getRepo(): LiveClassLeaderBoardRepo = leaderBoardRepo
}

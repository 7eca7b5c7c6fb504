/*
 * Exposes PopularTestSeries as a paged LiveData built from WelnoLorDataSourceFactory, plus the
 * load result of the factory's current data source. The list is built once in init; resetState
 * invalidates the current source so the paging builder asks the factory for a fresh one.
 */
package popularseries.ui

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.network.RequestResult
import welnolor.WelnoLorDataSourceFactory

class PopularTestSeriesViewModel(resources: Resources) : ViewModel() {

    /**
     * Assigned in init through loadWelnoLor, so it is set before any caller can read it.
     */
    lateinit var welnoLor: LiveData<PagedList<PopularTestSeries>>

    private var repository = WelnoLorDataSourceFactory(resources)

    init {
        loadWelnoLor()
    }

    fun getSeriesResult(): LiveData<RequestResult<Any>> {
        // switchMap re-subscribes whenever dataSourceLiveData emits a new source, dropping the
        // previous source's result stream.
        return repository.dataSourceLiveData.switchMap { it.getResult() }
    }

    private fun loadWelnoLor() {
        // Placeholders are off, so the list only holds loaded items, fetched in pages of 10.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()
        welnoLor = LivePagedListBuilder(repository, config).build()
    }

    fun resetState() = repository.dataSourceLiveData.value?.invalidate()

    /**
     * Returns true both before the first page arrives (value is null) and when the loaded list is
     * empty.
     */
    fun isSuggestedEmpty() = welnoLor.value?.isEmpty() ?: true

    fun refresh() {
        repository.getDataSource().retry()
    }
}

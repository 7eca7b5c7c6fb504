/*
 * Builds a LiveData of paged test series for one category from TestsByCategoryDataSourceFactory,
 * using pages of 10 and no placeholders. state follows whichever data source the factory currently
 * publishes by switching to that source's resultLiveData. retry invalidates the current source so
 * paging starts over, while refresh asks the factory's source to retry.
 */
package app.testseries2

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dornerio.tbapp.network.RequestResult
import app.testseries.category.TestsByCategoryDataSourceFactory

class TestSeriesViewModel(catID: String, private val resources: Resources) : ViewModel() {

    private val dataSourceFactory = TestsByCategoryDataSourceFactory(catID, resources)

    /**
     * Replaced in init by initPagedList; calling that method again swaps in a new object, which
     * observers of the old one will not see.
     */
    var pagedList: LiveData<PagedList<Any>> = MutableLiveData()
        private set

    init {
        initPagedList()
    }

    /**
     * Each read builds a new switchMap LiveData, so callers should observe one instance rather
     * than read the property repeatedly.
     */
    val state: LiveData<RequestResult<Any>>
        get() = dataSourceFactory.dataSourceLiveData.switchMap { it.resultLiveData }

    fun initPagedList() {
        // Without placeholders, the list size counts only loaded items, and isEmpty relies on
        // that.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()
        pagedList = LivePagedListBuilder(dataSourceFactory, config).build()
    }

    fun retry(): Unit? {
        val dataSource = dataSourceFactory.dataSourceLiveData.value
        return dataSource?.invalidate() // the factory then supplies a fresh data source
    }

    fun isEmpty(): Boolean {
        val value = pagedList.value
        // A list that has not loaded yet counts as empty.
        return value?.isEmpty() ?: true
    }

    fun refresh() {
        // Does nothing when the factory returns no data source.
        dataSourceFactory.getDataSource()?.retry()
    }
}

/*
 * Builds a fresh TestsByCategoryDataSource each time paging calls create(), all sharing one
 * Default-dispatcher scope, and keeps and publishes the newest so callers can reach its retry and
 * status LiveData.
 */
package app.testseries.category

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TestsByCategoryDataSourceFactory(
    private val categoryID: String,
    private val resources: Resources
) : DataSource.Factory<Long, Any>() {
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    val dataSourceLiveData = MutableLiveData<TestsByCategoryDataSource>()
    lateinit var testsByCategoryDataSource: TestsByCategoryDataSource
    override fun create(): DataSource<Long, Any> {
        testsByCategoryDataSource = TestsByCategoryDataSource(categoryID, coroutineScope, resources)
        dataSourceLiveData.postValue(testsByCategoryDataSource)
        return testsByCategoryDataSource
    }

    /**
     * Returns the instance from the latest create(); as a lateinit property it throws if read
     * before create() has run.
     */
    fun getDataSource() : TestsByCategoryDataSource{
        return testsByCategoryDataSource
    }
}

/*
 * Creates a new suggested test series data source, on the IO dispatcher, each time the Paging
 * library asks for one, and keeps the latest one reachable. The instance is stored in
 * welnoLorDataSource and published through dataSourceLiveData, so observers can switch to the new
 * source's result LiveData and retry.
 */
package welnolor

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import kotlinx.coroutines.Dispatchers

/**
 *   Factory class responsible for making objects of type [WelnoLorDataSource]
 */
class WelnoLorDataSourceFactory(
    private val resources: Resources
) : DataSource.Factory<Long, PopularTestSeries>() {

    val dataSourceLiveData = MutableLiveData<WelnoLorDataSource>()
    lateinit var welnoLorDataSource: WelnoLorDataSource

    /**
     * Create data source
     *
     */
    override fun create(): DataSource<Long, PopularTestSeries> {
        welnoLorDataSource =
            WelnoLorDataSource(Dispatchers.IO, resources)
        // postValue hands the value to the main thread later, so create may run on a background
        // thread.
        dataSourceLiveData.postValue(getDataSource())
        return getDataSource()
    }


    /**
     * Throws if called before the first create, since welnoLorDataSource is lateinit.
     */
    fun getDataSource() = welnoLorDataSource


}

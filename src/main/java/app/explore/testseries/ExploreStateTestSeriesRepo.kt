/*
 * Builds the mixed item list for a state's test-series explore screen and serves search results
 * from the same service. getStateTestSeriesData fetches the enrolled series and the target
 * category once each, and the popular series on every call. buildStateResult then joins them in
 * the order enrolled header and block, category chips, popular series. The shared state is
 * targetCategory, pririRia, selectedTargetId, query and cachedData. getStateTestSeriesData must
 * store a query before targetTypeChanged can reload anything, and getStateProperties and
 * getTargetCategoryData reuse whichever target category was fetched first.
 */
package app.explore.testseries

import android.content.res.Resources
import app.api.SearchApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup
import com.dornerio.tbapp.models.search.IndividualSearchResponse
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.cylaTix.ListOfTestSeriesExploreExamCategoryTypes
import com.dornerio.tbapp.models.testSeries.cylaTix.TestSeriesExploreExamCategoryTypes
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesList
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import com.dornerio.tbapp.resource_module.R
import explore.model.ExploreStateTestSeriesData
import explore.model.ViewAllTypeSectionTitleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExploreStateTestSeriesRepo(
    private val resources: Resources,
) : TestSeriesRepo() {
    /**
     * Created once per repo from the inherited retrofit instance.
     */
    internal val searchApiService: SearchApi = retrofit.create(SearchApi::class.java)
    /**
     * Cached after the first getStateProperties call; later calls return it even when given a
     * different targetId.
     */
    private var stateProperties: TargetSuperGroup.Data.TargetCategory.Properties? = null
    var pririRia: PririRia? = null
    var targetCategory: TargetSuperGroup.Data.TargetCategory? = null
    private var testSeriesCache: MutableMap<String, TestSeriesList?> = mutableMapOf()
    /**
     * An empty string means the All chip is selected; only targetTypeChanged can change it.
     */
    var selectedTargetId: String = ""
        private set
    /**
     * The last query passed to getStateTestSeriesData; targetTypeChanged needs it to reload or to
     * refetch popular series.
     */
    private var query: String? = null
    /**
     * Written only by targetTypeChanged; getStateTestSeriesData does not fill it, so the first
     * target change after a load takes the reload path.
     */
    private var cachedData: ExploreStateTestSeriesData? = null

    fun getSelectedTargetTitle(): String {
        // Looks up the selected chip's title among discoverableTGs and falls back to an empty
        // string when no category is loaded or no entry has that id.
        return targetCategory?.discoverableTGs?.find { it?.id == selectedTargetId }?.title ?: ""
    }

    fun isSignedIn(): Boolean {
        return AppPrefs.isPassActive()
    }

    suspend fun getStateProperties(targetId: String): TargetSuperGroup.Data.TargetCategory.Properties? {
        // Only the first call does any work. The properties object taken from the cached target
        // category is the same instance, so stamping the id also changes
        // targetCategory.properties.
        if (stateProperties == null) {
            if (targetCategory == null) {
                targetCategory = getTargetCategoryData(targetId)
            }
            stateProperties = targetCategory?.properties
            stateProperties?.id = targetId
        }
        return stateProperties
    }

    suspend fun getTargetCategoryData(targetId: String): TargetSuperGroup.Data.TargetCategory? {
        if (targetCategory == null) {
            // The request runs on the IO dispatcher; a null result leaves targetCategory null, so
            // the next call tries again.
            targetCategory = withContext(Dispatchers.IO) {
                safeAsync(TargetCategoryLambda(this@ExploreStateTestSeriesRepo, targetId)).await()?.data?.targetCategory
            }
        }
        return targetCategory
    }

    /**
     * Fetching enrolled Test Series
     * */
    suspend fun getEnrolledTestSeries(id: String): PririRia? {
        // Requests the enrolled series for the given state id with the shared projection and keeps
        // only the data payload.
        return safeAsync {
            getTestSeriesService().getAsyncPririRia(
                testSeriesProjection(),
                stateId = id
            )
        }.await()?.data
    }

    suspend fun getTestSeriesList(query: String, targetId: String): TestSeriesList? {
        return withContext(Dispatchers.IO) {
            val result = safeAsync(
                TestSeriesListLambda(this@ExploreStateTestSeriesRepo, targetId, query)
            ).await()
            result?.data
        }
    }

    /**
     * Example: a first call with query "s1" fetches the enrolled series and the category for "s1",
     * then the popular series for the current selectedTargetId, which is the empty All selection
     * before any chip change.
     */
    suspend fun getStateTestSeriesData(query: String, forceRefresh: Boolean = false): ExploreStateTestSeriesData {
        this.query = query

        return withContext(Dispatchers.IO) {
            if (pririRia == null || forceRefresh) {
                // forceRefresh refetches only the enrolled series; the target category stays
                // cached.
                pririRia = getEnrolledTestSeries(query)
            }
            if (targetCategory == null) {
                targetCategory = getTargetCategoryData(query)
            }
            // Popular series are fetched on every call, filtered by the current chip selection.
            val testSeriesList = getTestSeriesList(query, selectedTargetId)
            return@withContext buildStateResult(pririRia, targetCategory, testSeriesList)
        }
    }

    suspend fun getSearchQueryResult(query: String, targetId: String): TestSeriesList {
        return withContext(Dispatchers.IO) {
            val result = safeAsync(
                SearchQueryLambda(this@ExploreStateTestSeriesRepo, query, targetId)
            ).await()
            // Search results keep the service's order, unlike addPopularTestSeries; only the first
            // and last entries are flagged.
            return@withContext markEdgeItems(
                TestSeriesList(
                    popularTestSeries = (result?.blockingGet() as IndividualSearchResponse?)?.data?.results?.testSeries
                )
            )
        }
    }

    fun getSearchQueryJson(): String {
        // A fixed field selection for the search response: each testSeries field is set to 1 under
        // a results object.
        return "{\"results\":{\"testSeries\":{\"freeTestCount\":1,\"icon\":1,\"id\":1,\"name\":1,\"paidTestCount\":1, \"languages\": 1}}}"
    }

    suspend fun targetTypeChanged(targetId: String): ExploreStateTestSeriesData {
        // The selection is stored first, so a reload through getStateTestSeriesData already uses
        // the new target.
        selectedTargetId = targetId
        val cachedData = this.cachedData
        if (cachedData == null) {
            val safeQuery = query
            // Without a stored query there is nothing to reload, so an empty list is returned.
            if (safeQuery.isNullOrEmpty()) return ExploreStateTestSeriesData(mutableListOf())
            return getStateTestSeriesData(safeQuery)
        }

        val data = cachedData.copy()
        this.cachedData?.data?.let { dataList ->
            for (index in dataList.indices) {
                val item = dataList[index]
                if (item is ListOfTestSeriesExploreExamCategoryTypes) {
                    // Each chip's isSelected is rewritten so that only chips whose id matches the
                    // new selection are marked.
                    item.listOfTypes.forEach {
                        val isSelected = selectedTargetId == it.id
                        it.isSelected = isSelected

                        // Once the selected chip is found, popular series items after the chip
                        // list are dropped so the freshly fetched ones can be appended below.
                        if (isSelected) {
                            for (i in (index + 1) until dataList.size) {
                                if (data.data?.getOrNull(i) is PopularTestSeries) {
                                    data.data?.removeAt(i)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Popular series for the new target are fetched with the stored query and appended; with
        // no query nothing is added.
        val list = query?.let { getTestSeriesList(it, selectedTargetId) }
        data.data?.let { addPopularTestSeries(it, list) }

        // Stored so the next target change edits this list instead of rebuilding it.
        this.cachedData = data

        return data
    }

    private fun addPririRia(data: MutableList<Any>, pririRia: PririRia?) {
        // The header and the block are added only when the enrolled list has entries, so an empty
        // enrollment shows no section.
        pririRia?.let {
            val enrolledTestSeries = it.testSeries
            if (!enrolledTestSeries.isNullOrEmpty()) {
                data.add(
                    ViewAllTypeSectionTitleItem(R.string.enrolled_test_series, "enrolledTestSeries")
                )
                data.add(pririRia)
            }
        }
    }

    private fun addCylaTix(data: MutableList<Any>, targetCategory: TargetSuperGroup.Data.TargetCategory?) {
        // The chip list is added only when discoverableTGs is non-null; an empty discoverableTGs
        // still yields a list holding just the All chip.
        val typesList = ListOfTestSeriesExploreExamCategoryTypes(mutableListOf())
        targetCategory?.discoverableTGs?.let { list ->
            list.map {
                // A missing title, id or count falls back to an empty string, an empty string and
                // 0.
                val title = it?.title ?: ""
                val id = it?.id ?: ""
                val count = it?.testSeriesCount ?: 0
                val isSelected = it?.id == selectedTargetId

                typesList.listOfTypes.add(
                    TestSeriesExploreExamCategoryTypes(
                        title,
                        id,
                        isSelected,
                        count,
                        resources.getString(R.string.test_series)
                    )
                )
            }
            // The All chip goes at index 0, has an empty id and is selected when selectedTargetId
            // is empty.
            typesList.listOfTypes.add(
                0,
                TestSeriesExploreExamCategoryTypes(
                    resources.getString(R.string.all_test_series),
                    "",
                    selectedTargetId == "",
                    0,
                    ""
                )
            )
            data.add(typesList)
        }
    }

    private fun addPopularTestSeries(data: MutableList<Any>, popularTests: TestSeriesList?) {
        popularTests?.let {
            // reverses the list in place before the items are added
            val reversedData = popularTests.popularTestSeries?.apply { reverse() }
            // reversedData is the same list instance as popularTests.popularTestSeries, so the
            // flags set here land on the items added below; an empty list has no item to flag.
            reversedData?.lastOrNull()?.isLastItem = true
            reversedData?.firstOrNull()?.isFirstItem = true

            // Null entries are skipped and the series appear reversed. For example, A, B, C from
            // the service become C, B, A, with C flagged first and A flagged last.
            popularTests.popularTestSeries?.map {
                it?.let { testSeries ->
                    data.add(testSeries)
                }
            }
        }
    }

    internal fun buildStateResult(
        pririRia: PririRia?,
        targetCategory: TargetSuperGroup.Data.TargetCategory?,
        popularTests: TestSeriesList?,
    ): ExploreStateTestSeriesData {
        // The order of these three calls fixes the screen order; any part may add nothing.
        val data = mutableListOf<Any>()
        addPririRia(data, pririRia)
        addCylaTix(data, targetCategory)
        addPopularTestSeries(data, popularTests)

        return ExploreStateTestSeriesData(data)
    }

    internal fun markEdgeItems(popularTestSeries: TestSeriesList): TestSeriesList {
        // A null or empty list has no item to flag and is returned as it is.
        popularTestSeries.popularTestSeries?.firstOrNull()?.isFirstItem = true
        popularTestSeries.popularTestSeries?.lastOrNull()?.isLastItem = true
        return popularTestSeries
    }

    internal fun getDefaultQueryJson(): String {
        // The same field selection as getSearchQueryJson, without the results wrapper.
        return "{\"testSeries\":{\"freeTestCount\":1,\"icon\":1,\"id\":1,\"name\":1,\"paidTestCount\":1, \"languages\": 1}}"
    }

    companion object {
        const val COUNT_LIMIT: Int = 8
    }
}

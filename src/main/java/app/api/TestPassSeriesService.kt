/*
 * Declares two RxJava endpoints for test series: one lists categories and one lists the series
 * inside a category, both filtered by testSeriesType. Each returns a Single of the body rather
 * than a Response, so a non-2xx status reaches the subscriber as an error. Neither path has a
 * leading "/", so both resolve against the base URL's path.
 */
package app.api

import com.dornerio.tbapp.models.testPassSeries.TestPassSeriesResponse
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestPassSpecificCategoryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TestPassSeriesService {

    @GET("api/v2.2/test-series/categories")
    fun getTestPassSeriesCategories(@Query("testSeriesType")testSeriesType: String): Single<TestPassSeriesResponse>

    @GET("api/v2.2/category/{id}/test-series")
    fun getTestPassSpecificCategory(@Path("id") catId: String, @Query("testSeriesType")testSeriesType: String): Single<TestPassSpecificCategoryResponse>
}

/*
 * Declares Retrofit GET calls whose target URL is passed in at call time through @Url, so the base
 * URL is not used for them. The content calls return the raw ResponseBody for the caller to parse,
 * paged with skip and limit sent as strings; the category call returns a parsed Single.
 */
package app.api

import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentApi {
    @GET
    fun getBlogContent(@Url url: String,
                       @Query("ttid") ttid : String,
                       @Query("skip") skip : String,
                       @Query("limit") limit : String,
                       @Query("type") type: String) : Single<ResponseBody>

    /**
     * The argument named ttid is sent under the skey query name here, not as ttid.
     */
    @GET
    fun getContentBySkey(@Url url: String,
                         @Query("skey") ttid : String,
                         @Query("skip") skip : String,
                         @Query("limit") limit : String,
                         @Query("type") type: String) : Single<ResponseBody>

    @GET
    fun getBlogCategories(@Url url: String,
                          @Query("type") type: String): Single<EventGsonBlogCategories>
}

/*
 * GETs tb passes as an untyped Single<Any>; callers interpret the result.
 */
package app.api

import retrofit2.http.GET
import io.reactivex.Single

interface TbPassesApi {
    @GET("api/v2/products/tbpasses")
    fun getTbPasses(): Single<Any>
}

/*
 * Declares Rx Single Retrofit endpoints for the pass screen, the student's own pass and the pass
 * product list. Each request is sent only when the Single is subscribed, and HTTP failures arrive
 * as its error. PassApi reads the pass-screen and product paths with suspend calls instead.
 */
package app.api

import com.dornerio.tbapp.models.events.EventGsonTBPass
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.pageScreen.PassesPageResponse
import com.dornerio.tbapp.models.tbpass.TBPassResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TbPassApi {

    @GET("api/v1/pass-screen")
    fun getPassPageResponse(@Query("__projection") projection: String = ""): io.reactivex.Single<PassesPageResponse>

    @GET("api/v2/students/me/tbpass")
    fun getTbPassStatus(): io.reactivex.Single<EventGsonTBPass>

    /**
     * Reads the same path as getTbPassStatus, but parses the body as TBPassResponse instead of
     * EventGsonTBPass.
     */
    @GET("api/v2/students/me/tbpass")
    fun getTbPass(): io.reactivex.Single<TBPassResponse>

    /**
     * Sends no query parameters, unlike PassApi.getAsyncPasses on the same path.
     */
    @GET("api/v2/products/tbpasses")
    fun getTbPasses(): io.reactivex.Single<EventGsonTBPasses>
}

/*
 * Declares the Retrofit endpoints for the module list and course resource screens. The two GET
 * endpoints returning RxJava Singles fetch nothing until subscribed. The two suspend functions
 * must be called from a coroutine. Sections come in two forms: a class-level list selected by a
 * sections query, and a product-level list narrowed by filters, subjects and module types.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.android.courseResource.data.CResourceTabResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.ixbeVex.modulesList.Sections
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface ModuleListService {
    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path, while
     * the v2.2 paths start with a slash and resolve from the host root.
     */
    @GET("api/v1/classes/{productId}/sections")
    fun getModuleList(@Path("productId") productId: String, @Query("sections") sections: String): Single<ModuleListResponse>

    @GET("/api/v2.2/products/{productId}/sections")
    fun getSections(
        @Path("productId") productId: String,
        @Query("filters") filters: String,
        @Query("subjects") subjects: String,
        @Query("moduleTypes") moduleTypes: String
    ): Single<Sections>

    /** The resource tabs (filters) of a product, in the order the course resource screen shows them. */
    @GET("/api/v2.2/products/{productId}/filters")
    suspend fun getTabOrder(
        @Path("productId") productId: String,
        @Query("moduleType") moduleType: String
    ): BaseResponse<CResourceTabResponse>
    /**
     * The body is nullable, and the reply is parsed as an Enroll.
     */
    @POST("api/v1/leads")
    suspend fun postLeadForGoal(@Body body: PostLeadBody?): Enroll

}

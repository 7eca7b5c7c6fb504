/*
 * Calls the passes API and maps its reply to a list of new X instances, exposed as an RxJava
 * Single.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.TbPassesApi
import com.dornerio.tbapp.models.misc.X
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single

class XRepository : BaseRepository() {

    /**
     * Created once per repository from the base class's Retrofit instance.
     */
    private val service: TbPassesApi = getRetrofit().create(TbPassesApi::class.java)

    // the response is not read; the list always holds five items
    private fun buildXList(item: Any): ArrayList<Any> {
        val list = ArrayList<Any>()
        list.add(X())
        list.add(X())
        list.add(X())
        list.add(X())
        list.add(X())
        return list
    }

    /**
     * Emits after the service's Single succeeds. The map replaces the reply with the built list,
     * and errors pass through without mapping.
     */
    fun fetchX(): Single<Any> {
        return service.getTbPasses()
                .map {
                    val productItemList = onXResponse(it)
                    productItemList
                }
    }

    private fun onXResponse(item: Any): Any {
        return buildXList(item)
    }

}

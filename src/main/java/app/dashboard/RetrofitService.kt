package app.dashboard

import app.api.ApiService
import app.api.GalveVanApi
import app.api.GoalApi
import com.dornerio.tbapp.network.NetworkModule

/**
 * The Retrofit services the dashboard reads from, each created on the app's shared Retrofit
 * client (NetworkModule), so a changed API environment is picked up on the next call.
 */
object RetrofitService {

    @JvmStatic
    fun getUpcomingClassesService(): ApiService = NetworkModule.retrofit.create(ApiService::class.java)

    @JvmStatic
    fun goalApi(): GoalApi = NetworkModule.retrofit.create(GoalApi::class.java)

    @JvmStatic
    fun v3Service(): GalveVanApi = NetworkModule.retrofit.create(GalveVanApi::class.java)
}

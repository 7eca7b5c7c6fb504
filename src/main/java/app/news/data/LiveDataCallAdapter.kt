/*
 * Turns a Retrofit Call into LiveData. The request runs once, the first time the LiveData gets an
 * active observer. The outcome is posted as a success or error ApiResponse.
 */
package app.news.data

import androidx.lifecycle.LiveData
import com.dornerio.tbapp.network.ApiResponse
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R>(private val responseType: Type) :
    CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = CallLiveData(call)

    class CallLiveData<R> constructor(private val call: Call<R>) :
        LiveData<ApiResponse<R>>() {
        private var started = AtomicBoolean(false)
        override fun onActive() {
            super.onActive()
            // compareAndSet makes sure the call is enqueued only once, even when observers detach
            // and reattach and onActive runs again; later observers receive the last posted value.
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // postValue is used because it is allowed from any thread.
                        postValue(ApiResponse.success(response))
                    }

                    override fun onFailure(call: Call<R>, throwable: Throwable) {
                        postValue(ApiResponse.error(throwable))
                    }
                })
            }
        }
    }

}

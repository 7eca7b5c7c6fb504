/*
 * Lets Retrofit use LiveDataCallAdapter for service methods declared as LiveData<ApiResponse<T>>.
 * It unwraps the return type two levels to find the body type T.
 */
package app.news.data

import androidx.lifecycle.LiveData
import com.dornerio.tbapp.network.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try other factories for non-LiveData return types.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        // A raw LiveData with no type argument fails this cast with ClassCastException.
        val observableType =
            getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        // Any other type inside LiveData, or an unparameterized ApiResponse, is rejected with
        // IllegalArgumentException.
        if (rawObservableType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // For LiveData<ApiResponse<DictionaryData>>, the body type is DictionaryData.
        val bodyType = getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any?>(bodyType)
    }
}

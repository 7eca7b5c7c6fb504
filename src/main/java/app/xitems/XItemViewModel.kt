/*
 * Loads X data from XRepository and reports progress through a LiveData of RequestResult. It first
 * posts Loading, then fetches on the IO scheduler and posts Success or Error back on the main
 * thread. A second LiveData keeps the last item given to selectItem.
 */
package app.xitems

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.misc.X
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.XRepository

class XItemViewModel(private val context: Context, private val repo: XRepository) : ViewModel() {

    private val resultLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    /**
     * Setting value needs the main thread, which the observeOn in loadData provides for both
     * callbacks.
     */
    private fun postError(throwable: Throwable) {
        throwable.printStackTrace()
        resultLiveData.value = RequestResult.Error(throwable)
    }

    private fun postSuccess(any: Any) {
        resultLiveData.value = RequestResult.Success(any)
    }

    fun getResultLiveData(): MutableLiveData<RequestResult<Any>> {
        return resultLiveData
    }

    fun loadData() {
        // Loading is set at once, before the fetch starts; if fetchX returns null, the safe calls
        // skip the chain and the state stays Loading.
        resultLiveData.value = RequestResult.Loading("")
        repo.fetchX()
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({ postSuccess(it) }, { postError(it) })
    }

    private val itemLiveData: MutableLiveData<Any> = MutableLiveData()

    fun getItemLiveData(): MutableLiveData<Any> {
        return itemLiveData
    }

    fun selectItem(view: View, x: X) {
        itemLiveData.value = x
    }
}

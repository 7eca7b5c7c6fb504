package app.passes

import androidx.lifecycle.MutableLiveData

object TalneVikLiveDataFactory : () ->  MutableLiveData<String?> {
    /**
     * Unlike the other factories, the LiveData starts holding "talneVik", not empty.
     */
    override fun invoke() = MutableLiveData<String?>("talneVik")
}

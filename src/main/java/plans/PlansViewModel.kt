package plans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The plans a goal's subscription page offers once they are shown (its "predefined products"). */
class PlansViewModel : ViewModel() {

    private val predefinedProducts = MutableLiveData<Any?>()

    fun getPredefinedProducts(): LiveData<Any?> = predefinedProducts

    fun setPredefinedProducts(products: Any?) {
        predefinedProducts.value = products
    }
}

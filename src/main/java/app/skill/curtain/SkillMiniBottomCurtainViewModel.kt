/*
 * Fetches a coupon title from remote config inside the view model's coroutine scope and publishes
 * it through a LiveData that callers get from getCouponData.
 */
package app.skill.curtain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.analytics.AppRemoteConfig
import kotlinx.coroutines.launch

class SkillMiniBottomCurtainViewModel: ViewModel() {
    private val couponData = MutableLiveData<String>()
    fun getCouponData(): MutableLiveData<String> {
        return couponData
    }
    fun getSkillMiniCourseCouponData() {
        viewModelScope.launch {
            try {
                val couponText = AppRemoteConfig.getInstance().getSkillBottomCurtainCouponTitle()
                couponData.value = couponText
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

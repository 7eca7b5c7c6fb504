/*
 * Holds dashboard state shared between screens (a points counter, a visibility flag and a dismiss
 * event) and refreshes coupon and promotion caches. Posting a student location runs through an
 * RxJava chain on the io scheduler, with results delivered on the main thread; a successful post
 * marks the location as sent in AppPrefs and adds 15 points. Each coupon or promotion lookup
 * starts three independent coroutines in viewModelScope against SuperCommonRepo: one for a goal,
 * one for the globalPass source and one for the talneVik source. Each coroutine writes to its own
 * cache. Rx subscriptions are collected in a CompositeDisposable that is disposed in onCleared.
 */
package app.dashboard.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.SingleLiveEvent
import app.prefs.AppPrefs
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.prefs.GoalPromotionCache
import app.prefs.PromotionCache
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.models.dashboard.StudentLocation
import com.dornerio.tbapp.repo.repositories.StudentLocationRepo
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable

class DashboardSharedViewModel(private val dashboardSharedRepo: StudentLocationRepo, private val superCommonRepo: SuperCommonRepo) : ViewModel() {

    /**
     * Created on first use, and every subscription from postStudentLocation is added here so
     * onCleared can dispose them together.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Starts at 0 and grows by 15 for each successful location post, e.g. 0, then 15, then 30.
     */
    val pointsText = MutableLiveData(0)
    val visibleState = MutableLiveData<Boolean>()

    val dismissSubject = SingleLiveEvent<Boolean>()

    fun dismiss() {
        dismissSubject.value = false
    }

    fun postStudentLocation(studentLocation: StudentLocation) {
        // Network work runs on the io scheduler and the callbacks run on the main thread, which
        // lets incrementPoints assign LiveData values directly with value instead of postValue.
        disposables.add(
            dashboardSharedRepo
                .fetchStudentLocation(studentLocation)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    incrementPoints(it)
                }, {
                    handleError(it)
                })
        )
    }

    private fun incrementPoints(it: Any?) {
        AppPrefs.setUserLocationSent(true)
        // If pointsText held null, the safe call leaves it null rather than adding 15.
        pointsText.value = pointsText.value?.plus(15)
    }

    private fun handleError(it: Throwable?) {
        // failures while posting the location are ignored
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending subscriptions, so incrementPoints is not called after the
        // ViewModel is cleared.
        disposables.dispose()
    }

    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }


    /**
     * The three lookups run concurrently and do not depend on each other, so any of them may
     * finish first, and a failure in one leaves the others untouched.
     */
    fun getStudentBestCoupon() {

        //coupon for the student's goal
        viewModelScope.launch {
            try {
                val response = superCommonRepo.getBestCoupon()
                if (response.success && response.data.coupons.isNotEmpty()) {
                    val coupon = response.data.coupons[0]
                    val goalId = coupon.goalId
                    val cachedcoupon = CouponCache.coupon
                    // A missing cached coupon or a null goal id maps to an empty string, which the
                    // check below treats as no coupon cached.
                    val cachedGoalId = if (cachedcoupon?.goalId != null) {
                        cachedcoupon?.goalId
                    } else {
                        ""
                    }

                    // The coupon is stored when no coupon is cached or the cached one is for a
                    // different goal; for the same goal, the cache is left unchanged.
                    if (TextUtils.isEmpty(cachedGoalId) || cachedGoalId != goalId) {
                        CouponCache.setCoupon(goalId, coupon)
                    }
                }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }

        //globalPass coupon
        viewModelScope.launch {
            try {
                val response = superCommonRepo.getBestCoupon(source = "globalPass")
                // Unlike the goal branch, neither success nor list size is checked here, so an
                // empty coupon list throws when indexed and ends in the catch block without
                // touching PromotionCache.
                PromotionCache.instance.setCoupon(response.data.coupons[0])
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }

        //talneVik coupon
        viewModelScope.launch {
            try {
                val response = superCommonRepo.getBestCoupon(source = "talneVik")
                GoalPromotionCache.instance.setCoupon(response.data.coupons[0])
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    /**
     * Follows the same three-way pattern as getStudentBestCoupon, but only successful responses
     * update the stored promotion state, and goalID keys the per-goal entry in ComponentStateRepo.
     */
    fun getGoalPromotionStates(goalID: String) {

        //promotion state of the given goal
        viewModelScope.launch {
            try {
                val response = superCommonRepo.getGoalSaleBanner(goalId = goalID)
                if (response.success) {
                    ComponentStateRepo.setPromotionState(goalID, response.data.promotionState)
                }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }

        //globalPass promotion state
        viewModelScope.launch {
            try {
                val response = superCommonRepo.getGoalSaleBanner(source = "globalPass")
                if (response.success) {
                    PromotionCache.instance.setPromotionState(response.data.promotionState)
                }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }

        //talneVik promotion state
        viewModelScope.launch {
            try {
                val response = superCommonRepo.getGoalSaleBanner(source = "talneVik")
                if (response.success) {
                    GoalPromotionCache.instance.setPromotionState(response.data.promotionState)
                }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }
}

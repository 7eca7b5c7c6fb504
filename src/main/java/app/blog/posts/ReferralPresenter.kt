/*
 * Loads the user's referral summary off the main thread and turns it into a mixed list of row
 * objects for the referral view. It also sends a reminder for one conversion. The constructor
 * registers the presenter with the view. Both start and retry run the same load. Every result
 * callback first checks view.isActive(), because a response may arrive after the screen has gone.
 */
package app.blog.posts

import android.content.Context
import com.dornerio.tbapp.models.referral.Conversion
import com.dornerio.tbapp.models.referral.InviteMoreFriends
import com.dornerio.tbapp.models.referral.NoReferredUser
import com.dornerio.tbapp.models.referral.TotalEarning
import com.dornerio.tbapp.repo.repositories.ReferralsRepo
import referral2.ConversionListener
import referral2.ReferralView
import io.reactivex.disposables.CompositeDisposable

class ReferralPresenter(
    private val context: Context,
    private val repository: ReferralsRepo,
    private val view: ReferralView
) : ConversionListener {
    companion object {
        private val TAG = ReferralPresenter::class.java.simpleName
    }

    private val disposable = CompositeDisposable()

    /**
     * Registration happens during construction, so the view can call start, retry and
     * onRemindClicked as soon as the presenter exists.
     */
    init {
        view.setPresenter(this)
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. The
     * loader is hidden only on success while the view is active. The error paths show the
     * exception message instead.
     */
    fun loadReferralData() {
        view.setLoadingVisible(true)

        repository.getReferredUsers()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({

                // Any exception while building items shows the error state.
                try {
                    if (view.isActive()) {

                        view.setLoadingVisible(false)

                        val referredUser = it.data.referrals.conversions

                        val screenItems = ArrayList<Any>()

                        // Example: a paytmAmount of 150 gives "Total earnings: Rs 150". The total
                        // row heads the list in both branches.
                        val totalUpcoming: String =
                            "Total earnings: Rs " + it.data.referrals.paytmAmount.toString()
                        val totalEarning = TotalEarning()
                        totalEarning.earning = totalUpcoming

                        // A non-null conversions list, even an empty one, gives the total, one row
                        // per conversion and an invite row, passed to updateItems. A null list
                        // gives the total and a no-referral row, passed to showItems.
                        if (referredUser != null) {
                            screenItems.add(totalEarning)
                            screenItems.addAll(referredUser!!)
                            val inviteMoreFriends = InviteMoreFriends()
                            inviteMoreFriends.referralCode = it.data.referrals.id
                            inviteMoreFriends.cashbackAmount = it.data.cashbackAmount.toInt()
                            screenItems.add(inviteMoreFriends)
                            view.updateItems(screenItems)
                        } else {
                            screenItems.add(totalEarning)
                            val noReferredUser = NoReferredUser()
                            noReferredUser.cashbackAmount = it.data.cashbackAmount.toString()
                            noReferredUser.referralCode = it.data.referrals.id
                            noReferredUser.cashbackImage = it.data.smallImageUrl
                            noReferredUser.referrerCashbackImage = it.data.smallReferrerUrl
                            noReferredUser.refereeCashbackImage = it.data.smallRefereeUrl
                            screenItems.add(noReferredUser)
                            view.showItems(screenItems)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    if (view.isActive()) {
                        view.showError(e.message)
                    }
                }

            }, {
                if (view.isActive()) {
                    view.showError(it.message)
                }
            })
    }

    override fun start() {
        loadReferralData()
    }

    /**
     * The view shows the reminder as sent before the request starts. On success it shows the
     * conversion details. A failed request changes nothing on screen.
     */
    override fun onRemindClicked(conversion: Conversion) {
        if (view.isActive()) {
            view.showReminderSent(conversion)
            repository.sendConversion(conversion)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (view.isActive()) {
                        view.showConversionDetails(conversion)
                    }
                }, {
                })
        }
    }

    override fun retry() {
        loadReferralData()
    }

    override fun stop() {
        disposable.dispose()
    }

}

/*
 * Drives the refer-and-earn page through ReferralView and the LiveData it exposes. The constructor
 * hands itself to the view, and the view's call to start pushes the phone state, loads referral
 * data by callback and subscribes three Singles on the io scheduler, delivering on the main
 * thread. The attached flag guards callback results, while stop cancels only the Singles.
 * Eligibility stays false until a referral load succeeds.
 */
package referralpage;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornerio.tbapp.models.events.EventGsonReferralsResponse;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.leaderboard.LeaderBoardResponse;
import com.dornerio.tbapp.models.leaderboard.ReferralImages;
import com.dornerio.tbapp.models.referral.tnc.ReferralTnc;

import app.api2.ResponseCallback;
import app.context.ContextHolder;
import app.prefs.AppPrefs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the refer-and-earn page. Creating it hands it to the view, which starts it: the
 * student's referral data (code, whether a friend's code may still be entered) goes to the view,
 * banners, leaderboard and terms to the LiveData the view observes. Failed loads leave their part
 * of the page as it is.
 */
public class ReferralPresenterImpl implements ReferralPresenter {
    private final ReferralView view;
    private final ReferralDataSource dataSource;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<ReferralImages> referralImages = new MutableLiveData<>();
    private final MutableLiveData<LeaderBoardResponse> leaderBoardResponse = new MutableLiveData<>();
    private final MutableLiveData<ReferralTnc> tncData = new MutableLiveData<>();
    private EventGsonReferralsResponse.DataHolder dataHolder;
    /**
     * Starts true, and start sets it again; only setAttached(false) makes callbacks drop their
     * results.
     */
    private boolean attached = true;

    public ReferralPresenterImpl(ReferralView view, ReferralDataSource dataSource, ContextHolder contextHolder) {
        this.view = view;
        this.dataSource = dataSource;
        // Called last, so view and dataSource are set before the view can call start back.
        view.start(this);
    }

    @Override
    public void start() {
        attached = true;
        view.onPhoneStatusChanged(getPhoneVerificationState());
        loadReferrals();
        // Each subscription goes into disposables so stop can cancel it. Errors are ignored,
        // leaving that LiveData at its last value.
        disposables.add(dataSource.fetchReferralImages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(referralImages::setValue, error -> { }));
        disposables.add(dataSource.fetchLeaderBoard().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(leaderBoardResponse::setValue, error -> { }));
        disposables.add(dataSource.fetchReferralTnc().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tncData::setValue, error -> { }));
    }

    private void loadReferrals() {
        view.onLoadStarted();
        dataSource.fetchReferrals(new ResponseCallback<EventGsonReferralsResponse>() {
            @Override
            public void onSuccess(EventGsonReferralsResponse response) {
                // stop does not cancel this callback, so the attached flag is what drops a late
                // result.
                if (!attached) return;
                view.onLoadFinished();
                if (response == null || !response.success || response.data == null) {
                    // A null response gives an empty message; a failed or data-less one passes the
                    // server's message.
                    view.onError(response == null ? "" : response.message);
                    return;
                }
                dataHolder = response.data;
                view.setDataHolder(dataHolder);
                // The code is shown only when present and non-empty; otherwise the view keeps what
                // it showed.
                if (dataHolder.referrals != null && !TextUtils.isEmpty(dataHolder.referrals.id)) {
                    view.setReferralCode(dataHolder.referrals.id);
                }
                // Checked after dataHolder is replaced, so eligibility reflects this response.
                view.setEnterCodeVisible(isEligibleForReferral());
            }

            @Override
            public void onError(int statusCode, String message) {
                if (!attached) return;
                view.onLoadFinished();
                // Status 0 means the request never reached the server.
                if (statusCode == 0) {
                    view.showNoNetwork();
                } else {
                    view.onError(message);
                }
            }
        });
    }

    @Override
    public void stop() {
        // Unlike dispose, clear leaves the container usable, so a later start can add new
        // subscriptions.
        disposables.clear();
    }

    @Override
    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    @Override
    public LiveData<ReferralImages> getReferralImages() {
        return referralImages;
    }

    @Override
    public LiveData<LeaderBoardResponse> getLeaderBoardResponse() {
        return leaderBoardResponse;
    }

    @Override
    public LiveData<ReferralTnc> getTncData() {
        return tncData;
    }

    @Override
    public int getPhoneVerificationState() {
        if (TextUtils.isEmpty(AppPrefs.getMobile())) {
            // Example: no stored mobile gives 0; a stored but unverified number gives 1, and a
            // verified one gives 2.
            return 0;
        }
        return AppPrefs.hasMobileVerified() ? 2 : 1;
    }

    /** A student who was not referred yet and has not paid may still enter a friend's code. */
    @Override
    public boolean isEligibleForReferral() {
        // Example: before any successful load, dataHolder is null and this is false; with no
        // referrer and isPaidUser false, it is true.
        return dataHolder != null && dataHolder.referrer == null && !dataHolder.isPaidUser;
    }

    @Override
    public void redeemCode(String code, final View button) {
        // Disabled at once so only one request runs at a time; both callbacks re-enable it even
        // when detached.
        button.setEnabled(false);
        dataSource.redeemCode(code, new ResponseCallback<EventSuccessSimpleGson>() {
            @Override
            public void onSuccess(EventSuccessSimpleGson response) {
                button.setEnabled(true);
                if (attached) view.onRedeemResult(response);
            }

            @Override
            public void onError(int statusCode, String message) {
                button.setEnabled(true);
                // Errors reach the view as a failed response carrying the message, so
                // onRedeemResult handles both outcomes.
                if (attached) view.onRedeemResult(new EventSuccessSimpleGson(false, message));
            }
        });
    }

    /** The friend's code is applied: it cannot be entered again, and the pass offer opens. */
    @Override
    public void handleRedeemResponse(EventSuccessSimpleGson response) {
        // Hidden at once, before the reload below recomputes visibility from fresh referral data;
        // the response itself is not read.
        view.setEnterCodeVisible(false);
        view.showTbPassSheet();
        loadReferrals();
    }
}

package referralpage;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.leaderboard.LeaderBoardResponse;
import com.dornerio.tbapp.models.leaderboard.ReferralImages;
import com.dornerio.tbapp.models.referral.tnc.ReferralTnc;

/**
 * Loads the refer-and-earn page (the student's referral data, banners, leaderboard, terms) and
 * redeems a friend's referral code.
 */
public interface ReferralPresenter {

    void start();

    void stop();

    /** False once the view has left its screen; results that arrive later are dropped. */
    void setAttached(boolean attached);

    LiveData<ReferralImages> getReferralImages();

    LiveData<LeaderBoardResponse> getLeaderBoardResponse();

    LiveData<ReferralTnc> getTncData();

    /** 0 no phone number, 1 not verified, 2 verified. */
    int getPhoneVerificationState();

    /** Whether the student may still enter a friend's referral code. */
    boolean isEligibleForReferral();

    /** Sends the code; button is disabled while the request runs. */
    void redeemCode(String code, View button);

    /** A successful redeem: the code is used up, so the entry field goes. */
    void handleRedeemResponse(EventSuccessSimpleGson response);
}

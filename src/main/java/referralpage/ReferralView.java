package referralpage;

import com.dornerio.tbapp.models.events.EventGsonReferralsResponse;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;

/**
 * The refer-and-earn page as its presenter drives it.
 */
public interface ReferralView {

    /** Hands the view its presenter, which the view then starts. */
    void start(ReferralPresenter presenter);

    void setDataHolder(EventGsonReferralsResponse.DataHolder dataHolder);

    void setReferralCode(String referralCode);

    /** Shows the field for entering a friend's referral code, or hides it. */
    void setEnterCodeVisible(boolean isShown);

    /** status: 0 no phone number, 1 not verified, 2 verified. */
    void onPhoneStatusChanged(int status);

    void onRedeemResult(EventSuccessSimpleGson response);

    void showTbPassSheet();

    void showNoNetwork();

    void onLoadStarted();

    void onLoadFinished();

    void onError(String errorMessage);
}

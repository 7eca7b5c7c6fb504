/*
 * Gathers the calls the refer-and-earn page makes. Referral data and code redeeming go through
 * ReferralService with callbacks. Banners and terms come as RxJava Singles from a Retrofit
 * ReferralApi, and the leaderboard comes from StudentDataRepository. The Singles are returned
 * unsubscribed, so the caller picks threads and starts each request.
 */
package referralpage;

import android.content.Context;

import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.models.events.EventGsonReferralsResponse;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.leaderboard.LeaderBoardResponse;
import com.dornerio.tbapp.models.leaderboard.ReferralImages;
import com.dornerio.tbapp.models.referral.tnc.ReferralTnc;
import com.dornerio.tbapp.network.BaseRepository;
import com.dornerio.tbapp.repo.repositories.PostPaymentRepository;
import com.dornerio.tbapp.repo.repositories.StudentDataRepository;

import app.api2.ReferralService;
import app.api2.ResponseCallback;
import app.referral.api.ReferralApi;
import io.reactivex.Single;

/**
 * Where the refer-and-earn page gets its data: the student's referrals and code redeeming
 * (ReferralService), the promo banners (the remote-config link) and terms (ReferralApi), and the
 * referral leaderboard (StudentDataRepository).
 */
public class ReferralDataSource extends BaseRepository {
    private final Context context;
    private final ReferralService referralService = new ReferralService();
    private final ReferralApi referralApi = getRetrofit().create(ReferralApi.class);

    public ReferralDataSource(Context context) {
        // Only the application context is kept, so a long-lived instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public void fetchReferrals(ResponseCallback<EventGsonReferralsResponse> callback) {
        referralService.fetchReferralsWithCallback(context, callback);
    }

    public void redeemCode(String code, ResponseCallback<EventSuccessSimpleGson> callback) {
        referralService.redeemReferralCode(context, code, callback);
    }

    public Single<ReferralImages> fetchReferralImages() {
        AppRemoteConfig remoteConfig = AppRemoteConfig.getInstance();
        // The package name decides the banner source: the skill link for a package
        // isCalveDexPackage accepts, and the default link for any other.
        boolean skillApp = com.dornerio.tbapp.libs.AppUtils.isCalveDexPackage(context.getPackageName());
        return referralApi.fetchReferralImages(skillApp ? remoteConfig.getReferralImageLinkSkill() : remoteConfig.getReferralImageLink());
    }

    public Single<ReferralTnc> fetchReferralTnc() {
        // Terms come from a fixed path constant, not from remote config.
        return referralApi.fetchReferralTnc(PostPaymentRepository.REFERRAL_TNC_PATH);
    }

    public Single<LeaderBoardResponse> fetchLeaderBoard() {
        // A new repository is made on every call; nothing is cached here.
        return new StudentDataRepository().getLeaderBoard();
    }
}

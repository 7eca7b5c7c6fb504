/*
 * Sends verification analytics: modal-shown and modal-result events go through AnalyticsRouter,
 * and user-profile attributes are sent once a student record arrives. The four boolean flags work
 * in pairs. Each event fires once, and fires again only after its partner call clears the flag, so
 * SMS and call shown events can alternate without repeats. trackStudent always records phone
 * verification before it scans the student's passes.
 */
package app.verification;

import android.content.Context;
import android.text.TextUtils;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;
import com.dornerio.tbapp.models.events.EventGsonStudent;
import com.dornerio.tbapp.models.misc.Student;

import app.analytics.events.KeyValueAttributes;
import app.analytics.events.MobileNumberModalEvent;
import app.analytics.events.OtpModalEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VerifyAnalyticsTracker implements VerifyTracker {
    /**
     * The gate flags start false. Each track method sets its own flag and clears its partner's, so
     * a repeated call is ignored until the partner runs.
     */
    boolean smsShownTracked;
    boolean smsResultTracked;
    boolean callShownTracked;
    boolean callResultTracked;
    /**
     * The context is held weakly so the tracker does not keep it alive; get() is read again for
     * each event.
     */
    WeakReference<Context> contextRef;

    public VerifyAnalyticsTracker(Context context) {
        contextRef = new WeakReference<>(context);
    }

    private void trackDemoPasses(EventGsonStudent student) {
        // Nothing is recorded for an unsuccessful response.
        if (student.success) {
            ArrayList<Student.TBAllPasses> mStudentPasses = student.data.passes;
            if (mStudentPasses != null && mStudentPasses.size() > 0) {
                for (Student.TBAllPasses tbAllPasses : mStudentPasses) {
                    String txn_id = tbAllPasses.txn_id;
                    // Only passes whose txn_id matches "demo", ignoring case, count, and each
                    // matching pass sends its own attribute.
                    if (!TextUtils.isEmpty(txn_id) && txn_id.equalsIgnoreCase("demo")) {
                        // Integer division truncates at each step: a validity of
                        // 2,592,000,000,000,000 gives 2,592,000 and then 30 days, while anything
                        // under 86,400,000,000,000 gives 0.
                        long days = (tbAllPasses.validity / 1000000000) / 86400;
                        // track demo days
                        KeyValueAttributes demoDays = new KeyValueAttributes("demoDays", days);
                        AnalyticsRouter.handleUserProfile(demoDays, AnalyticsProvider.WEB_ENGAGE);
                    }
                }
            }
        }
    }

    private void trackPhoneVerified() {
        // track phone verified
        KeyValueAttributes isVerified = new KeyValueAttributes("isPhoneVerified", true);
        AnalyticsRouter.handleUserProfile(isVerified, AnalyticsProvider.WEB_ENGAGE);
    }

    @Override
    public void trackSmsShown() {
        // analytics
        if (!smsShownTracked) {
            AnalyticsRouter.trackEvent(new OtpModalEvent(true), contextRef.get());
            smsShownTracked = true;
            callShownTracked = false;
        }
    }

    @Override
    public void trackCallShown() {
        // analytics
        if (!callShownTracked) {
            AnalyticsRouter.trackEvent(new MobileNumberModalEvent(true, false), contextRef.get());
            callShownTracked = true;
            smsShownTracked = false;
        }
    }

    @Override
    public void trackCallResult(boolean numberChanged) {
        // Fires at most once until trackSmsResult clears smsResultTracked.
        if (!smsResultTracked) {
            AnalyticsRouter.trackEvent(new OtpModalEvent(false, numberChanged), contextRef.get());
            smsResultTracked = true;
            callResultTracked = false;
        }
    }

    @Override
    public void trackSmsResult(boolean numberChanged) {
        // Fires at most once until trackCallResult clears callResultTracked.
        if (!callResultTracked) {
            AnalyticsRouter.trackEvent(new MobileNumberModalEvent(false, numberChanged), contextRef.get());
            callResultTracked = true;
            smsResultTracked = false;
        }
    }

    @Override
    public void trackStudent(EventGsonStudent student) {
        // The phone-verified attribute is sent before any demo-pass attributes.
        trackPhoneVerified();
        trackDemoPasses(student);
    }
}

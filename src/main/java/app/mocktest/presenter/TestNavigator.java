/*
 * Sends one analytics click event per user action on the mock-test list through AnalyticsRouter.
 * Every public method funnels into track, which builds a ClickEvent with the fixed screen name,
 * the action name and a label. The label is the test's id, the bundle's id, or empty when the
 * screen is shown.
 */
package app.mocktest.presenter;

import android.content.Context;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.models.misc.ProductBundle;
import com.dornerio.tbapp.models.misc.Test;

import app.analytics.events.ClickEvent;

/**
 * Reports what the user does on the mock-test list (screen shown, tests opened, saved, deleted,
 * pricing and release plans opened) as click events of the "MockTestPage" screen.
 */
public class TestNavigator {
    private static final String SCREEN = "MockTestPage";

    private final Context context;

    public TestNavigator(Context context) {
        this.context = context;
    }

    /**
     * The same constant fills both of the first two ClickEvent arguments; the context is only
     * handed on to the router.
     */
    private void track(String action, String label) {
        AnalyticsRouter.trackEvent(new ClickEvent(SCREEN, SCREEN, action, label), context);
    }

    public void onScreenShown() {
        track("Screen Shown", "");
    }

    /**
     * test must not be null, since its id is read for the label; the same holds for every test and
     * bundle method below.
     */
    public void onTestStarted(Test test) {
        track("Start Test", test.id);
    }

    public void onTestResumed(Test test) {
        track("Resume Test", test.id);
    }

    public void onTestSaved(Test test) {
        track("Save Test", test.id);
    }

    public void onTestDeleted(Test test) {
        track("Delete Test", test.id);
    }

    public void onAnalysisOpened(Test test) {
        track("Open Analysis", test.id);
    }

    public void onRenewRequired(Test test) {
        track("Renew", test.id);
    }

    public void onPricingOpened(ProductBundle bundle) {
        track("Open Pricing", bundle._id);
    }

    public void onReleasePlanOpened(ProductBundle bundle) {
        track("Open Release Plan", bundle._id);
    }
}

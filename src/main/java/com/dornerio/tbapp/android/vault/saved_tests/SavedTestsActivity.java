/*
 * Shows the tests saved on the device as a grouped list, lets the user delete one after a
 * confirmation dialog, opens a test's analysis, and follows up on payments made through the
 * inherited payment flow. init binds the views, reads saved tests from SavedTestHelper into groups
 * for SavedTestsAdapter, then sets the toolbar subtitle from the count and shows the empty state
 * when there are none. EventBus events, delivered only between onStart and onStop, drive deletion,
 * opening analysis and payment follow-up. A completed payment, signalled by an activity result or
 * an EventSuccess, sets paymentCompleted and fetches referrals, whose callback may open
 * PostEnrollmentInfoActivity. Razorpay success goes to handlePurchase, which sends purchase
 * analytics at most once per transaction id.
 */
package com.dornerio.tbapp.android.vault.saved_tests;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.PaymentData;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes;
import com.dornerio.tbapp.base.SmoothScrollLayoutManager;
import com.dornerio.tbapp.base.utils.DialogUtils;
import com.dornerio.tbapp.base.utils.UiUtils;
import com.dornerio.tbapp.models.events.EventGsonPaymentRazorpay;
import com.dornerio.tbapp.models.events.EventGsonReferralsResponse;
import com.dornerio.tbapp.models.events.EventOpenTest;
import com.dornerio.tbapp.models.events.EventOpenTestAnalysis;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.misc.PaymentResponse;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.passes.TBPass;
import com.dornerio.tbapp.models.payment.ToPurchaseModel;
import com.dornerio.tbapp.models.tbpass.TestPassOffersMetadata;
import com.dornerio.tbapp.models.vault.RazorpayObject;
import com.dornerio.tbapp.models.vault.SavedTest;
import com.dornerio.tbapp.models.vault.SavedTestMetaData;
import com.dornerio.tbapp.payment.BasePaymentActivity;
import com.dornerio.tbapp.resource_module.R;
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity;
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity;

import app.analytics.LearningProgress;
import app.analytics.PurchaseEventBuilder;
import app.analytics.events.ClickEvent;
import app.analytics.events.PurchaseEvent2;
import app.analytics.events.PassEventInfo;
import app.analytics.events.EcommercePurchaseEvent;
import app.analytics.events.PurchasedEvent2;
import app.analytics.events.PurchasedEvent;
import app.analytics.events.PurchasedSubscriptionEvent;
import app.vault.SavedTestGroup;
import ui.ReportUiHelper;
import app.api2.ReferralService;
import app.api2.ResponseCallback;
import app.prefs.AppPrefs;
import app.prefs.SavedTestHelper;
import savedtests.SavedTestsAdapter;
import app.quiz.support.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SavedTestsActivity extends BasePaymentActivity {
    Toolbar toolbar;

    View emptyStateView;

    ProgressBar progressBar;

    RecyclerView recyclerView;

    /**
     * Rebuilt from scratch after each deletion rather than updated in place, so references to an
     * old adapter go stale.
     */
    SavedTestsAdapter adapter;
    /**
     * One group per key of SavedTest.getTestMap; this, not savedTests, is what the adapter
     * displays.
     */
    ArrayList<SavedTestGroup> savedTestGroups;

    /**
     * Flat list of saved tests, replaced by loadSavedTests and used only for the count in the
     * subtitle and the empty-state checks.
     */
    ArrayList<SavedTestMetaData> savedTests;

    /**
     * Holds the last successful referral result; it is written here but read nowhere in this
     * class.
     */
    EventGsonReferralsResponse referralsResponse;

    ResponseCallback<EventGsonReferralsResponse> referralsCallback;
    private ReferralService referralLoader;


    SwipeRefreshLayout swipeRefreshLayout;

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Set by result code 602 or an EventSuccess of type PAYMENT_COMPLETED and read in
     * handleReferralResponse; it is never reset to false in this class.
     */
    boolean paymentCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dornerio.tbapp.R.layout.activity_vault_tests_questions);
        init();
    }

    /**
     * Only turns the empty state on; it never hides it again, so a non-empty list keeps whatever
     * visibility the layout gives it.
     */
    private void checkEmptyState() {
        if (savedTests.size() == 0)
            showEmptyState();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initReferralLoader() {
        referralLoader = new ReferralService();
    }

    /**
     * loadSavedTests must run first, because the adapter is built from savedTestGroups, which is
     * null until that call.
     */
    private void setupRecyclerView() {
        loadSavedTests();
        adapter = new SavedTestsAdapter(this, savedTestGroups);
        LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Order matters: views must be bound before the recycler view is set up, and savedTests must
     * be loaded before setupToolbar and checkEmptyState read its size.
     */
    private void init() {
        initReferralLoader();
        bindViews();
        createReferralCallback();
        setupRecyclerView();
        setupToolbar();
        checkEmptyState();
    }

    @Override
    public void onExternalWalletSelected(String walletName, PaymentData paymentData) {
        super.onExternalWalletSelected(walletName, paymentData);
    }

    /**
     * Errors are ignored, so a failed referral fetch never reaches handleReferralResponse and the
     * post-payment screen is not opened.
     */
    private void createReferralCallback() {
        referralsCallback = new ResponseCallback<EventGsonReferralsResponse>() {
            @Override
            public void onSuccess(EventGsonReferralsResponse result) {
                referralsResponse = result;
                handleReferralResponse(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        };
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(com.dornerio.tbapp.R.id.toolbar_actionbar);
        // With exactly one saved test the suffix is R.string.space_tests; any other count,
        // including zero, uses R.string.space_test. The subtitle is the count followed by that
        // suffix, for example 3 plus space_test.
        String space = savedTests.size() == 1 ? "" + getString(R.string.space_tests) : "" + getString(R.string.space_test);
        UiUtils.setupToolbarWithSubtitle(toolbar, "" + getString(R.string.saved_tests), savedTests.size() + space)
                .setOnClickListener(backClickListener);
    }

    private void bindViews() {
        emptyStateView = (View) findViewById(com.dornerio.tbapp.R.id.layout_empty_state);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(com.dornerio.tbapp.R.id.blog_list_pull_to_refresh);
        progressBar = (ProgressBar) findViewById(com.dornerio.tbapp.R.id.progress_review);
        recyclerView = (RecyclerView) findViewById(com.dornerio.tbapp.R.id.questions_recycler_view);
        // swipeRefreshLayout in disabled state
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Opens the analysis screen for the test id with the same flag as openAnalysis, then slides
     * the new screen in from the right.
     */
    private void openFreeTest(Test test) {
        TestAnalysis2Activity.Companion.startWithTestAttempt(this, test.id,false);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Sends an e-commerce purchase event for one pass: product id, name, old and new cost, coupon,
     * pass type and duration come from the pass, and only the currency comes from the Razorpay
     * object.
     */
    private void trackPassPurchased(TBPass pass, RazorpayObject razorpayObject) {
        PurchaseEventBuilder builder = new PurchaseEventBuilder();

        ArrayList<Object> passList = new ArrayList<>();
        passList.add(pass);

        builder.setProductId(pass._id);
        builder.setProductType("GlobalPass");
        builder.setOldCost(pass.oldCost);

        builder.setCouponCode(pass.couponCode);
        builder.setPassType(pass.type);
        builder.setDurationInDays(pass.durationInDays);
        builder.setProducts(passList);
        builder.setProductName(pass.title);
        builder.setCurrency(razorpayObject.currency);
        builder.setCost(pass.cost);
        builder.setItemType("product");
        builder.setCategory("GlobalPass");

        EcommercePurchaseEvent productPurchasedEvent = new EcommercePurchaseEvent(builder);
        AnalyticsRouter.trackEvent(productPurchasedEvent, this);
    }

    /**
     * Maps purchase data onto LearningProgress fields: title gets the transaction id, subject the
     * coupon, chapter the currency, level the pass id, source the title, index the duration and
     * ratio the old cost. Score is amount / 100 in integer division, so 49950 becomes 499. Status
     * is the session id with "{courseName}" replaced by the pass title.
     */
    private void trackPassPurchaseDetails(TBPass pass, RazorpayObject razorpayObject) {
        LearningProgress learningProgress = new LearningProgress();
        learningProgress.setTitle(razorpayObject.transId);
        learningProgress.setSubject(pass.couponCode);
        learningProgress.setChapter(razorpayObject.currency);
        learningProgress.setScore(razorpayObject.amount / 100);
        learningProgress.setLevel(pass._id); //Product ID
        learningProgress.setSource(pass.title);
        learningProgress.setStatus(AnalyticsRouter.getSessionId().replace("{courseName}", pass.title));
        learningProgress.setCount(1);
        learningProgress.setIndex(pass.durationInDays);//validity
        learningProgress.setRatio(pass.oldCost);

        AnalyticsRouter.trackEvent(new PurchasedSubscriptionEvent(learningProgress), this);
    }

    /**
     * A null result from SavedTestHelper becomes an empty list, so callers can read
     * savedTests.size() safely. The helper is called a second time to build the map, so the groups
     * and the flat list come from separate reads.
     */
    public void loadSavedTests() {
        savedTestGroups = new ArrayList<>();
        savedTests = SavedTestHelper.getSavedTests() == null ? new ArrayList<>() : SavedTestHelper.getSavedTests();
        HashMap<String, ArrayList<SavedTestMetaData>> savedTestsHashMap = SavedTest.getTestMap(SavedTestHelper.getSavedTests());
        // HashMap iteration order is unspecified, so the order of the groups on screen does not
        // follow the order in which tests were saved.
        Iterator hmIterator = savedTestsHashMap.entrySet().iterator();
        while (hmIterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) hmIterator.next();
            savedTestGroups.add(new SavedTestGroup(mapElement.getKey().toString(), (ArrayList) mapElement.getValue()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 602: payment completed, 603: open the checkout again
        if (requestCode == 600) {
            if (resultCode == 602) {
                paymentCompleted = true;
                requestReferrals();
            } else if (resultCode == 603) {
                // Checkout is reopened only when a payment response is still stored; otherwise the
                // result is dropped silently.
                if (getPaymentResponse() != null) {
                    setupRazorpayCheckout(getPaymentResponse());
                }
            } else {
                // Any result code other than 602 or 603, including a cancelled result, is reported
                // as a failed transaction.
                AppUtils.showError(this,
                        getString(R.string.transaction_could_not_be_completed));
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsRouter.trackScreen(new PassEventInfo("Saved Tests", "", false), this);
        // Registering here and unregistering in onStop means the onEventMainThread handlers below
        // receive events only while the screen is started; events posted while it is stopped are
        // not delivered to it.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void requestReferrals() {
        referralLoader.fetchReferralsWithCallback(this, referralsCallback);
    }

    /**
     * Sends a click event, then opens the analysis by id; title and rank are not read.
     */
    public void openAnalysis(String id, String title, String rank) {
        AnalyticsRouter.trackEvent(new ClickEvent("Saved Tests", "", "Analysis", ""), this);
        TestAnalysis2Activity.Companion.startWithTestAttempt(this, id,false);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Synchronized so that two success callbacks cannot both pass the duplicate check. The last
     * transaction id is stored in AppPrefs before tracking, so a repeat with the same id, compared
     * without case, only logs a Crashlytics exception. When the response has no pass, the id is
     * still stored but nothing is tracked.
     */
    public synchronized void handlePurchase(PaymentResponse paymentResponse, RazorpayObject razorpayObject) {
        if (!paymentResponse.transaction.equalsIgnoreCase(AppPrefs.getLastTransactionId())) {
            AppPrefs.saveLastTransactionId(paymentResponse.transaction);

            TBPass pass = paymentResponse.getTbPass();
            if (pass != null) {
                TestPassOffersMetadata testPassOffersMetadata = pass.testPassOffersMetadata;
                // True only when offer metadata exists and reports an offer; missing metadata
                // counts as no offer.
                boolean hasOffer = testPassOffersMetadata != null && testPassOffersMetadata.isOfferAvailable();
                // The amount is divided by 100 in integer division, as in the other purchase
                // events, and the product type is fixed to "GlobalPass".
                AnalyticsRouter.trackEvent(new PurchasedEvent(AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED,
                        paymentResponse.transaction,
                        pass.title,
                        pass._id,
                        null,
                        null,
                        razorpayObject.amount / 100, 1,
                        false,
                        pass.getExpiryDate(),
                        pass.validity,
                        pass.stopEvents,"GlobalPass", hasOffer), this);

                PurchasedEventAttributes event = new PurchasedEventAttributes();
                event.setTransID(razorpayObject.transId);
                event.setProductName(pass.title);
                event.setProductID(pass._id);
                event.setFinalAmount(razorpayObject.amount / 100);
                event.setEcard("false");
                event.setCoupon(pass.couponCode);
                event.setCurrency(razorpayObject.currency);
                // Same session id with "{courseName}" replaced by the pass title, as used for the
                // status in trackPassPurchaseDetails.
                event.setScreen(AnalyticsRouter.getSessionId().replace("{courseName}", pass.title));
                event.setProductCategory(pass.type);
                event.setProductType(pass.type);
                AnalyticsRouter.trackEvent(new PurchasedEvent2(event), this);
                //Reset coupon code
                AppPrefs.saveCouponCode("");
                // Track TB Pass Purchased
                trackPassPurchased(pass, razorpayObject);
                // Track TB pass Purchased
                trackPassPurchaseDetails(pass, razorpayObject);
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("PurchaseEvent fired multiple times : tid = " + paymentResponse.transaction + ", userId = " + AppPrefs.getUserId()));
        }

    }

    /**
     * Hides the progress bar and the list, shows the empty layout, and fills its texts and image.
     * View ids are looked up in the R classes of several modules, so all must exist in
     * activity_vault_tests_questions or the setText calls fail.
     */
    public void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        TextView status1 = (TextView) findViewById(com.dornerio.tbapp.select.R.id.text_status_1);
        TextView status2 = (TextView) findViewById(com.dornerio.tbapp.select.R.id.text_status_2);
        TextView takeQuiz = (TextView) findViewById(com.dornerio.tbapp.base_question.R.id.go_to_practice);
        TextView tryAgain = (TextView) findViewById(com.dornerio.tbapp.R.id.retry);
        ImageView imageView = (ImageView) findViewById(com.dornerio.tbapp.R.id.empty_status_image);

        status1.setText(getString(R.string.you_havent_saved_any_test));
        status2.setText(getString(R.string.saved_test_will_be_available_offline));

        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_state_no_tests));

        tryAgain.setVisibility(View.GONE);
        takeQuiz.setVisibility(View.GONE);
    }

    @Override
    public void openAllPaymentActivity(ToPurchaseModel toPurchaseModel) {

    }

    /**
     * Posted with a test to delete; the dialog result decides whether the test is removed or the
     * answer is passed back to the event.
     */
    public void onEventMainThread(ReportUiHelper<Boolean, Test> event) {
        Test test = event.getData();
        DialogUtils.showConfirmation(this, new ReportUiHelper<Boolean, Object>("Delete Test", null) {
            @Override
            public void onResult(Boolean confirmed) {
                if (confirmed) {
                    // Removal and the unsave event happen only if the test is still saved, but the
                    // list is reloaded either way, so a confirm on an already-removed test still
                    // refreshes the screen.
                    if (SavedTestHelper.isTestSaved(test.id)) {
                        AnalyticsRouter.trackEvent(new ClickEvent("Saved Tests", "", "Test Unsave Offline", ""),
                                SavedTestsActivity.this);
                        SavedTestHelper.removeTest(test.id);
                    }
                    loadSavedTests();
                    if (savedTestGroups.size() == 0) {
                        AppUtils.showInfo(SavedTestsActivity.this, getString(R.string.no_saved_tests));
                    }
                    // A new adapter is set instead of notifying the old one, because
                    // loadSavedTests replaced savedTestGroups with a new list.
                    adapter = new SavedTestsAdapter(SavedTestsActivity.this, savedTestGroups);
                    recyclerView.setAdapter(adapter);
                    // Same suffix rule as setupToolbar; the null checks make a null list count as
                    // zero.
                    String space = savedTests != null && savedTests.size() == 1
                            ? getString(R.string.space_tests) : getString(R.string.space_test);
                    UiUtils.setupToolbarWithSubtitle(toolbar, getString(R.string.saved_tests),
                            (savedTests != null ? savedTests.size() : 0) + space)
                            .setOnClickListener(backClickListener);
                    if (savedTests == null || savedTests.size() == 0) {
                        showEmptyState();
                    }
                } else {
                    // On cancel the original event's own onResult receives TRUE; this dialog does
                    // nothing else.
                    event.onResult(Boolean.TRUE);
                }
            }
        });
    }

    /**
     * Opens the analysis for the event's test with an empty rank.
     */
    public void onEventMainThread(EventOpenTestAnalysis event) {
        Test test = event.test;
        openAnalysis(test.id, test.title, "");
    }

    /**
     * Opens the post-enrollment screen only after a payment was marked complete and a Razorpay
     * object exists; all its arguments are empty or false, and it is started from the base
     * context.
     */
    public void handleReferralResponse(EventGsonReferralsResponse response) {
        if (response != null && response.data != null && !response.data.isPaidUser && !TextUtils.isEmpty(AppPrefs.getReferrer())) {
            int amount = response.data.cashbackAmount;
        }
        if (paymentCompleted && razorpayObject != null) {
            PostEnrollmentInfoActivity.Companion.start(getBaseContext(), "", "", "", 0, "", false, "", false, false, false);
        }
    }
    /**
     * Sends the first-purchase event only when a stored payment response has a pass, the event
     * data marks a first-time payment, and a Razorpay object exists; a missing value skips
     * tracking without error.
     */
    public void onEventMainThread(EventGsonPaymentRazorpay event) {
        if (getPaymentResponse() != null && getPaymentResponse().getTbPass() != null && event != null && event.data != null && event.data.firsttimepaid && razorpayObject != null) {
            TBPass pass = getPaymentResponse().getTbPass();
            AnalyticsRouter.trackEvent(new PurchaseEvent2(AnalyticsRouter.AnalyticsEvent.EVENT_FIRST_PURCHASED,
                    getPaymentResponse().transaction,
                    pass.title,
                    pass._id,
                    null,
                    null,
                    razorpayObject.amount / 100, 1,
                    false,
                    pass.getExpiryDate(),
                    pass.validity,
                    pass.stopEvents, "GlobalPass"), this);
        }
    }

    /**
     * Same effect as result code 602 in onActivityResult: marks the payment complete and fetches
     * referrals, whose callback may open the post-enrollment screen.
     */
    public void onEventMainThread(EventSuccess event) {
        if (event.type == EventSuccess.TYPE.PAYMENT_COMPLETED) {
            paymentCompleted = true;
            requestReferrals();
        }
    }

    /**
     * Only free tests are opened; events for other tests are ignored here.
     */
    public void onEventMainThread(EventOpenTest event) {
        Test test = event.test;
        if (test.isFree) {
            openFreeTest(test);
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        super.onPaymentSuccess(s, paymentData);
        // Runs after the base class has handled the success, using the payment response and
        // Razorpay object stored in the base class; duplicates are filtered inside handlePurchase.
        handlePurchase(getPaymentResponse(), razorpayObject);
    }

    @Override
    public void onPaymentError(int errorCode, String errorDescription, PaymentData paymentData) {
        super.onPaymentError(errorCode, errorDescription, paymentData);
    }

}

/*
 * A screen for redeeming a code that moves between three modes: code entry, picking an exam and
 * book, and a product summary before payment. A wrong-code panel is shown when a reply reports
 * failure. Server replies arrive as EventBus events between onStart and onStop, and the handlers
 * switch modes and fill the pickers. Submit clicks are routed by the current mode to a coupon,
 * book or ecard payment call on the host activity. A successful payment reply sends several
 * analytics events once for each transaction id.
 */
package com.dornerio.tbapp.android.ecards;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.ViewAnimationUtils;
import com.dornerio.tbapp.models.events.EventGetEcardDetails;
import com.dornerio.tbapp.models.events.EventGsonPaymentResponse;
import com.dornerio.tbapp.models.events.EventGsonStudent;
import com.dornerio.tbapp.models.misc.Book;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.models.misc.ProductBundle;
import com.dornerio.tbapp.models.passes.TBPass;
import com.dornerio.tbapp.payment.BasePaymentActivity;
import com.dornerio.tbapp.resource_module.R;
import com.dornerio.testapp.mobileverification.MobileVerificationUtil;

import app.analytics.events.PurchasedEvent;
import app.analytics.events.EcommercePurchaseEvent;
import app.analytics.events.PassEventInfo;
import app.analytics.events.PurchasedEvent2;
import app.analytics.events.ClickEvent;
import app.analytics.events.PurchasedSubscriptionEvent;

import app.analytics.PurchaseEventBuilder;
import app.analytics.LearningProgress;

import app.api2.ProfileService;

import de.greenrobot.event.EventBus;
import eventbus.LogEvent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dialog.ActivityCallback;

import app.dashboard2.DashboardView;

import app.prefs.AppPrefs;

import app.quiz.support.AppUtils;

public class RedeemFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Current screen mode that onClick switches on: 0 is code entry, 1 is exam and book selection,
     * 2 is the ecards summary. As an int field it starts at 0, so submit goes to code entry until
     * a show method changes it.
     */
    int mode;

    private EditText promoCodeInput;
    private AutoCompleteTextView bookTitleInput;
    private AutoCompleteTextView courseInput;
    private TextView backButton;
    private TextView ecardsText;
    private LinearLayout ecardsLayout;
    private LinearLayout wrongCodeLayout;
    /**
     * Set only by validatePromoCode, and then reused by the book and ecard payment calls, so it
     * keeps the code typed in mode 0 after the input is hidden.
     */
    String promoCode;
    /**
     * Set by validateBookInput just before startPaymentForBooks. It may be the empty string when
     * the typed title matches no book.
     */
    String bookId;
    String examId;
    ActivityCallback progressDialog;
    LoadingInterface loadingCallback;

    /**
     * First product from the latest ecards reply. handlePaymentResponse does nothing while it is
     * null, so payment replies that arrive before any ecards reply send no analytics.
     */
    ProductBundle selectedProduct;

    /**
     * Replaced each time a course is picked in the dropdown, and searched by findBookId. It stays
     * null until the first pick.
     */
    private ArrayList<Book> books;
    private ArrayList<String> exams;
    /**
     * Holds the product ids in the same order as the ecards reply's products, for
     * startPaymentForEcards.
     */
    private String productIds[];

    private View booksLayout;
    private BroadcastReceiver receiver;
    /**
     * onPause unregisters the receiver only while this flag is true, then clears both the flag and
     * the receiver.
     */
    boolean receiverRegistered = false;

    public RedeemFragment() {
        receiver = null;
    }

    /**
     * Returns an empty string for an empty array. Otherwise the text names only the first product,
     * placed between two string resources, so a reply with three products still shows just
     * products[0].title.
     */
    private String buildSuccessText(ProductBundle[] products) {
        StringBuilder successText = new StringBuilder();
        int length = products.length;

        if (length == 0)
            return successText.toString();
        successText = new StringBuilder(getString(R.string.success_you_can_now_add) + products[0].title + getString(R.string.in_ur_account));

        return successText.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the options menu callback below to be called. That callback only defers to
        // super.
        setHasOptionsMenu(true);
    }

    private boolean isCourseEntered(String course) {
        return !TextUtils.isEmpty(course);
    }

    private boolean isBookTitleEntered(String title) {
        return !TextUtils.isEmpty(title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_redeem,
                container, false);

        promoCodeInput = (EditText) rootView.findViewById(com.dornerio.tbapp.R.id.redeem_promotion_code);
        backButton = (TextView) rootView.findViewById(com.dornerio.tbapp.R.id.redeem_back);
        ecardsLayout = (LinearLayout) rootView.findViewById(com.dornerio.tbapp.R.id.ecards_layout);
        wrongCodeLayout = (LinearLayout) rootView.findViewById(com.dornerio.tbapp.R.id.wrong_layout);
        ecardsText = (TextView) rootView.findViewById(com.dornerio.tbapp.R.id.redeem_ecards_text);


        // This screen event is sent every time the view is created. onStart sends its own on each
        // start.
        AnalyticsRouter.trackScreen(new PassEventInfo("", "Ecards", false), getActivity());

        ((DashboardView) getActivity()).bindSearchField(promoCodeInput);
        promoCodeInput.requestFocus();

        ((ScrollView) rootView.findViewById(com.dornerio.tbapp.R.id.scroller)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The keyboard is hidden only when a view has focus; returning false leaves the
                // touch to the scroll view, so it still scrolls by touch.
                if (((BaseActivity) getActivity()).getCurrentFocus() != null)
                    AppUtils.hideKeyboard(promoCodeInput, (BaseActivity) getActivity());
                return false;
            }
        });

        booksLayout = rootView.findViewById(com.dornerio.tbapp.R.id.redeem_books_layout);
        bookTitleInput = (AutoCompleteTextView) rootView.findViewById(com.dornerio.tbapp.R.id.redeem_book_title);
        courseInput = (AutoCompleteTextView) rootView.findViewById(com.dornerio.tbapp.R.id.redeem_course);

        // Submit, both pickers and the back link all share this fragment's onClick, which tells
        // them apart by view id.
        rootView.findViewById(com.dornerio.tbapp.R.id.redeem_submit).setOnClickListener(this);
        // Clicking an autocomplete field opens its dropdown at once, so the user can pick without
        // typing.
        bookTitleInput.setOnClickListener(this);
        courseInput.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // One dialog instance is shared by loadingCallback: startLoading sets its message and
        // shows it, and endLoading dismisses it. setMessage and show do nothing.
        progressDialog = new ActivityCallback(getActivity());

        loadingCallback = new LoadingInterface() {
            @Override
            public void startLoading(String message) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }

            @Override
            public void setMessage(String content) {

            }

            @Override
            public void show() {

            }

            @Override
            public void endLoading() {
                progressDialog.dismiss();
            }
        };

        return rootView;
    }

    private void startBookPayment() {

        // validateBookInput fills bookId and examId. promoCode is not read from the input here; it
        // keeps the value from the earlier code submission.
        if (!validateBookInput()) {
            return;
        }

        ((BasePaymentActivity) getActivity()).startPaymentForBooks(promoCode, examId, bookId);
    }

    // Applies the entered code once the mobile number is verified; otherwise fetches the student details first.
    private void submitPromoCode() {
        if (!validatePromoCode())
            return;
        // Without a saved verification flag the student details are fetched first. The
        // EventGsonStudent handler below saves the flag and calls this method again, and on that
        // pass it reaches applyEcardCoupon.
        if (!AppPrefs.hasMobileVerified()) {
            new ProfileService().fetchStudentDetails("RedeemFragment", getActivity(), new LoadingInterface() {
                @Override
                public void startLoading(String s) {
                    // Instead of a dialog, a long toast tells the user the mobile number is being
                    // verified; the other callbacks do nothing.
                    AppUtils.showLongToast(getActivity(), getContext().getString(R.string.verifying_mob_num));
                }

                @Override
                public void endLoading() {
                }

                @Override
                public void setMessage(String s) {

                }

                @Override
                public void show() {

                }
            }, AppPrefs.getTokenSecondsRemaining(), null);

        } else {
            ((BasePaymentActivity) getActivity()).applyEcardCoupon(promoCode);
        }
    }

    /**
     * EventBus delivers LogEvent on the posting thread, and its throwable is recorded as a
     * non-fatal in Crashlytics.
     */
    public void onEvent(LogEvent logEvent) {
        FirebaseCrashlytics.getInstance().recordException(logEvent.throwable);
    }

    /**
     * EventBus delivers this on the main thread, which the UI calls need. A failed reply only
     * shows its message. A successful one also tracks a click and resets the title when the host
     * is a DashboardView.
     */
    public void onEventMainThread(EventGsonPaymentResponse result) {
        if (result.success) {
            handlePaymentResponse(result);
            AnalyticsRouter.trackEvent(new ClickEvent("ECards", "", "Ecard Code Submit", ""), getActivity());
            if (getActivity() instanceof DashboardView)
                ((DashboardView) getActivity()).setTitle(AppPrefs.getLastAttemptedExam(AppPrefs.getSelectedExam()));
        } else {
            AppUtils.showError(getActivity(), result.message);
        }
    }

    /**
     * Synchronized so that two deliveries cannot both pass the transaction id check below
     * together. A missing product, reply or data makes it return without tracking.
     */
    private synchronized void handlePaymentResponse(EventGsonPaymentResponse result) {
        if (selectedProduct == null || result == null || result.data == null)
            return;

        Map<?, ?> queryMap = new HashMap<>();

        try {
            // If the reply URL is malformed, the exception is only printed: nothing is tracked and
            // the saved coupon is not cleared.
            URL url = new URL(result.data.url);
            queryMap = AppUtils.parseQuery(url.getQuery());
            // The transaction id is read from the "txn_id" query parameter of the reply URL.
            String transId = (String) queryMap.get("txn_id");
            // The id is saved before tracking, so later replies with the same id, compared without
            // case, go to the else branch. Example: the first reply with "T1" is tracked and
            // saved; a second with "t1" is only reported to Crashlytics.
            if (!transId.equalsIgnoreCase(AppPrefs.getLastTransactionId())) {
                AppPrefs.saveLastTransactionId(transId);
                // This event takes its name, id, cost, end date and validity from selectedProduct.
                // The attributes below take their names and types from the pass in the reply, but
                // the amount still comes from selectedProduct.cost.
                AnalyticsRouter.trackEvent(new PurchasedEvent(
                        AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED, //eventName
                        transId,                                      //transId
                        selectedProduct.title,                              // product name
                        selectedProduct._id,                       // product id
                        null,
                        null,
                        selectedProduct.cost,
                        1,
                        true,
                        AppUtils.parseIsoDate(selectedProduct.availTill),    // end date
                        selectedProduct.validity,
                        true,
                        "GlobalPass",
                        false
                ), getContext());

                com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes attributes = new PurchasedEventAttributes();
                attributes.setTransID(transId);
                attributes.setProductName(result.data.getTbPass().title);
                attributes.setProductID(result.data.getTbPass()._id);
                attributes.setFinalAmount(selectedProduct.cost);
                attributes.setEcard("false");
                attributes.setCoupon(result.data.getTbPass().couponCode);
                attributes.setCurrency("INR");
                // The screen attribute is the session id with its "{courseName}" placeholder
                // replaced by the pass title.
                attributes.setScreen(AnalyticsRouter.getSessionId().replace("{courseName}", result.data.getTbPass().title));
                attributes.setProductCategory(result.data.getTbPass().type);
                attributes.setProductType(result.data.getTbPass().type);

                AnalyticsRouter.trackEvent(new PurchasedEvent2(attributes), getContext());

                // The saved coupon code is cleared only after a purchase is tracked; duplicate
                // replies leave it unchanged.
                AppPrefs.saveCouponCode("");
                TBPass pass = result.data.getTbPass();
                trackProductPurchase(pass);
                trackPurchaseEvent(pass, transId, selectedProduct.cost);

            } else {
                FirebaseCrashlytics.getInstance().recordException(new Exception("PurchaseEvent fired multiple times : tid = " + transId + ", userId = " + AppPrefs.getUserId()));
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws, hence the flag check.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
            receiverRegistered = false;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * A null data object or an empty product list leaves any earlier selection in place.
     */
    private void selectFirstProduct(EventGetEcardDetails result) {

        if (result.data != null) {
            if (result.data.products != null && result.data.products.length > 0) {
                selectedProduct = result.data.products[0];
            }
        }
    }


    @Override
    public void onStart() {
        AnalyticsRouter.trackScreen(new PassEventInfo("ECards", "", false), getActivity());
        // Registered in onStart and unregistered in onStop, so events are delivered only while the
        // fragment is started; events posted while it is stopped are not delivered here.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Returns to mode 0: shows the code area with a fade, hides the back link, book pickers and
     * summary text, and puts focus back on the code input.
     */
    private void showCodeEntry() {
        mode = 0;
        ecardsLayout.setVisibility(View.VISIBLE);
        ViewAnimationUtils.fadeInIfPresent(ecardsLayout);
        backButton.setVisibility(View.GONE);
        booksLayout.setVisibility(View.GONE);
        ecardsText.setVisibility(View.GONE);
        promoCodeInput.setVisibility(View.VISIBLE);
        promoCodeInput.requestFocus();
    }

    /**
     * Only the back link, book pickers and code input are toggled; other views keep their current
     * visibility.
     */
    private void showBooksSelection() {
        mode = 1;
        backButton.setVisibility(View.VISIBLE);
        booksLayout.setVisibility(View.VISIBLE);
        promoCodeInput.setVisibility(View.GONE);
    }

    private void showEcardsSelection() {
        mode = 2;
        backButton.setVisibility(View.VISIBLE);
        ecardsText.setVisibility(View.VISIBLE);
        promoCodeInput.setVisibility(View.GONE);
    }

    /**
     * Hides the code area and shows the wrong-code panel; mode is not changed. Each call sets a
     * new listener on the try-again button, which hides the panel and goes back to code entry.
     */
    private void showWrongCode() {
        ecardsLayout.setVisibility(View.GONE);
        wrongCodeLayout.setVisibility(View.VISIBLE);
        ViewAnimationUtils.fadeInIfPresent(wrongCodeLayout);
        wrongCodeLayout.findViewById(com.dornerio.tbapp.R.id.try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrongCodeLayout.setVisibility(View.GONE);
                showCodeEntry();
            }
        });
    }

    /**
     * A failed reply shows the wrong-code panel. A successful reply whose type is neither "books"
     * nor "ecards" changes nothing on screen.
     */
    public void onEventMainThread(EventGetEcardDetails result) {

        if (result.success) {
            if (result.data.type.equals("books")) {
                showBooksSelection();

                exams = result.getExams();

                // The course dropdown is filled with the exam strings from the reply. Books are
                // loaded only once a course is picked.
                final ArrayAdapter<String> examAdapter = new ArrayAdapter<>(getActivity(), com.dornerio.tbapp.R.layout.list_item_redeem_autocomplete, exams);
                courseInput.setAdapter(examAdapter);

                courseInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ArrayList<String> temp = new ArrayList<>();

                        // The picked exam string goes through AppUtils.keyForValue, and the result
                        // selects that exam's books from the same reply. The book dropdown is
                        // rebuilt from their titles.
                        books = result.getBooksListFromExam(AppUtils.keyForValue(examAdapter.getItem(i)));
                        for (Book book : books) {
                            temp.add(book.title);
                        }

                        final ArrayAdapter<String> bookAdapter = new ArrayAdapter<>(getActivity(), com.dornerio.tbapp.R.layout.list_item_redeem_autocomplete, temp);
                        bookTitleInput.setAdapter(bookAdapter);
                    }
                });
            } else if (result.data.type.equals("ecards")) {
                showEcardsSelection();
                // Fills the summary text, the product ids for payment and selectedProduct for
                // analytics, all from the same products array.
                ecardsText.setText(buildSuccessText(result.data.products));
                collectProductIds(result.data.products);
                selectFirstProduct(result);
            }
        } else {
            showWrongCode();
        }
    }

    /**
     * Builds a new array on each call, so ids from an earlier reply are dropped. An empty products
     * array gives an empty id array.
     */
    private void collectProductIds(ProductBundle products[]) {
        productIds = new String[products.length];
        for (int i = 0 ; i < products.length; i++){
            productIds[i] = products[i]._id;
        }
    }

    /**
     * The text is not trimmed, so a code of only spaces passes. On empty input promoCode keeps its
     * previous value and false is returned.
     */
    private boolean validatePromoCode() {
        String promoCodeText = promoCodeInput.getText().toString();
        if (!TextUtils.isEmpty(promoCodeText)) {
            promoCode = promoCodeText;
            return true;
        }
        return false;
    }

    /**
     * The title is checked before the course, so bookId can be set even when the method returns
     * false. Example: a title that matches no loaded book gives bookId "", and the method still
     * returns true if a course is entered.
     */
    private boolean validateBookInput() {

        String courseInputText = courseInput.getText().toString();
        String bookTitleInputText = bookTitleInput.getText().toString();
        if (isBookTitleEntered(bookTitleInputText)) {
            bookId = findBookId(bookTitleInputText);
            if (isCourseEntered(courseInputText)) {
                examId = AppUtils.keyForValue(courseInputText);
                return true;
            }
        }

        return false;
    }

    /**
     * Titles are matched exactly and with case, and the first match wins. "" is returned when no
     * books are loaded or none match.
     */
    private String findBookId(String bookTitleText) {
        if (books == null || books.size() == 0)
            return "";
        for (Book book : books) {
            if (book.title.equals(bookTitleText)) {
                return book._id;
            }
        }

        return "";
    }

    // Click Listeners.
    @Override
    public void onClick(View view) {
        // Submit is routed by mode; any mode value other than 0, 1 or 2 does nothing.
        if (view.getId() == com.dornerio.tbapp.R.id.redeem_submit) {
            if (mode == 0) { // insert value for promo code.
                submitPromoCode();

            } else if (mode == 1) { // exam & book selection.
                startBookPayment();

            } else if (mode == 2) { // display ecards amount and click for payment.
                startEcardPayment();
            }

        } else if (view.getId() == com.dornerio.tbapp.R.id.redeem_book_title) {
            bookTitleInput.showDropDown();

        } else if (view.getId() == com.dornerio.tbapp.R.id.redeem_course) {
            courseInput.showDropDown();

        } else if (view.getId() == com.dornerio.tbapp.R.id.redeem_back) {
            showCodeEntry();
        }
    }

    /**
     * In mode 2 the code input is hidden but still holds its text, so the code typed in mode 0 is
     * read again here.
     */
    private void startEcardPayment() {
        if (!validatePromoCode())
            return;
        ((BasePaymentActivity) getActivity()).startPaymentForEcards(promoCode, productIds);

    }

    /**
     * A non-empty verification value is saved and the submission is retried. Otherwise the
     * verification dialog is shown, but only when the host is a DashboardView.
     */
    public void onEventMainThread(EventGsonStudent details) {
        if (!TextUtils.isEmpty(details.data.mobileVerified)) {
            AppPrefs.saveMobileVerified(details.data.mobileVerified);
            submitPromoCode();
        } else if (getActivity() instanceof DashboardView)
            showMobileVerification();
    }

    public void showMobileVerification() {
        // The dialog is tied to this fragment's lifecycle, and the class simple name is passed as
        // its source tag.
        MobileVerificationUtil.Companion.showDialog(requireContext(), getLifecycle(), getClass().getSimpleName());
    }

    /**
     * The pass goes into a single-item products list. Product and pass type are fixed to
     * "GlobalPass" and currency to "INR"; the other fields come from the pass.
     */
    private void trackProductPurchase(TBPass pass) {
        PurchaseEventBuilder builder = new PurchaseEventBuilder();
        ArrayList<Object> products = new ArrayList<Object>();
        products.add(pass);

        builder.setProductId(pass._id);
        builder.setProductType("GlobalPass");
        builder.setOldCost(pass.oldCost);
        builder.setCouponCode(pass.couponCode);
        builder.setCategory(pass.type);
        builder.setDurationInDays(pass.durationInDays);
        builder.setProducts(products);
        builder.setProductName(pass.title);
        builder.setCurrency("INR");
        builder.setCost(pass.cost);
        builder.setItemType("product");
        builder.setPassType("GlobalPass");

        AnalyticsRouter.trackEvent(new EcommercePurchaseEvent(builder),getContext());
    }

    /**
     * The purchase is sent in the general fields of LearningProgress: title holds the transaction
     * id, subject the coupon, chapter the currency, ratio the cost, level the pass id, index the
     * duration and score the old cost. cost is selectedProduct.cost from the caller, not
     * pass.cost.
     */
    private void trackPurchaseEvent(TBPass pass, String txnId, int cost) {

        LearningProgress learningProgress = new LearningProgress();
        learningProgress.setTitle(txnId);
        learningProgress.setSubject(pass.couponCode);
        learningProgress.setChapter("INR");
        learningProgress.setRatio(cost);
        learningProgress.setLevel(pass._id);
        learningProgress.setSource(pass.title);
        learningProgress.setStatus(AnalyticsRouter.getSessionId().replace("{courseName}", pass.title));
        learningProgress.setCount(1);
        learningProgress.setIndex(pass.durationInDays);
        learningProgress.setScore(pass.oldCost);

        AnalyticsRouter.trackEvent(new PurchasedSubscriptionEvent(learningProgress), getContext());
    }
}

/*
 * Builds a referral page that shows the user's referral code, share actions, a promo-code redeem
 * box, a leaderboard, banner images and a collapsible terms list. onCreateView binds every view,
 * creates the presenter unless start already supplied one, sizes the banners and subscribes to the
 * presenter's image, leaderboard and terms streams, whose handlers inflate rows into the
 * leaderboard and terms layouts. The presenter calls back through the ReferralView methods to set
 * the code, show or hide the enter-code box, report redeem results and update phone status. The
 * attached context is kept from onAttach to onDetach, and methods that read it must run inside
 * that window.
 */
package com.dornerio.tbapp.android.referral.referral_page_mvp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import support.AppUtils;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferAndEarnPageVisitEventAttributes;
import com.dornerio.tbapp.android.referral.earnings.ReferralsActivity;
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.base.utils.ViewAnimationUtils;
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle;
import com.dornerio.tbapp.models.events.EventGsonReferralsResponse;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.leaderboard.LeaderBoard;
import com.dornerio.tbapp.models.leaderboard.LeaderBoardDetail;
import com.dornerio.tbapp.models.leaderboard.LeaderBoardResponse;
import com.dornerio.tbapp.models.leaderboard.ReferralImages;
import com.dornerio.tbapp.models.leaderboard.Row;
import com.dornerio.tbapp.models.leaderboard.StudentDetails;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.models.referral.tnc.ReferralTnc;
import com.dornerio.tbapp.models.referral.tnc.RowTnc;
import com.dornerio.testapp.mobileverification.MobileVerificationUtil;

import app.analytics.events.PassEventInfo;
import app.analytics.events.ReferralsPageVisitedEvent;

import app.api2.ReferralService;

import app.prefs.AppPrefs;

import referral.ShareHelper;

import app.helper.DrawableViewUtils;

import app.context.ContextHolder;

import imageloading.ImageLoader;

import java.util.List;

import referralpage.ReferralDataSource;
import referralpage.ReferralPresenter;
import referralpage.ReferralPresenterImpl;
import referralpage.ReferralView;

public class ReferralPageFragment extends BaseFragment implements ReferralView {

    private static final String APP_PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=com.example.mainapp&referrer=testbook_id%3D";
    public static String TAG = "ReferralsFragment";

    /**
     * Created in onCreateView only when still null, so a presenter handed over earlier through
     * start is kept; onStop stops it and onDetach marks it detached.
     */
    private ReferralPresenter presenter;
    /**
     * Set in onAttach and cleared in onDetach; setPhoneVerificationText checks it for null, while
     * the banner, leaderboard, image and share code uses it directly.
     */
    private Context context;
    /**
     * Stays null until the terms stream first delivers; toggleTnc will not expand the terms list
     * before then.
     */
    private ReferralTnc referralTnc;

    TextView referralCodeText;

    TextView redeemButton;

    EditText promoCodeInput;

    ScrollView scrollContainer;

    LinearLayout noNetworkContainer;

    LinearLayout errorContainer;

    ProgressBar progressBar;

    View enterCodeContainer;

    TextView explanation1;

    TextView explanation2;

    TextView explanation3;

    LinearLayout leaderboardLayout;

    LinearLayout referralImageLayout;

    TextView termsText;

    ImageView plusIcon;

    LinearLayout tncLayout;

    ImageView referralBgImage;

    ImageView leaderboardImage;

    View referralCodeCard;

    View whatsappShare;

    View fbShare;

    View messengerShare;

    View moreShare;

    EventGsonReferralsResponse.DataHolder dataHolder;
    ShareHelper shareHelper;
    /**
     * Guards trackPageVisit so the visit event is sent once per fragment instance, even when
     * onCreateView runs again for the same fragment.
     */
    boolean pageTracked = false;
    /**
     * Replaced by a freshly built sheet every time showTbPassSheet runs.
     */
    TBPassBottomSheet tbPassSheet = new TBPassBottomSheet();

    /**
     * Holds the last status passed to onPhoneStatusChanged; shareMore forwards it to the share
     * helper.
     */
    private int rankValue;
    /**
     * Starts TRUE, and in that state the next toggleTnc expands the terms; it turns FALSE after an
     * expand and back to TRUE after a collapse.
     */
    private Boolean expanded = Boolean.TRUE;
    private TextView verifyPhoneText;
    AppRemoteConfig remoteConfig;

    /**
     * Inflates one leaderboard row, fills rank, name, signup count, amount and points from the
     * detail, and appends it to leaderboardLayout. Rank is shown as "#" plus the number, so rank 3
     * reads "#3", and the sum gets a rupee sign, so 150 reads "₹150".
     */
    private void addLeaderBoardRow(LeaderBoardDetail leaderBoard) {
        LayoutInflater layoutInflater = LayoutInflater.from(leaderboardLayout.getContext());
        View view = layoutInflater.inflate(R.layout.referral_leader_board, leaderboardLayout, false);
        TextView rank = view.findViewById(R.id.rank);
        TextView name = view.findViewById(R.id.name);
        TextView signups = view.findViewById(R.id.signup);
        TextView cashback = view.findViewById(R.id.cashback);
        TextView points = view.findViewById(R.id.points);

        rank.setText("#" + Integer.toString(leaderBoard.getRank()));
        rank.setTypeface(rank.getTypeface(), Typeface.BOLD);
        // The theme colour is resolved from the stored context, so this needs the fragment to be
        // attached.
        final int primaryTextColour = ThemeUtils.resolveAttributeValue(context, com.dornerio.tbapp.resource_module.R.attr.color_textPrimary);
        rank.setTextColor(primaryTextColour);

        name.setText(leaderBoard.getName());
        if (leaderBoard.getName() == "You") {
            name.setTextColor(primaryTextColour);
            name.setTypeface(name.getTypeface(), Typeface.BOLD);
        }

        signups.setText(Integer.toString(leaderBoard.getCount()));
        signups.setTextColor(primaryTextColour);
        signups.setTypeface(signups.getTypeface(), Typeface.BOLD);

        cashback.setText("₹" + Integer.toString(leaderBoard.getSum()));
        cashback.setTextColor(Color.parseColor("#00b4a5"));
        cashback.setTypeface(cashback.getTypeface(), Typeface.BOLD);

        points.setText(Integer.toString(leaderBoard.getPoint()));
        points.setTextColor(primaryTextColour);
        points.setTypeface(points.getTypeface(), Typeface.BOLD);

        leaderboardLayout.addView(view);
    }

    /**
     * Appends at most the first four entries in list order; a list of six adds rows for entries
     * one to four, and an empty list adds none.
     */
    private void addTopRows(LeaderBoard leaderBoard) {
        Integer count = 0;
        for (LeaderBoardDetail item : leaderBoard.getLeaderBoardDetails()) {
            if (count >= 4) {
                break;
            }
            addLeaderBoardRow(item);
            count++;
        }
    }

    private void addDivider() {
        LayoutInflater layoutInflater = LayoutInflater.from(leaderboardLayout.getContext());
        View view = layoutInflater.inflate(R.layout.referral_leader_board_divider, leaderboardLayout, false);
        leaderboardLayout.addView(view);
    }

    /**
     * Uses the same row layout as addLeaderBoardRow but sets no text, so the row keeps whatever
     * the layout itself defines.
     */
    private void addPlaceholderRow() {
        LayoutInflater layoutInflater = LayoutInflater.from(leaderboardLayout.getContext());
        View view = layoutInflater.inflate(R.layout.referral_leader_board, leaderboardLayout, false);
        leaderboardLayout.addView(view);
    }

    /**
     * Turns the student's own details into a LeaderBoardDetail named "You" so the shared row
     * builder can show it under the top entries.
     */
    private void addStudentRow(LeaderBoard leaderBoard) {
        StudentDetails student = leaderBoard.getStudentDetails();
        LeaderBoardDetail leaderboardDetail = new LeaderBoardDetail(student.getAppCount(), student.getCount(),
                student.getImage(), "You", student.getNonAppCount(), student.getPoint(),
                student.getRank(), student.getSid(), student.getSum());

        addLeaderBoardRow(leaderboardDetail);
    }

    /**
     * Walks the rows in order and inserts a title, the type followed by a colon, whenever a row's
     * type differs from the previous row's type. For types A, A, B this gives "A:", two entries,
     * "B:", one entry. Row type "1" becomes a full row, and any other value becomes an indented
     * sub-row. Rows are added only while the current type is non-empty, so a leading row with an
     * empty type produces nothing.
     */
    private void renderTnc(ReferralTnc referralTnc) {
        String type = "";
        for (RowTnc item : referralTnc.getRows()) {
            if (!item.getType().equals(type)) {
                type = item.getType();
                addTncTitle(tncLayout, type + ":");
            }
            if (!type.equals("")) {
                if (item.getRowType().equals("1")) {
                    addTncRow(tncLayout, item.getValue());
                } else {
                    addTncSubRow(tncLayout, item.getValue());
                }
            }
        }
    }

    private void addTncTitle(LinearLayout tncLayout, String data) {
        LayoutInflater layoutInflater = LayoutInflater.from(tncLayout.getContext());
        View view = layoutInflater.inflate(R.layout.referral_tnc_title, tncLayout, false);
        TextView tncTitle = view.findViewById(R.id.tnc_title_iv);
        tncTitle.setText(data);
        tncLayout.addView(view);
    }

    private void addTncRow(LinearLayout tncLayout, String data) {
        LayoutInflater layoutInflater = LayoutInflater.from(tncLayout.getContext());
        View view = layoutInflater.inflate(R.layout.referral_tnc_row, tncLayout, false);
        TextView tncTitle = view.findViewById(R.id.tnc_row_tv);
        tncTitle.setText(data);
        tncLayout.addView(view);
    }

    private void addTncSubRow(LinearLayout tncLayout, String data) {
        LayoutInflater layoutInflater = LayoutInflater.from(tncLayout.getContext());
        View view = layoutInflater.inflate(R.layout.referral_tnc_subrow, tncLayout, false);
        TextView subRowText = view.findViewById(R.id.tnc_subrow_tv);
        subRowText.setText(data);
        tncLayout.addView(view);
    }

    /**
     * Animates the terms layout closed; the padding is cleared as the animation starts, which
     * removes the bottom padding that highlightTnc added on expand.
     */
    private void collapseTnc() {
        ViewAnimationUtils.collapseWithListener(tncLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tncLayout.setPadding(0, 0, 0, 0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, 3);
    }

    /**
     * Expands the terms layout to its parent's width, then gives it 10dp of bottom padding through
     * highlightTnc.
     */
    private void expandTnc() {
        ViewAnimationUtils.expandInParentWidth(tncLayout);
        highlightTnc();
    }

    /**
     * Builds the share text from the code shown on screen, upper-cased, so every share path sends
     * the same message.
     */
    private String getReferralMessage() {
        return AppUtils.referralMessage(referralCodeText.getText().toString().toUpperCase(), context);
    }

    /**
     * Order matters because each call appends to leaderboardLayout: the empty row first, then a
     * divider, up to four top entries, and finally the user's own row. Nothing here removes rows
     * that a previous delivery added.
     */
    private void populateLeaderBoard(LeaderBoard leaderBoard) {
        addPlaceholderRow();
        addDivider();
        addTopRows(leaderBoard);
        addStudentRow(leaderBoard);
    }

    /**
     * Takes the first row whose flag is exactly the string "TRUE" and loads both the banner and
     * the award image from it. If no row matches, both images keep their current content.
     */
    private void applyCurrentPromo(List<Row> referralImages) {
        for (Row imageRow : referralImages) {
            if (imageRow.isCurrentPromo().equals("TRUE")) {
                loadReferralBanner(imageRow.getAppReferralBG());
                loadLeaderboardImage(imageRow.getAwardBanner());
                break;
            }
        }
    }

    /**
     * Subscriptions are tied to the view's lifecycle, so updates reach the handlers only while the
     * view exists and stop when it is destroyed.
     */
    private void observeViewModel() {
        presenter.getReferralImages().observe(getViewLifecycleOwner(), this::handleImages);
        presenter.getLeaderBoardResponse().observe(getViewLifecycleOwner(), this::handleLeaderBoardResponse);
        presenter.getTncData().observe(getViewLifecycleOwner(), this::handleTnc);
    }

    /**
     * Sets each banner's height from the screen width at a fixed ratio, truncated to an int. With
     * a width of 1080 px the referral banner becomes 780 px tall (0.723 × 1080 = 780.84) and the
     * leaderboard image 939 px (0.870 × 1080 = 939.6). requestLayout makes the new heights take
     * effect.
     */
    private void sizeBanners() {
        final double kReferralHeightToWidthRatio = 0.723;
        final double kLeaderboardHeightToWidthRatio = 0.870;
        int screenWidth = AppUtils.screenWidth(context);

        ViewGroup.LayoutParams referralLayoutParams = referralBgImage.getLayoutParams();
        referralLayoutParams.height = (int) (kReferralHeightToWidthRatio * screenWidth);

        ViewGroup.LayoutParams leaderboardLayoutParams = leaderboardImage.getLayoutParams();
        leaderboardLayoutParams.height = (int) (kLeaderboardHeightToWidthRatio * screenWidth);

        referralBgImage.requestLayout();
        leaderboardImage.requestLayout();
    }

    @Override
    public void setDataHolder(EventGsonReferralsResponse.DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public void showNoNetwork() {
        scrollContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
    }

    /**
     * Callback from the phone verification dialog; the label is rebuilt from the presenter's
     * current state and a toast is shown only when the dialog reports a change.
     */
    private void onPhoneVerificationResult(boolean isChanged) {
        if (isChanged) {
            setPhoneVerificationText(presenter.getPhoneVerificationState());
            AppUtils.showLongToast(getActivity(), getString(com.dornerio.tbapp.resource_module.R.string.number_changed));
        }
    }

    private void onCopyClicked(View view) {
        copyReferralCode();
    }

    private void onMoreShareClicked(View view) {
        shareMore();
    }

    private void onLinkShareClicked(View view) {
        shareReferralLink();
    }

    private void onWhatsAppClicked(View view) {
        shareWhatsApp();
    }

    private void onFacebookClicked(View view) {
        shareFacebook();
    }

    private void onRedeemClicked(View view) {
        redeemPromoCode();
    }

    private void onTncClicked(View view) {
        toggleTnc();
    }

    private void onTncIconClicked(View view) {
        toggleTnc();
    }

    private void handleImages(ReferralImages referralImages) {
        applyImages(referralImages);
    }

    private void applyImages(ReferralImages referralImages) {
        applyCurrentPromo(referralImages.getRows());
    }

    private void handleTnc(ReferralTnc referralTnc) {
        applyTnc(referralTnc);
    }

    private void applyTnc(ReferralTnc referralTnc) {
        this.referralTnc = referralTnc;
        renderTnc(referralTnc);
    }

    private void handleLeaderBoardResponse(LeaderBoardResponse response) {
        handleLeaderBoard(response.getLeaderBoard());
    }

    private void handleLeaderBoard(LeaderBoard leaderBoard) {
        populateLeaderBoard(leaderBoard);
    }

    /**
     * Returns early if the fragment has no activity, because the toast and resource lookup need
     * one. A successful response goes back to the presenter, and a failed one shows the
     * incorrect-code toast.
     */
    @Override
    public void onRedeemResult(EventSuccessSimpleGson response) {
        if (getActivity() == null) {
            return;
        }

        if (response.success) {
            presenter.handleRedeemResponse(response);
        } else {
            String msg = getResources().getString(com.dornerio.tbapp.resource_module.R.string.error_incorrect_referral_code);
            AppUtils.showShortToast(getActivity(), msg);
        }
    }

    /**
     * Opens the mobile verification dialog bound to this fragment's lifecycle and routes its
     * result to onPhoneVerificationResult; it does nothing when there is no activity.
     */
    private void showPhoneVerification() {
        if (getActivity() != null) {
            MobileVerificationUtil.Companion.buildAndShowDialog(
                    getActivity(),
                    getLifecycle(),
                    getClass().getSimpleName(),
                    false,
                    false,
                    true,
                    this::onPhoneVerificationResult
            );
        }
    }

    /**
     * Sends one visit event carrying the anonymous id and the presenter's referral eligibility.
     * requireContext throws if the fragment is not attached.
     */
    private void trackPageVisit() {
        String anonymousId = AnalyticsRouter.getAnonymousId();
        boolean isEligibleForReferral = presenter.isEligibleForReferral();

        ReferAndEarnPageVisitEventAttributes referAndEarnPageVisitEventAttributes =
                new ReferAndEarnPageVisitEventAttributes(isEligibleForReferral, anonymousId);

        AnalyticsRouter.trackEvent(new ReferralsPageVisitedEvent(referAndEarnPageVisitEventAttributes), requireContext());
        pageTracked = true;
    }

    /**
     * Adds 10dp of bottom padding to the terms layout after it expands; collapseTnc clears it
     * again.
     */
    private void highlightTnc() {
        DrawableViewUtils.Companion.setPaddingDp(context, tncLayout, 0, 0, 0, 10);
    }

    /**
     * Stores the status for shareMore and reloads the three explanation texts from remote config,
     * using the same package check as onResume to choose the third text.
     */
    @Override
    public void onPhoneStatusChanged(int status) {
        rankValue = status;
        if (getActivity() != null) {
            remoteConfig = AppRemoteConfig.getInstance();
            explanation1.setText(remoteConfig.getReferralHowitworks1());
            explanation2.setText(remoteConfig.getReferralHowitworks2());
            if(com.dornerio.tbapp.libs.AppUtils.isCalveDexPackage(context.getApplicationContext().getPackageName())) {
                explanation3.setText(remoteConfig.getReferralHowitworks3Skill());
            } else {
                explanation3.setText(remoteConfig.getReferralHowitworks3());}
        }
    }

    @Override
    public void setEnterCodeVisible(boolean isShown) {
        enterCodeContainer.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the displayed code to the clipboard under the label "referral_code" and confirms with
     * a toast only when the clipboard service is available. It calls getActivity() without a null
     * check, so it must run while the fragment has an activity.
     */
    public void copyReferralCode() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("referral_code", referralCodeText.getText());

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            AppUtils.showLongToast(getActivity(), getString(com.dornerio.tbapp.resource_module.R.string.referral_code_copied));
        }
    }

    private void loadLeaderboardImage(String imageUrl) {
        ImageLoader.ImageUtils.loadUrl(context, leaderboardImage, imageUrl, null);
    }

    private void loadReferralBanner(String imageUrl) {
        ImageLoader.ImageUtils.loadUrl(context, referralBgImage, imageUrl, null);
    }

    /**
     * Runs right after the views are bound in onCreateView, because every target view must already
     * be non-null.
     */
    private void setClickListeners() {
        referralCodeCard.setOnClickListener(this::onCopyClicked);
        whatsappShare.setOnClickListener(this::onMoreShareClicked);
        fbShare.setOnClickListener(this::onLinkShareClicked);
        messengerShare.setOnClickListener(this::onWhatsAppClicked);
        moreShare.setOnClickListener(this::onFacebookClicked);
        redeemButton.setOnClickListener(this::onRedeemClicked);
        tncLayout.setOnClickListener(this::onTncClicked);
        plusIcon.setOnClickListener(this::onTncIconClicked);
    }

    @Override
    public void setReferralCode(String referralCode) {
        this.referralCodeText.setText(referralCode);
    }

    /**
     * Wraps the fixed sheet settings in a Bundle under the sheet's own key and shows it on the
     * child fragment manager, so the sheet is tied to this fragment. A ClassCastException while
     * building or showing it is logged rather than thrown.
     */
    @Override
    public void showTbPassSheet() {
        try {
            TBPassBottomSheetBundle bundle = new TBPassBottomSheetBundle(
                    "TestPassNoticeAddMoreDays - ReferralPage",
                    "Add More Days",
                    false,
                    "testPass",
                    "ReferralPage",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    false
            );
            Bundle args = new Bundle();
            args.putParcelable(TBPassBottomSheet.Companion.getBundleKey(), bundle);
            tbPassSheet = TBPassBottomSheet.Companion.newInstance(args);
            tbPassSheet.show(getChildFragmentManager(), TAG);
        } catch (ClassCastException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Expanding requires the terms data to be loaded; without it, the first tap does nothing and
     * the flag stays TRUE. Collapsing has no such check. The icon switches to minus while the list
     * is open and back to plus when it closes.
     */
    void toggleTnc() {
        if (expanded) {
            if (referralTnc != null) {
                plusIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_minus);
                expandTnc();
                expanded = Boolean.FALSE;
            }
        } else {
            expanded = Boolean.TRUE;
            collapseTnc();
            plusIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_plus);
        }
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onError(String errorMessage) {
    }

    /**
     * Starts a referral fetch with a placeholder loading callback, so no progress indicator is
     * driven from here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ReferralService referralService = new ReferralService();
        referralService.fetchReferrals(getActivity(), LoadingInterface.DUMMY);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.menu_refferal_fragment, menu);
    }

    /**
     * Records the screen view, inflates the layout and binds every view field before anything uses
     * them. The later steps depend on this order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        AnalyticsRouter.trackScreen(new PassEventInfo("Invite Friends"), getActivity());
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_referrals, container, false);

        referralCodeText = rootView.findViewById(R.id.referral_code);
        redeemButton = rootView.findViewById(R.id.referral_redeem_button);
        promoCodeInput = rootView.findViewById(R.id.redeem_promotion_code);
        scrollContainer = rootView.findViewById(R.id.container_referral_page);
        noNetworkContainer = rootView.findViewById(R.id.empty_state_no_network_container);
        errorContainer = rootView.findViewById(R.id.empty_state_error_container);
        progressBar = rootView.findViewById(R.id.progress_bar);

        enterCodeContainer = rootView.findViewById(R.id.enter_referral_code_container);
        explanation1 = rootView.findViewById(R.id.explanation1);
        explanation2 = rootView.findViewById(R.id.explanation2);
        explanation3 = rootView.findViewById(R.id.explanation3);
        leaderboardLayout = rootView.findViewById(R.id.leaderboard_ll);
        referralImageLayout = rootView.findViewById(R.id.referral_image_ll);
        termsText = rootView.findViewById(R.id.terms_conditions_tv);
        plusIcon = rootView.findViewById(R.id.plus_iv);
        tncLayout = rootView.findViewById(R.id.tnc_ll);
        referralBgImage = rootView.findViewById(R.id.referral_bg_iv);
        leaderboardImage = rootView.findViewById(R.id.leaderboard_iv);
        referralCodeCard = rootView.findViewById(R.id.referral_code_card);
        whatsappShare = rootView.findViewById(R.id.whatsapp_share);
        fbShare = rootView.findViewById(R.id.fb_share);
        messengerShare = rootView.findViewById(R.id.messenger_share);
        moreShare = rootView.findViewById(R.id.more_share);

        setClickListeners();

        // Only creates a presenter when none exists, so one passed in through start is kept, along
        // with its state.
        if (presenter == null) {
            presenter = new ReferralPresenterImpl(
                    this,
                    new ReferralDataSource(getActivity()),
                    new ContextHolder(getContext())
            );
        }

        // Set activity title
        if(com.dornerio.tbapp.libs.AppUtils.isCalveDexPackage(context.getApplicationContext().getPackageName())) {
            ((BaseActivity) getActivity()).setToolBarTitle(getString(com.dornerio.tbapp.resource_module.R.string.skill_refer) ,"");
        } else {
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getString(com.dornerio.tbapp.resource_module.R.string.referral_title));
        }
        // Both calls need the bound views; observeViewModel also needs the presenter created just
        // above.
        sizeBanners();
        observeViewModel();

        shareHelper = new ShareHelper(getActivity());

        verifyPhoneText = rootView.findViewById(R.id.verify_phone_text);

        // The page starts with only the main content visible; the no-network, error and progress
        // views are hidden until something shows them.
        noNetworkContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // Needs verifyPhoneText, which is bound just above, and reads the state from the
        // presenter.
        setPhoneVerificationText(presenter.getPhoneVerificationState());

        if (!pageTracked) {
            trackPageVisit();
        }

        return rootView;
    }

    /**
     * After this, context is null; the phone label then renders empty, and the presenter is told
     * it is no longer attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;

        if (presenter != null) {
            presenter.setAttached(false);
        }
    }

    /**
     * Earnings opens the referrals activity and terms opens a dialog. The item is then always
     * passed to the superclass, whatever its id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == com.dornerio.tbapp.ui.R.id.action_earnings) {
            startActivity(new Intent(getActivity(), ReferralsActivity.class));
        } else if (id == com.dornerio.tbapp.ui.R.id.action_tnc) {
            AppUtils.showTermsDialog(getContext());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Records the screen view and refreshes the three explanation texts from remote config each
     * time the page resumes, so config changes show without recreating the view.
     */
    @Override
    public void onResume() {
        super.onResume();

        AnalyticsRouter.trackScreen(new PassEventInfo("Referral"), getActivity());
        if (getActivity() != null) {
            remoteConfig = AppRemoteConfig.getInstance();
            explanation1.setText(remoteConfig.getReferralHowitworks1());
            explanation2.setText(remoteConfig.getReferralHowitworks2());
            if(com.dornerio.tbapp.libs.AppUtils.isCalveDexPackage(context.getApplicationContext().getPackageName())) {
                explanation3.setText(remoteConfig.getReferralHowitworks3Skill());
            } else {
                explanation3.setText(remoteConfig.getReferralHowitworks3());}
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops the presenter whenever the fragment leaves the foreground; onCreateView does not
     * restart it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * An empty input shows the incorrect-code toast without calling the presenter. Otherwise the
     * raw text goes to the presenter along with the redeem button.
     */
    public void redeemPromoCode() {
        if (promoCodeInput.getText().toString().length() > 0) {
            presenter.redeemCode(promoCodeInput.getText().toString(), redeemButton);
        } else {
            String msg = getResources().getString(com.dornerio.tbapp.resource_module.R.string.error_incorrect_referral_code);
            AppUtils.showShortToast(getActivity(), msg);
        }
    }

    /**
     * ReferralView entry point that replaces the presenter and starts it at once; since
     * onCreateView keeps an existing presenter, this one survives view creation.
     */
    @Override
    public void start(ReferralPresenter referralPresenter) {
        this.presenter = referralPresenter;
        referralPresenter.start();
    }

    /**
     * Builds the phone status line for states 0, 1 and 2, making one label inside it clickable so
     * it opens the verification dialog. States 1 and 2 replace the {phone_number} placeholder with
     * "+" and the saved mobile number, or remove it when none is saved. Any other state leaves the
     * text null, and a detached fragment gets an empty string. LinkMovementMethod makes the span
     * respond to taps, and the transparent highlight hides the tap colour.
     */
    public void setPhoneVerificationText(int phoneState) {
        ClickableSpan warningClick = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showPhoneVerification();
            }
        };

        ClickableSpan normalClick = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showPhoneVerification();
            }
        };

        SpannableString spanString = null;

        if (context != null) {
            String worldChange = "";
            switch (phoneState) {
                case 0:
                    worldChange = getString(com.dornerio.tbapp.resource_module.R.string.phone_number_not_present);
                    spanString = new SpannableString(worldChange);
                    // The span covers the first occurrence of the label; it is applied only when
                    // the computed end still fits within the text.
                    int firstSpanIndex = worldChange.indexOf("Register Now");
                    int firstSpanEnd = firstSpanIndex + "Register Now".length();
                    if (worldChange.length() >= firstSpanEnd)
                        spanString.setSpan(warningClick, firstSpanIndex, firstSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 1:
                    worldChange = getString(com.dornerio.tbapp.resource_module.R.string.phone_number_not_verified);
                    // The string resource is expected to contain the literal {phone_number}
                    // placeholder; if it does not, replace leaves the text unchanged.
                    if (!TextUtils.isEmpty(AppPrefs.getMobile())) {
                        worldChange = worldChange.replace("{phone_number}", "+" + AppPrefs.getMobile());
                    } else {
                        worldChange = worldChange.replace("{phone_number}", "");
                    }
                    spanString = new SpannableString(worldChange);
                    int startIndex = worldChange.indexOf(getString(com.dornerio.tbapp.resource_module.R.string.verify_or_change));
                    int endIndex = startIndex + getString(com.dornerio.tbapp.resource_module.R.string.verify_or_change).length();
                    if (worldChange.length() >= endIndex)
                        spanString.setSpan(warningClick, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 2:
                    worldChange = getString(com.dornerio.tbapp.resource_module.R.string.phone_number_verified);
                    if (!TextUtils.isEmpty(AppPrefs.getMobile())) {
                        worldChange = worldChange.replace("{phone_number}", "+" + AppPrefs.getMobile());
                    } else {
                        worldChange = worldChange.replace("{phone_number}", "");
                    }
                    spanString = new SpannableString(worldChange);
                    startIndex = worldChange.indexOf(getString(com.dornerio.tbapp.resource_module.R.string.change));
                    endIndex = startIndex + getString(com.dornerio.tbapp.resource_module.R.string.change).length();
                    if (worldChange.length() >= endIndex)
                        spanString.setSpan(normalClick, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
        } else {
            spanString = new SpannableString("");
        }

        verifyPhoneText.setText(spanString);
        verifyPhoneText.setMovementMethod(LinkMovementMethod.getInstance());
        verifyPhoneText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Picks the store link by the same package check used for the title, then appends the
     * on-screen code so it ends up as the value of the link's trailing referrer parameter.
     */
    public void shareReferralLink() {
        String link = com.dornerio.tbapp.libs.AppUtils.isCalveDexPackage(context.getApplicationContext().getPackageName()) ? "https://play.google.com/store/apps/details?id=org.example.secondapp&referrer=testbook_id%3D" : APP_PLAY_STORE_LINK;
        shareHelper.shareLink(getActivity(), getReferralMessage(), link + referralCodeText.getText().toString());
    }

    public void shareWhatsApp() {
        shareHelper.shareWhatsApp(getReferralMessage());
    }

    public void shareFacebook() {
        shareHelper.shareFacebook(getReferralMessage());
    }

    /**
     * Passes the status last stored by onPhoneStatusChanged, which stays 0 if that callback has
     * not run yet.
     */
    public void shareMore() {
        shareHelper.shareMore(getReferralMessage(), rankValue, "");
    }
}

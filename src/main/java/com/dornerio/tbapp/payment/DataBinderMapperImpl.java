/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, and
 * maps a root-view tag back to its layout. A lookup first turns the framework's R.layout id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the
 * root view's tag against one expected string and builds the matching binding. Layouts this module
 * does not know return null, and collectDependencies lists other mappers a caller can try in that
 * case. The local-number constants, the id table, the switch and the tag map in
 * InnerLayoutIdLookup must all list the same 69 layouts, so adding a layout means editing all
 * four.
 */
package com.dornerio.tbapp.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import payment.databinding.AtmCardBinding;
import payment.databinding.CardFormBinding;
import payment.databinding.ComposeHostBinding;
import payment.databinding.ConcernBindingImpl;
import payment.databinding.ContainerBinding;
import payment.databinding.ContestRulesBinding;
import payment.databinding.CouponBindingImpl;
import payment.databinding.CouponRedeemBinding;
import payment.databinding.CourseFlagBinding;
import payment.databinding.DescriptionBinding;
import payment.databinding.DraveToBottomsheetBindingImpl;
import payment.databinding.EmiHowItWorksBinding;
import payment.databinding.EmiHowItWorksBindingImpl;
import payment.databinding.EmiPlanBindingImpl;
import payment.databinding.EmptyTransactionBinding;
import payment.databinding.FeedbackRatingBinding;
import payment.databinding.FlashOfferBinding;
import payment.databinding.FragmentHostBinding;
import payment.databinding.FrameBinding2;
import payment.databinding.ItemInfoBinding;
import payment.databinding.KnowMoreBindingImpl;
import payment.databinding.MoreOptionsBinding;
import payment.databinding.OfferBannerBindingImpl;
import payment.databinding.OfferClaimBindingImpl;
import payment.databinding.OrderDetailsBinding2;
import payment.databinding.OrderDetailsBindingImpl;
import payment.databinding.OrderSummaryBinding;
import payment.databinding.PassBindingImpl;
import databinding.PassBottomSheetHeaderBinding;
import payment.databinding.PassCardBinding;
import payment.databinding.PassDetailsBinding;
import payment.databinding.PayInPartBindingImpl;
import payment.databinding.PayInPartsOptionBinding;
import payment.databinding.PayInPartsOptionBindingImpl;
import payment.databinding.PaymentCheckoutBinding;
import payment.databinding.PaymentErrorBindingImpl;
import databinding.PaymentInfoPopupBinding;
import payment.databinding.PaymentErrorBindingImpl2;
import payment.databinding.PaymentLoadingBinding;
import databinding.PaymentPartnerMediumItemBinding;
import databinding.PaymentPartnerShareMediumItemBinding;
import databinding.PaymentPartnerShareVerticalItemBinding;
import databinding.PaymentPartnerThumbItemBinding;
import databinding.PaymentPartnerThumbMoreItemBinding;
import databinding.PaymentPartnerVerticalItemBinding;
import databinding.PaymentPartnerVerticalMoreItemBinding;
import databinding.PaymentRetryCouponBottomSheetBinding;
import databinding.PaymentRetryWithCouponBottomSheetBinding;
import payment.databinding.PaymentStatusBinding;
import payment.databinding.PaymentSuccessBinding;
import payment.databinding.PlanPricingBinding;
import payment.databinding.PostEnrollmentBindingImpl;
import payment.databinding.PricingAndEmiBinding;
import payment.databinding.ProductItemBindingImpl;
import databinding.ReferAndEarnPostPaymentBinding;
import payment.databinding.ReferEarnBinding;
import payment.databinding.ReferralEarnBinding;
import payment.databinding.ReferralEarnItemBinding;
import payment.databinding.StartLearningBindingImpl;
import payment.databinding.TermsBinding;
import payment.databinding.TermsBindingImpl;
import payment.databinding.TermsDialogBinding;
import payment.databinding.TestPassCardBindingImpl;
import payment.databinding.TestPassStartsBinding;
import payment.databinding.TickRulesBinding;
import payment.databinding.TransactionDetailContainerBinding;
import payment.databinding.TransactionsBinding;
import payment.databinding.WebViewBinding;
import payment.databinding.WelcomeTitleBindingImpl;

/**
 * The only state is the two static tables. Both are filled once during class initialization and
 * only read afterwards, so every instance answers lookups the same way and one instance can serve
 * any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 69 with no gaps. Starting at 1 is required, not cosmetic:
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads a result of 0 as "not
   * one of this module's layouts". A constant set to 0 would make its layout look unknown.
   */
  private static final int LAYOUT_ACTIVEUSERPASSLAYOUTPAYMENT = 1;

  private static final int LAYOUT_ACTIVITYALLPAYMENTS = 2;

  private static final int LAYOUT_ACTIVITYEMIDEEPLINK = 3;

  private static final int LAYOUT_ACTIVITYORDERSUMMARY = 4;

  private static final int LAYOUT_ACTIVITYPAYMENTSWEBVIEW = 5;

  private static final int LAYOUT_ALERTMAXIMUMLIMITREACHEDTEST = 6;

  private static final int LAYOUT_CONTESTRULELAYOUT = 7;

  private static final int LAYOUT_DEEPLINKPAYMENTDIALOG = 8;

  private static final int LAYOUT_DILAOGCOUPONCODE = 9;

  private static final int LAYOUT_DYNAMICCOUPONBOTTOMSHEET = 10;

  private static final int LAYOUT_DYNAMICCOUPONCOMMONITEM = 11;

  private static final int LAYOUT_DYNAMICCOUPONITEM = 12;

  private static final int LAYOUT_EMIHOWITWORKS = 13;

  private static final int LAYOUT_EMIOPTIONSBOTTOMSHEET = 14;

  private static final int LAYOUT_EXTRAPAYMENTPARTNERITEM = 15;

  private static final int LAYOUT_FRAGMENTALLPAYMENT = 16;

  private static final int LAYOUT_FRAGMENTEMIDEEPLINK = 17;

  private static final int LAYOUT_FRAGMENTNEWCARD = 18;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 19;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITION = 20;

  private static final int LAYOUT_INCLUDECOUPONLAYOUT = 21;

  private static final int LAYOUT_INCLUDEREFERYOURFRIENDPOSTPAYMENT = 22;

  private static final int LAYOUT_INCLUDETESTPASSOFFERTIMERLAYOUT = 23;

  private static final int LAYOUT_INCLUDETESTPASSSTARTSFROMCARD = 24;

  private static final int LAYOUT_INSTALMENTLAYOUT = 25;

  private static final int LAYOUT_ITEMORDERCONCERN = 26;

  private static final int LAYOUT_ITEMORDERPRODUCT = 27;

  private static final int LAYOUT_ITEMORDERSUMMARY = 28;

  private static final int LAYOUT_ITEMPOSTPASSPROPURCHASEBENEFITS = 29;

  private static final int LAYOUT_ITEMPOSTPAYMENTANNIMATION = 30;

  private static final int LAYOUT_ITEMPOSTPAYMENTPASSTITLE = 31;

  private static final int LAYOUT_ITEMPOSTPAYMENTREFERRALPASSSCREENTITLE = 32;

  private static final int LAYOUT_ITEMPOSTPAYMENTREFERRALSELECTSCREENTITLE = 33;

  private static final int LAYOUT_ITEMPOSTPAYMENTREFERRALTERMSANDCONDITIONS = 34;

  private static final int LAYOUT_ITEMPOSTPAYMENTSELECTCOURSEDETAILS = 35;

  private static final int LAYOUT_ITEMPOSTPAYMENTSELECTCOURSEDETAILSCTA = 36;

  private static final int LAYOUT_ITEMPOSTPAYMENTSELECTTITLE = 37;

  private static final int LAYOUT_ITEMPOSTPAYMENTSTARTLEARNING = 38;

  private static final int LAYOUT_ITEMTERMSANDCONDITIONDETAILS = 39;

  private static final int LAYOUT_ITEMTRANSACTIONDETAIL = 40;

  private static final int LAYOUT_LAYOUTATMCARD = 41;

  private static final int LAYOUT_LAYOUTPASSPROPURCHASED = 42;

  private static final int LAYOUT_MOREPAYMENTPARTNERSHEET = 43;

  private static final int LAYOUT_NEWTRANSACTIONFRAGMENT = 44;

  private static final int LAYOUT_NEWTRANSACTIONITEM = 45;

  private static final int LAYOUT_NOTRANSACTIONSCARD = 46;

  private static final int LAYOUT_PASSPROMOTIONKNOWMOREFRAGMENT = 47;

  /**
   * This layout is separate from LAYOUT_PAYINPARTSITEM (50). Number 48 resolves to
   * PayInPartsOptionBinding and number 50 to PayInPartsOptionBindingImpl, so the two numbers must
   * not be swapped in the switch.
   */
  private static final int LAYOUT_PAYIN4PARTSITEM = 48;

  private static final int LAYOUT_PAYINPARTSBOTTOMSHEET = 49;

  private static final int LAYOUT_PAYINPARTSITEM = 50;

  private static final int LAYOUT_PAYMENTERRORBOTTOMSHEET = 51;

  private static final int LAYOUT_PAYMENTINFOPOPUP = 52;

  private static final int LAYOUT_PAYMENTLINKSHAREBOTTOMSHEET = 53;

  private static final int LAYOUT_PAYMENTLOADINGDIALOG = 54;

  /**
   * Numbered 55, ahead of the payment_partner_* layouts, because its layout name sorts exactly as
   * written. Any order works as long as each number is unique, positive and matched by one case in
   * the switch.
   */
  private static final int LAYOUT_PAYMENTPARTERSHAREPAYMENTMEDIUMITEM = 55;

  private static final int LAYOUT_PAYMENTPARTNERMEDIUMITEM = 56;

  private static final int LAYOUT_PAYMENTPARTNERSHAREVERTICALITEM = 57;

  private static final int LAYOUT_PAYMENTPARTNERTHUMBITEM = 58;

  private static final int LAYOUT_PAYMENTPARTNERTHUMBMOREITEM = 59;

  private static final int LAYOUT_PAYMENTPARTNERVERTICALITEM = 60;

  private static final int LAYOUT_PAYMENTPARTNERVERTICALMOREITEM = 61;

  private static final int LAYOUT_PAYMENTRETRYCOUPONBOTTOMSHEET = 62;

  private static final int LAYOUT_PAYMENTRETRYWITHCOUPONBOTTOMSHEET = 63;

  private static final int LAYOUT_POSTENROLLMENT = 64;

  private static final int LAYOUT_PRICINGANDEMI = 65;

  private static final int LAYOUT_REFERFRAGMENTANDEARNPOSTPAYMENT = 66;

  private static final int LAYOUT_TBPASSBOTTOMSHEETITEMCARDNEW = 67;

  private static final int LAYOUT_TBPASSBOTTOMSHEETITEMHEADER = 68;

  /**
   * 69 is both the highest local number and the count of layouts, and the capacity given to each
   * lookup table uses the same figure. A new layout needs number 70 plus a matching entry in each
   * table and a new case.
   */
  private static final int LAYOUT_TESTPASSSTARTSFROMITEM = 69;

  /**
   * Keyed by R.layout id, with the local number as the value. SparseIntArray stores both as
   * primitive ints without boxing, and an initial capacity of 69 holds all 69 entries without the
   * backing arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. SparseIntArray.put replaces an existing key, so if two lines here used the
    // same R.layout id, the earlier local number would become unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_user_pass_layout_payment, LAYOUT_ACTIVEUSERPASSLAYOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_payments, LAYOUT_ACTIVITYALLPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emi_deeplink, LAYOUT_ACTIVITYEMIDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_summary, LAYOUT_ACTIVITYORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payments_web_view, LAYOUT_ACTIVITYPAYMENTSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_maximum_limit_reached_test, LAYOUT_ALERTMAXIMUMLIMITREACHEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contest_rule_layout, LAYOUT_CONTESTRULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deeplink_payment_dialog, LAYOUT_DEEPLINKPAYMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilaog_coupon_code, LAYOUT_DILAOGCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_coupon_bottomsheet, LAYOUT_DYNAMICCOUPONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_coupon_common_item, LAYOUT_DYNAMICCOUPONCOMMONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_coupon_item, LAYOUT_DYNAMICCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_how_it_works, LAYOUT_EMIHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_options_bottomsheet, LAYOUT_EMIOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_payment_partner_item, LAYOUT_EXTRAPAYMENTPARTNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_payment, LAYOUT_FRAGMENTALLPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emi_deeplink, LAYOUT_FRAGMENTEMIDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_card, LAYOUT_FRAGMENTNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_summary, LAYOUT_FRAGMENTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_condition, LAYOUT_FRAGMENTTERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_coupon_layout, LAYOUT_INCLUDECOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_refer_your_friend_post_payment, LAYOUT_INCLUDEREFERYOURFRIENDPOSTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_test_pass_offer_timer_layout, LAYOUT_INCLUDETESTPASSOFFERTIMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_test_pass_starts_from_card, LAYOUT_INCLUDETESTPASSSTARTSFROMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.instalment_layout, LAYOUT_INSTALMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_concern, LAYOUT_ITEMORDERCONCERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_summary, LAYOUT_ITEMORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_pass_pro_purchase_benefits, LAYOUT_ITEMPOSTPASSPROPURCHASEBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_annimation, LAYOUT_ITEMPOSTPAYMENTANNIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_pass_title, LAYOUT_ITEMPOSTPAYMENTPASSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_referral_pass_screen_title, LAYOUT_ITEMPOSTPAYMENTREFERRALPASSSCREENTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_referral_select_screen_title, LAYOUT_ITEMPOSTPAYMENTREFERRALSELECTSCREENTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_referral_terms_and_conditions, LAYOUT_ITEMPOSTPAYMENTREFERRALTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_select_course_details, LAYOUT_ITEMPOSTPAYMENTSELECTCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_select_course_details_cta, LAYOUT_ITEMPOSTPAYMENTSELECTCOURSEDETAILSCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_select_title, LAYOUT_ITEMPOSTPAYMENTSELECTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_payment_start_learning, LAYOUT_ITEMPOSTPAYMENTSTARTLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_terms_and_condition_details, LAYOUT_ITEMTERMSANDCONDITIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail, LAYOUT_ITEMTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_atm_card, LAYOUT_LAYOUTATMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pass_pro_purchased, LAYOUT_LAYOUTPASSPROPURCHASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_payment_partner_sheet, LAYOUT_MOREPAYMENTPARTNERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_transaction_fragment, LAYOUT_NEWTRANSACTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_transaction_item, LAYOUT_NEWTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_transactions_card, LAYOUT_NOTRANSACTIONSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_promotion_know_more_fragment, LAYOUT_PASSPROMOTIONKNOWMOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_in_4parts_item, LAYOUT_PAYIN4PARTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_in_parts_bottomsheet, LAYOUT_PAYINPARTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_in_parts_item, LAYOUT_PAYINPARTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_error_bottom_sheet, LAYOUT_PAYMENTERRORBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_info_popup, LAYOUT_PAYMENTINFOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_link_share_bottom_sheet, LAYOUT_PAYMENTLINKSHAREBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_loading_dialog, LAYOUT_PAYMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_parter_share_payment_medium_item, LAYOUT_PAYMENTPARTERSHAREPAYMENTMEDIUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_partner_medium_item, LAYOUT_PAYMENTPARTNERMEDIUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_partner_share_vertical_item, LAYOUT_PAYMENTPARTNERSHAREVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_partner_thumb_item, LAYOUT_PAYMENTPARTNERTHUMBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_partner_thumb_more_item, LAYOUT_PAYMENTPARTNERTHUMBMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_partner_vertical_item, LAYOUT_PAYMENTPARTNERVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_partner_vertical_more_item, LAYOUT_PAYMENTPARTNERVERTICALMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_retry_coupon_bottom_sheet, LAYOUT_PAYMENTRETRYCOUPONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_retry_with_coupon_bottomsheet, LAYOUT_PAYMENTRETRYWITHCOUPONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_enrollment, LAYOUT_POSTENROLLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pricing_and_emi, LAYOUT_PRICINGANDEMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refer_fragment_and_earn_post_payment, LAYOUT_REFERFRAGMENTANDEARNPOSTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_pass_bottomsheet_item_card_new, LAYOUT_TBPASSBOTTOMSHEETITEMCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_pass_bottomsheet_item_header, LAYOUT_TBPASSBOTTOMSHEETITEMHEADER);
    // Last entry. After this block the table holds 69 keys, and nothing in the class writes to it
    // again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_pass_starts_from_item, LAYOUT_TESTPASSSTARTSFROMITEM);
  }

  /**
   * Lists the other mappers to consult for layouts and binding ids this mapper answers with null
   * or 0. The list holds the library's base-adapters mapper and the referral, repo and ui mappers
   * of this app. A new list is returned on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never regrows. Adding a
    // dependency means adding a line here, and the capacity can be raised to match.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call constructs a new instance of every listed mapper. Nothing here caches them, so
    // repeated calls return distinct objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout with a single root view. Example: for R.layout.contest_rule_layout the table
   * gives 7. A root tag of "layout/contest_rule_layout_0" then builds a TickRulesBinding over the
   * view, any other non-null tag throws IllegalArgumentException, and a null tag throws
   * RuntimeException. A layout id missing from the table gives 0, and the method returns null
   * without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not in the table, including 0 or a layout from another module, comes back as 0. That
    // value is the only signal used to decide whether this mapper handles the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because of this guard, the tag checks and exceptions below apply only to this module's
    // layouts. A view from any other layout gets null even when it has no tag, which leaves the
    // layout for another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. Each case compares it with String.equals, so a tag that
      // is not a String never matches and reaches that case's throw. The exception message shows
      // the tag through string concatenation, which calls its toString.
      final Object tag = view.getTag();
      // The missing tag is reported once, before the switch. This lets every case below assume a
      // non-null tag, and it means a known layout whose root was never tagged fails here, not with
      // the invalid-tag message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: one exact tag string, one binding constructor, and
      // otherwise an IllegalArgumentException naming the layout and the tag received. Each branch
      // either returns or throws, so no case falls into the next. Every number the table can
      // produce (1 to 69) has a case here, so for a known layout the switch always returns or
      // throws.
      switch(localizedLayoutId) {
        // The binding class names do not follow the layout names. Here
        // active_user_pass_layout_payment builds PassBindingImpl, for example. When changing a
        // layout's binding, read the class from its case rather than deriving it from the layout
        // name.
        case  LAYOUT_ACTIVEUSERPASSLAYOUTPAYMENT: {
          if ("layout/active_user_pass_layout_payment_0".equals(tag)) {
            return new PassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for active_user_pass_layout_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLPAYMENTS: {
          if ("layout/activity_all_payments_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMIDEEPLINK: {
          if ("layout/activity_emi_deeplink_0".equals(tag)) {
            return new FragmentHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emi_deeplink is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSUMMARY: {
          if ("layout/activity_order_summary_0".equals(tag)) {
            return new FrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTSWEBVIEW: {
          if ("layout/activity_payments_web_view_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payments_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTMAXIMUMLIMITREACHEDTEST: {
          if ("layout/alert_maximum_limit_reached_test_0".equals(tag)) {
            return new CourseFlagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_maximum_limit_reached_test is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTESTRULELAYOUT: {
          if ("layout/contest_rule_layout_0".equals(tag)) {
            return new TickRulesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contest_rule_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEEPLINKPAYMENTDIALOG: {
          if ("layout/deeplink_payment_dialog_0".equals(tag)) {
            return new PaymentStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for deeplink_payment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DILAOGCOUPONCODE: {
          if ("layout/dilaog_coupon_code_0".equals(tag)) {
            return new CouponRedeemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dilaog_coupon_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICCOUPONBOTTOMSHEET: {
          if ("layout/dynamic_coupon_bottomsheet_0".equals(tag)) {
            return new DraveToBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_coupon_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICCOUPONCOMMONITEM: {
          if ("layout/dynamic_coupon_common_item_0".equals(tag)) {
            return new CouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_coupon_common_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICCOUPONITEM: {
          if ("layout/dynamic_coupon_item_0".equals(tag)) {
            return new OfferBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_coupon_item is invalid. Received: " + tag);
        }
        // emi_how_it_works builds EmiHowItWorksBinding, while pay_in_parts_bottomsheet further
        // down builds EmiHowItWorksBindingImpl. The two class names differ only by the Impl
        // suffix, so an edit to one case must not pick up the other class.
        case  LAYOUT_EMIHOWITWORKS: {
          if ("layout/emi_how_it_works_0".equals(tag)) {
            return new EmiHowItWorksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for emi_how_it_works is invalid. Received: " + tag);
        }
        case  LAYOUT_EMIOPTIONSBOTTOMSHEET: {
          if ("layout/emi_options_bottomsheet_0".equals(tag)) {
            return new EmiPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emi_options_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTRAPAYMENTPARTNERITEM: {
          if ("layout/extra_payment_partner_item_0".equals(tag)) {
            return new ItemInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for extra_payment_partner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLPAYMENT: {
          if ("layout/fragment_all_payment_0".equals(tag)) {
            return new PaymentCheckoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMIDEEPLINK: {
          if ("layout/fragment_emi_deeplink_0".equals(tag)) {
            return new PlanPricingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emi_deeplink is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCARD: {
          if ("layout/fragment_new_card_0".equals(tag)) {
            return new AtmCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSUMMARY: {
          if ("layout/fragment_order_summary_0".equals(tag)) {
            return new OrderSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITION: {
          if ("layout/fragment_terms_and_condition_0".equals(tag)) {
            return new TermsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOUPONLAYOUT: {
          if ("layout/include_coupon_layout_0".equals(tag)) {
            return new FlashOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREFERYOURFRIENDPOSTPAYMENT: {
          if ("layout/include_refer_your_friend_post_payment_0".equals(tag)) {
            return new ReferEarnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_refer_your_friend_post_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETESTPASSOFFERTIMERLAYOUT: {
          if ("layout/include_test_pass_offer_timer_layout_0".equals(tag)) {
            return new OfferClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_test_pass_offer_timer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETESTPASSSTARTSFROMCARD: {
          if ("layout/include_test_pass_starts_from_card_0".equals(tag)) {
            return new TestPassCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_test_pass_starts_from_card is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTALMENTLAYOUT: {
          if ("layout/instalment_layout_0".equals(tag)) {
            return new PayInPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instalment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCONCERN: {
          if ("layout/item_order_concern_0".equals(tag)) {
            return new ConcernBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_concern is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPRODUCT: {
          if ("layout/item_order_product_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSUMMARY: {
          if ("layout/item_order_summary_0".equals(tag)) {
            return new TransactionDetailContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPASSPROPURCHASEBENEFITS: {
          if ("layout/item_post_pass_pro_purchase_benefits_0".equals(tag)) {
            return new ComposeHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_pass_pro_purchase_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPAYMENTANNIMATION: {
          if ("layout/item_post_payment_annimation_0".equals(tag)) {
            return new PaymentSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_annimation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPAYMENTPASSTITLE: {
          if ("layout/item_post_payment_pass_title_0".equals(tag)) {
            return new PassDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_pass_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPAYMENTREFERRALPASSSCREENTITLE: {
          if ("layout/item_post_payment_referral_pass_screen_title_0".equals(tag)) {
            return new ReferralEarnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_referral_pass_screen_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPAYMENTREFERRALSELECTSCREENTITLE: {
          if ("layout/item_post_payment_referral_select_screen_title_0".equals(tag)) {
            return new ReferralEarnItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_referral_select_screen_title is invalid. Received: " + tag);
        }
        // item_post_payment_referral_terms_and_conditions builds TermsBinding.
        // item_terms_and_condition_details, a few cases below, builds TermsBindingImpl. These are
        // two layouts with two distinct binding classes.
        case  LAYOUT_ITEMPOSTPAYMENTREFERRALTERMSANDCONDITIONS: {
          if ("layout/item_post_payment_referral_terms_and_conditions_0".equals(tag)) {
            return new TermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_referral_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPAYMENTSELECTCOURSEDETAILS: {
          if ("layout/item_post_payment_select_course_details_0".equals(tag)) {
            return new DescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_select_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPAYMENTSELECTCOURSEDETAILSCTA: {
          if ("layout/item_post_payment_select_course_details_cta_0".equals(tag)) {
            return new KnowMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_select_course_details_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPAYMENTSELECTTITLE: {
          if ("layout/item_post_payment_select_title_0".equals(tag)) {
            return new WelcomeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_select_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTPAYMENTSTARTLEARNING: {
          if ("layout/item_post_payment_start_learning_0".equals(tag)) {
            return new StartLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_payment_start_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTERMSANDCONDITIONDETAILS: {
          if ("layout/item_terms_and_condition_details_0".equals(tag)) {
            return new TermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terms_and_condition_details is invalid. Received: " + tag);
        }
        // item_transaction_detail builds OrderDetailsBindingImpl. The later new_transaction_item
        // case builds OrderDetailsBinding2, a separate class imported from the same package.
        case  LAYOUT_ITEMTRANSACTIONDETAIL: {
          if ("layout/item_transaction_detail_0".equals(tag)) {
            return new OrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTATMCARD: {
          if ("layout/layout_atm_card_0".equals(tag)) {
            return new CardFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_atm_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSPROPURCHASED: {
          if ("layout/layout_pass_pro_purchased_0".equals(tag)) {
            return new FeedbackRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pass_pro_purchased is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREPAYMENTPARTNERSHEET: {
          if ("layout/more_payment_partner_sheet_0".equals(tag)) {
            return new MoreOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_payment_partner_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWTRANSACTIONFRAGMENT: {
          if ("layout/new_transaction_fragment_0".equals(tag)) {
            return new TransactionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_transaction_fragment is invalid. Received: " + tag);
        }
        // Paired with the item_transaction_detail case above. The two layouts have distinct tags,
        // so a view tagged for one always throws when passed under the other's layout id.
        case  LAYOUT_NEWTRANSACTIONITEM: {
          if ("layout/new_transaction_item_0".equals(tag)) {
            return new OrderDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for new_transaction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTRANSACTIONSCARD: {
          if ("layout/no_transactions_card_0".equals(tag)) {
            return new EmptyTransactionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for no_transactions_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSPROMOTIONKNOWMOREFRAGMENT: {
          if ("layout/pass_promotion_know_more_fragment_0".equals(tag)) {
            return new ContestRulesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_promotion_know_more_fragment is invalid. Received: " + tag);
        }
        // pay_in_4parts_item uses PayInPartsOptionBinding and pay_in_parts_item uses
        // PayInPartsOptionBindingImpl. The "4" in the tag string must match exactly, because
        // equals compares every character.
        case  LAYOUT_PAYIN4PARTSITEM: {
          if ("layout/pay_in_4parts_item_0".equals(tag)) {
            return new PayInPartsOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_in_4parts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYINPARTSBOTTOMSHEET: {
          if ("layout/pay_in_parts_bottomsheet_0".equals(tag)) {
            return new EmiHowItWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_in_parts_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYINPARTSITEM: {
          if ("layout/pay_in_parts_item_0".equals(tag)) {
            return new PayInPartsOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_in_parts_item is invalid. Received: " + tag);
        }
        // payment_error_bottom_sheet builds PaymentErrorBindingImpl2. The
        // payment_link_share_bottom_sheet case below builds PaymentErrorBindingImpl. Keep each
        // class with its own layout when editing either case.
        case  LAYOUT_PAYMENTERRORBOTTOMSHEET: {
          if ("layout/payment_error_bottom_sheet_0".equals(tag)) {
            return new PaymentErrorBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_error_bottom_sheet is invalid. Received: " + tag);
        }
        // PaymentInfoPopupBinding, like the payment partner, retry-coupon and refer-and-earn
        // bindings further down, is imported from the databinding package rather than
        // payment.databinding. Moving one of these classes means updating its import, not this
        // case.
        case  LAYOUT_PAYMENTINFOPOPUP: {
          if ("layout/payment_info_popup_0".equals(tag)) {
            return new PaymentInfoPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_info_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTLINKSHAREBOTTOMSHEET: {
          if ("layout/payment_link_share_bottom_sheet_0".equals(tag)) {
            return new PaymentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_link_share_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTLOADINGDIALOG: {
          if ("layout/payment_loading_dialog_0".equals(tag)) {
            return new PaymentLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPARTERSHAREPAYMENTMEDIUMITEM: {
          if ("layout/payment_parter_share_payment_medium_item_0".equals(tag)) {
            return new PaymentPartnerShareMediumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_parter_share_payment_medium_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPARTNERMEDIUMITEM: {
          if ("layout/payment_partner_medium_item_0".equals(tag)) {
            // CollectUpiBinding has no import above, so it is written with its full package name.
            // The payment_partner_medium_item layout resolves to this class, not to the imported
            // PaymentPartnerMediumItemBinding.
            return new payment.databinding.CollectUpiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_partner_medium_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPARTNERSHAREVERTICALITEM: {
          if ("layout/payment_partner_share_vertical_item_0".equals(tag)) {
            return new PaymentPartnerShareVerticalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_partner_share_vertical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPARTNERTHUMBITEM: {
          if ("layout/payment_partner_thumb_item_0".equals(tag)) {
            return new PaymentPartnerThumbItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_partner_thumb_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPARTNERTHUMBMOREITEM: {
          if ("layout/payment_partner_thumb_more_item_0".equals(tag)) {
            return new PaymentPartnerThumbMoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_partner_thumb_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPARTNERVERTICALITEM: {
          if ("layout/payment_partner_vertical_item_0".equals(tag)) {
            return new PaymentPartnerVerticalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_partner_vertical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPARTNERVERTICALMOREITEM: {
          if ("layout/payment_partner_vertical_more_item_0".equals(tag)) {
            return new PaymentPartnerVerticalMoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_partner_vertical_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTRETRYCOUPONBOTTOMSHEET: {
          if ("layout/payment_retry_coupon_bottom_sheet_0".equals(tag)) {
            return new PaymentRetryCouponBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_retry_coupon_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTRETRYWITHCOUPONBOTTOMSHEET: {
          if ("layout/payment_retry_with_coupon_bottomsheet_0".equals(tag)) {
            return new PaymentRetryWithCouponBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_retry_with_coupon_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTENROLLMENT: {
          if ("layout/post_enrollment_0".equals(tag)) {
            return new PostEnrollmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_enrollment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICINGANDEMI: {
          if ("layout/pricing_and_emi_0".equals(tag)) {
            return new PricingAndEmiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pricing_and_emi is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERFRAGMENTANDEARNPOSTPAYMENT: {
          if ("layout/refer_fragment_and_earn_post_payment_0".equals(tag)) {
            return new ReferAndEarnPostPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for refer_fragment_and_earn_post_payment is invalid. Received: " + tag);
        }
        // The two tb_pass_bottomsheet layouts, numbers 67 and 68, build PassCardBinding and
        // ActiveUserPassBinding. Both tags end in "_0", like every other tag checked in this
        // switch.
        case  LAYOUT_TBPASSBOTTOMSHEETITEMCARDNEW: {
          if ("layout/tb_pass_bottomsheet_item_card_new_0".equals(tag)) {
            return new PassCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_pass_bottomsheet_item_card_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TBPASSBOTTOMSHEETITEMHEADER: {
          if ("layout/tb_pass_bottomsheet_item_header_0".equals(tag)) {
            // ActiveUserPassBinding is also written with its full package name because it is not
            // among the imports.
            return new payment.databinding.ActiveUserPassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_pass_bottomsheet_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTPASSSTARTSFROMITEM: {
          if ("layout/test_pass_starts_from_item_0".equals(tag)) {
            return new TestPassStartsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_pass_starts_from_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the table. The null return tells the caller that
    // this mapper does not handle the layout.
    return null;
  }

  /**
   * Multi-root form of the lookup. A null or empty array returns null before any table access, and
   * only the first view's tag is read. With a known layout id, a missing tag on views[0] throws
   * RuntimeException. Otherwise the switch has no case for any number, so the method returns null
   * whether or not the layout is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is consulted. Tags on the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every value of localizedLayoutId leaves the switch at once and
      // control reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    // Null for every input that gets past the tag check, whether the layout id is known or
    // unknown.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. Example: "layout/pay_in_parts_item_0"
   * returns R.layout.pay_in_parts_item. A null tag, another module's tag or a tag with any
   * character different returns 0. Valid Android resource ids are never 0, so 0 cannot be confused
   * with a real layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null skips the HashMap lookup entirely. It also avoids initializing
    // InnerLayoutIdLookup when no real tag was given.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's static initializer. The map is
    // therefore built on the first non-null tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a null Integer into the int return value
    // would throw NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: an argument of 0 gives "_all", while 1, 42 or a negative id all give null. No table
   * is consulted, so the answer depends only on whether the id is 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * A holder class whose static initializer fills sKeys. The JVM runs that initializer once, under
   * its class-initialization lock, before any thread can read sKeys, and getLayoutId is the only
   * method here that touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that getDataBinder compares against, with R.layout ids as
     * values. A requested capacity of 69 gives a table of 128 buckets with a resize threshold of
     * 96 at the default load factor of 0.75, so all 69 entries go in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key must match, character for character, the tag tested in the corresponding
      // getDataBinder case and map to the same R.layout id registered in
      // INTERNAL_LAYOUT_ID_LOOKUP. If a tag is in one table but not the other, getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/active_user_pass_layout_payment_0", R.layout.active_user_pass_layout_payment);
      sKeys.put("layout/activity_all_payments_0", R.layout.activity_all_payments);
      sKeys.put("layout/activity_emi_deeplink_0", R.layout.activity_emi_deeplink);
      sKeys.put("layout/activity_order_summary_0", R.layout.activity_order_summary);
      sKeys.put("layout/activity_payments_web_view_0", R.layout.activity_payments_web_view);
      sKeys.put("layout/alert_maximum_limit_reached_test_0", R.layout.alert_maximum_limit_reached_test);
      sKeys.put("layout/contest_rule_layout_0", R.layout.contest_rule_layout);
      sKeys.put("layout/deeplink_payment_dialog_0", R.layout.deeplink_payment_dialog);
      sKeys.put("layout/dilaog_coupon_code_0", R.layout.dilaog_coupon_code);
      sKeys.put("layout/dynamic_coupon_bottomsheet_0", R.layout.dynamic_coupon_bottomsheet);
      sKeys.put("layout/dynamic_coupon_common_item_0", R.layout.dynamic_coupon_common_item);
      sKeys.put("layout/dynamic_coupon_item_0", R.layout.dynamic_coupon_item);
      sKeys.put("layout/emi_how_it_works_0", R.layout.emi_how_it_works);
      sKeys.put("layout/emi_options_bottomsheet_0", R.layout.emi_options_bottomsheet);
      sKeys.put("layout/extra_payment_partner_item_0", R.layout.extra_payment_partner_item);
      sKeys.put("layout/fragment_all_payment_0", R.layout.fragment_all_payment);
      sKeys.put("layout/fragment_emi_deeplink_0", R.layout.fragment_emi_deeplink);
      sKeys.put("layout/fragment_new_card_0", R.layout.fragment_new_card);
      sKeys.put("layout/fragment_order_summary_0", R.layout.fragment_order_summary);
      sKeys.put("layout/fragment_terms_and_condition_0", R.layout.fragment_terms_and_condition);
      sKeys.put("layout/include_coupon_layout_0", R.layout.include_coupon_layout);
      sKeys.put("layout/include_refer_your_friend_post_payment_0", R.layout.include_refer_your_friend_post_payment);
      sKeys.put("layout/include_test_pass_offer_timer_layout_0", R.layout.include_test_pass_offer_timer_layout);
      sKeys.put("layout/include_test_pass_starts_from_card_0", R.layout.include_test_pass_starts_from_card);
      sKeys.put("layout/instalment_layout_0", R.layout.instalment_layout);
      sKeys.put("layout/item_order_concern_0", R.layout.item_order_concern);
      sKeys.put("layout/item_order_product_0", R.layout.item_order_product);
      sKeys.put("layout/item_order_summary_0", R.layout.item_order_summary);
      sKeys.put("layout/item_post_pass_pro_purchase_benefits_0", R.layout.item_post_pass_pro_purchase_benefits);
      sKeys.put("layout/item_post_payment_annimation_0", R.layout.item_post_payment_annimation);
      sKeys.put("layout/item_post_payment_pass_title_0", R.layout.item_post_payment_pass_title);
      sKeys.put("layout/item_post_payment_referral_pass_screen_title_0", R.layout.item_post_payment_referral_pass_screen_title);
      sKeys.put("layout/item_post_payment_referral_select_screen_title_0", R.layout.item_post_payment_referral_select_screen_title);
      sKeys.put("layout/item_post_payment_referral_terms_and_conditions_0", R.layout.item_post_payment_referral_terms_and_conditions);
      sKeys.put("layout/item_post_payment_select_course_details_0", R.layout.item_post_payment_select_course_details);
      sKeys.put("layout/item_post_payment_select_course_details_cta_0", R.layout.item_post_payment_select_course_details_cta);
      sKeys.put("layout/item_post_payment_select_title_0", R.layout.item_post_payment_select_title);
      sKeys.put("layout/item_post_payment_start_learning_0", R.layout.item_post_payment_start_learning);
      sKeys.put("layout/item_terms_and_condition_details_0", R.layout.item_terms_and_condition_details);
      sKeys.put("layout/item_transaction_detail_0", R.layout.item_transaction_detail);
      sKeys.put("layout/layout_atm_card_0", R.layout.layout_atm_card);
      sKeys.put("layout/layout_pass_pro_purchased_0", R.layout.layout_pass_pro_purchased);
      sKeys.put("layout/more_payment_partner_sheet_0", R.layout.more_payment_partner_sheet);
      sKeys.put("layout/new_transaction_fragment_0", R.layout.new_transaction_fragment);
      sKeys.put("layout/new_transaction_item_0", R.layout.new_transaction_item);
      sKeys.put("layout/no_transactions_card_0", R.layout.no_transactions_card);
      sKeys.put("layout/pass_promotion_know_more_fragment_0", R.layout.pass_promotion_know_more_fragment);
      // These are separate keys for two layouts: "pay_in_4parts_item" and "pay_in_parts_item"
      // differ by one character. HashMap compares keys with equals, so each tag finds only its own
      // layout id.
      sKeys.put("layout/pay_in_4parts_item_0", R.layout.pay_in_4parts_item);
      sKeys.put("layout/pay_in_parts_bottomsheet_0", R.layout.pay_in_parts_bottomsheet);
      sKeys.put("layout/pay_in_parts_item_0", R.layout.pay_in_parts_item);
      sKeys.put("layout/payment_error_bottom_sheet_0", R.layout.payment_error_bottom_sheet);
      sKeys.put("layout/payment_info_popup_0", R.layout.payment_info_popup);
      sKeys.put("layout/payment_link_share_bottom_sheet_0", R.layout.payment_link_share_bottom_sheet);
      sKeys.put("layout/payment_loading_dialog_0", R.layout.payment_loading_dialog);
      sKeys.put("layout/payment_parter_share_payment_medium_item_0", R.layout.payment_parter_share_payment_medium_item);
      sKeys.put("layout/payment_partner_medium_item_0", R.layout.payment_partner_medium_item);
      sKeys.put("layout/payment_partner_share_vertical_item_0", R.layout.payment_partner_share_vertical_item);
      sKeys.put("layout/payment_partner_thumb_item_0", R.layout.payment_partner_thumb_item);
      sKeys.put("layout/payment_partner_thumb_more_item_0", R.layout.payment_partner_thumb_more_item);
      sKeys.put("layout/payment_partner_vertical_item_0", R.layout.payment_partner_vertical_item);
      sKeys.put("layout/payment_partner_vertical_more_item_0", R.layout.payment_partner_vertical_more_item);
      sKeys.put("layout/payment_retry_coupon_bottom_sheet_0", R.layout.payment_retry_coupon_bottom_sheet);
      sKeys.put("layout/payment_retry_with_coupon_bottomsheet_0", R.layout.payment_retry_with_coupon_bottomsheet);
      sKeys.put("layout/post_enrollment_0", R.layout.post_enrollment);
      sKeys.put("layout/pricing_and_emi_0", R.layout.pricing_and_emi);
      sKeys.put("layout/refer_fragment_and_earn_post_payment_0", R.layout.refer_fragment_and_earn_post_payment);
      sKeys.put("layout/tb_pass_bottomsheet_item_card_new_0", R.layout.tb_pass_bottomsheet_item_card_new);
      sKeys.put("layout/tb_pass_bottomsheet_item_header_0", R.layout.tb_pass_bottomsheet_item_header);
      // Last of the 69 entries. The count matches the map's capacity and the size of
      // INTERNAL_LAYOUT_ID_LOOKUP, and a new layout needs a line here as well as in the other
      // table and the switch.
      sKeys.put("layout/test_pass_starts_from_item_0", R.layout.test_pass_starts_from_item);
    }
  }
}

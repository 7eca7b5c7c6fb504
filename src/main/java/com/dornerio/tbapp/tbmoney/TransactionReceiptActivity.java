/*
 * Fetches and shows the receipt of one transaction, whose id arrives in the intent under "transId"
 * as put there by start(). onCreate sets up the list and requests the receipt details from
 * ProfileService. The PaymentLog reply comes through EventBus while the activity is started.
 * onEventMainThread turns it into a header, an optional product row and a totals row, and hands
 * them to TransactionReceiptAdapter, which picks each row's layout by the item's class. The three
 * inner classes only carry the values the adapter's view holders display.
 */
package com.dornerio.tbapp.tbmoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.SmoothScrollLayoutManager;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.UiUtils;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.events.EventTransactionReceiptDetails;
import com.dornerio.tbapp.payment.R;
import com.dornerio.tbapp.tbmoney.TransactionReceiptAdapter.ReceiptItemType;

import app.analytics.events.PassEventInfo;

import app.api2.ProfileService;

import de.greenrobot.event.EventBus;

import dialog.ActivityCallback;

import java.util.ArrayList;
import java.util.Date;

public class TransactionReceiptActivity extends BaseActivity {
    RecyclerView recyclerView;
    TransactionReceiptAdapter adapter;
    ProfileService presenter;
    public String transactionId;
    private ActivityCallback callback;

    /**
     * Header row data; amount holds the net paid value (order cost minus coins and coupon),
     * computed in onEventMainThread.
     */
    public class HeaderItem {
        ReceiptItemType itemType;
        String status;
        String orderId;
        Date date;
        int amount;

        public HeaderItem(ReceiptItemType itemType, String status, int amount, String orderId, Date date) {
            this.itemType = itemType;
            this.status = status;
            this.orderId = orderId;
            this.date = date;
            this.amount = amount;
        }
    }

    /**
     * Product row data; totalCost is filled with the whole order cost while unitCost is the
     * bundle's own cost, and bundleCount is the number of bundles in the order.
     */
    public class ProductItem {
        public String name;
        public int totalCost;
        public int unitCost;
        public int index;
        public int testCount;
        public boolean isGroupPurchase;
        public int quantity;
        public int groupPurchaseDiscount;
        public String type;
        public ReceiptItemType itemType;
        int bundleCount;
        EventTransactionReceiptDetails.PaymentLog.GSTData gstData;

        public ProductItem(ReceiptItemType itemType, String name, int totalCost, int unitCost, int index, int testCount, boolean isGroupPurchase, int quantity, int groupPurchaseDiscount,EventTransactionReceiptDetails.PaymentLog.GSTData gstData,String classType, int bundleCount) {
            this.name = name;
            this.itemType = itemType;
            this.totalCost = totalCost;
            this.unitCost = unitCost;
            this.index = index;
            this.testCount = testCount;
            this.isGroupPurchase = isGroupPurchase;
            this.quantity = quantity;
            this.groupPurchaseDiscount = groupPurchaseDiscount;
            this.gstData = gstData;
            this.type = classType;
            this.bundleCount = bundleCount;
        }
    }

    /**
     * Totals row data; total is the gross order cost, and the coupon and coins fields stay 0
     * unless their setters run, which the adapter uses to hide those rows.
     */
    public class TotalItem {
        public ReceiptItemType type;
        public int total;
        public int couponAmount;
        public int coinsDiscount;
        public String couponCode;
        EventTransactionReceiptDetails.PaymentLog.GSTData gstData;
        EventTransactionReceiptDetails.PaymentLog.TransactionBundles[] bundles;

        public TotalItem(ReceiptItemType type, int total,EventTransactionReceiptDetails.PaymentLog.GSTData gstData,EventTransactionReceiptDetails.PaymentLog.TransactionBundles[] bundles) {

            this.type = type;
            this.total = total;
            this.gstData = gstData;
            this.bundles = bundles;
        }

        public void setCoupon(int amount, String code) {
            this.couponAmount = amount;
            this.couponCode = code;
        }

        public void setCoinsDiscount(int amount) {
            this.coinsDiscount = amount;
        }
    }

    /**
     * The extra key here must match the one read in onCreate.
     */
    public static void start(Context context, String transactionId) {
        Intent intent = new Intent(context, TransactionReceiptActivity.class);
        intent.putExtra("transId", transactionId);
        context.startActivity(intent);
    }

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        // Setting the toolbar as the support action bar comes before the title setup so that both
        // apply to the same toolbar.
        setSupportActionBar(toolbar);
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(com.dornerio.tbapp.resource_module.R.string.order_summary), "").setOnClickListener(this::onToolbarNavigationClick);
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_reciept);

        // Expects the intent built by start(), carrying the "transId" extra.
        transactionId = getIntent().getExtras().getString("transId");

        recyclerView = findViewById(R.id.reciept_recycler_view);

        LinearLayoutManager layoutManager =  new SmoothScrollLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        setupToolbar();

        presenter = new ProfileService();
        callback = new ActivityCallback(this);
        // The response is not returned here; it reaches onEventMainThread as a PaymentLog event.
        presenter.fetchReceiptDetails(this, transactionId, callback);
    }


    public void onEventMainThread(EventTransactionReceiptDetails.PaymentLog paymentLog) {
        if (paymentLog == null) {
            return;
        }
        // A raw list holds mixed item classes; the adapter tells them apart with instanceof.
        ArrayList itemList = new ArrayList<>();
        if (paymentLog.bundles != null) {
            // Shown with index 1; the test count falls back to 0 when the bundle has no tests
            // array.
            EventTransactionReceiptDetails.PaymentLog.TransactionBundles bundle = paymentLog.bundles[0];
            itemList.add(
                    new ProductItem(ReceiptItemType.RECIEPT_PRODUCTS, bundle.name,
                            paymentLog.cost, bundle.cost, 1,
                            (null != bundle.tests) ? bundle.tests.length : 0,
                            bundle.isGroupPurchase, bundle.quantity, bundle.groupPurchaseDiscount,paymentLog.gstData , bundle.type, paymentLog.bundles.length));
        }// only the first bundle is listed
        // Collects coins and coupon amounts so the header can show what was actually paid.
        int discount = 0;
        TotalItem totalItem = new TotalItem(ReceiptItemType.TOTAL_ITEM, paymentLog.cost,paymentLog.gstData,paymentLog.bundles);
        if (paymentLog.coins != null && paymentLog.coins.expensed > 0) {
            totalItem.setCoinsDiscount(paymentLog.coins.expensed);
            discount += paymentLog.coins.expensed;
        }
        // A coupon counts only with a positive amount and a non-empty code; for example, an amount
        // of 50 with an empty code adds no coupon row and no discount.
        if (paymentLog.coupons != null && paymentLog.coupons.amount > 0 && paymentLog.coupons.coupon_code != null && !TextUtils.isEmpty(paymentLog.coupons.coupon_code)) {
            totalItem.setCoupon(paymentLog.coupons.amount, paymentLog.coupons.coupon_code);
            discount += paymentLog.coupons.amount;
        }
        itemList.add(totalItem);
        // The header is inserted at index 0 after the totals row is added, giving the order
        // header, product, totals. For example, a cost of 500 with 20 coins and a 50 coupon gives
        // a header amount of 430.
        itemList.add(0, new HeaderItem(ReceiptItemType.RECIEPT_HEADER, paymentLog.status, paymentLog.cost - discount, paymentLog._id, AppUtils.parseServerTime(paymentLog.createdOn)));
        adapter = new TransactionReceiptAdapter(itemList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onStart() {
        super.onStart();

        AnalyticsRouter.trackScreen(new PassEventInfo("OrderSummary","",false), this);
        // Plain registration, so only events posted while the activity is started are received; it
        // is paired with unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}

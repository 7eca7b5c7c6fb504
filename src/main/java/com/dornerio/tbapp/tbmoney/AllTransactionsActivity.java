/*
 * Shows the user's transactions in a vertical list that starts from a list passed in the launching
 * intent and is then replaced by freshly fetched data. onCreate builds the list and asks
 * ProfileService for transactions, and pull-to-refresh asks again. Responses arrive as EventBus
 * events only while the activity is registered, between onStart and onStop. onEventMainThread
 * stops the refresh spinner and swaps in a new adapter only when the response carries at least one
 * transaction.
 */
package com.dornerio.tbapp.tbmoney;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.SmoothScrollLayoutManager;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.UiUtils;
import com.dornerio.tbapp.base.utils.ViewAnimationUtils;
import com.dornerio.tbapp.models.events.EventTransactionsResponse;
import com.dornerio.tbapp.payment.R;

import adapters.TransactionsAdapter;

import app.api2.ProfileService;

import app.analytics.events.PassEventInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

public class AllTransactionsActivity extends BaseActivity {
    RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    ArrayList<EventTransactionsResponse.TransactionResponse.AllTransactions> transactions;
    TransactionsAdapter adapter;
    ProfileService presenter;
    /**
     * Intent extra key under which a caller may pass a serialized ArrayList of transactions to
     * show before the fetch completes.
     */
    public final String extrasKey = "allTrans";

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);

        // Clicks on the view returned by setupToolbarWithSubtitle navigate back, so the title area
        // acts as the back control.
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(com.dornerio.tbapp.resource_module.R.string.dash_title_txns), "").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_transactions);

        setupToolbar();

        recyclerView = findViewById(R.id.transactions_recycler_view);
        refreshLayout = findViewById(R.id.pull_to_refresh);

        presenter = new ProfileService();
        // The result is not returned here; it is delivered later to onEventMainThread through
        // EventBus.
        presenter.fetchTransactions(this, null);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.fetchTransactions(AllTransactionsActivity.this, null);
            }
        });


        // Each link of the chain is checked so that a launch without extras falls back to an empty
        // list, and the adapter is never built on null.
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable(extrasKey) != null) {
            transactions = (ArrayList<EventTransactionsResponse.TransactionResponse.AllTransactions>) getIntent().getExtras().getSerializable(extrasKey);
        }
        else {
            transactions = new ArrayList<>();
        }

        LinearLayoutManager layoutManager =  new SmoothScrollLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionsAdapter(transactions);
        recyclerView.setAdapter(adapter);
    }


    public void onEventMainThread(EventTransactionsResponse.TransactionResponse transactions) {
        // The spinner is cleared before any early return, so it stops even when the response is
        // null or empty.
        refreshLayout.setRefreshing(false);

        if(transactions == null) {
            return;
        }

        // A null or empty array leaves the previously shown list in place rather than clearing it.
        if(transactions.transactions != null &&
                transactions.transactions.length > 0) {
            this.transactions = new ArrayList<>(Arrays.asList(transactions.transactions));
            // A new adapter replaces the old one instead of updating it, so the list is fully
            // rebuilt from this response.
            adapter = new TransactionsAdapter(this.transactions);
            recyclerView.setAdapter(adapter);
            ViewAnimationUtils.fadeInIfPresent(recyclerView);
        }
    }

    @Override
    protected void onStart() {
        // Sticky registration also delivers the latest sticky event of a matching type at once, so
        // a response posted as sticky before onStart is not lost. It is paired with unregister in
        // onStop.
        EventBus.getDefault().registerSticky(this);
        AnalyticsRouter.trackScreen(new PassEventInfo("Transactions","",false), this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}

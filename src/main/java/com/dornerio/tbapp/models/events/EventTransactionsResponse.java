package com.dornerio.tbapp.models.events;

import java.io.Serializable;

/**
 * The student's money transactions (GET /transactions); its data is posted on the event bus for
 * the transactions screen, which also takes the rows as a serializable intent extra.
 */
public class EventTransactionsResponse {
    public boolean success;
    public TransactionResponse data;

    public static class TransactionResponse {
        public AllTransactions[] transactions;

        /** One row of the transactions list. */
        public static class AllTransactions implements Serializable {
            public String _id;
            public double cost;
            public String createdOn;
            public String status;
        }
    }
}

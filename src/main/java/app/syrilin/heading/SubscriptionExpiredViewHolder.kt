package app.syrilin.heading

/** The goal page's expired-subscription card is the post-purchase one. */
typealias SubscriptionExpiredViewHolder = app.postpurchase.cards.SubscriptionExpiredViewHolder

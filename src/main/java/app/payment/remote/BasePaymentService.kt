package app.payment.remote

/** The payment endpoints (Retrofit), as the repositories name them. */
typealias BasePaymentService = PaymentApi

package com.dornerio.tbapp.models.postPaymentSelectScreen

/** The post-payment list's celebration animation row; it carries no data. */
class PostPaymentAnnimation

/*
 * Holds an image and title string; both default to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class WhatWillYouGetItem(
    val image: String? = null,
    val title: String? = null
)

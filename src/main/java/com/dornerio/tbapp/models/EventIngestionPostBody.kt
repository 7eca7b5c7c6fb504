/*
 * An empty open class that other types may extend, retained by @Keep.
 */
package com.dornerio.tbapp.models

import androidx.annotation.Keep

@Keep
open class EventIngestionPostBody

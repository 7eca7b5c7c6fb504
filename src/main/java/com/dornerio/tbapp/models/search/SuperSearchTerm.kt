/*
 * Same as SearchTerm but without the pages list: a timestamp plus a nullable term.
 */
package com.dornerio.tbapp.models.search

import androidx.annotation.Keep

@Keep
data class SuperSearchTerm(val curTime: Long, val term: String?)

/*
 * NoTermViewType wraps one Int title and has no Gson annotations, unlike the other classes here.
 */
package com.dornerio.tbapp.models.search

class NoTermViewType(
    val title: Int,
)

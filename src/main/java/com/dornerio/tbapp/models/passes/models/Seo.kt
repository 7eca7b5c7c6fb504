/*
 * Pairs non-null Meta and Og values, both of them memberless classes.
 */
package com.dornerio.tbapp.models.passes.models

data class Seo(val meta: Meta, val og: Og)

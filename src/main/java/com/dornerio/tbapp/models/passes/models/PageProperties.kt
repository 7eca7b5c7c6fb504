/*
 * Wraps a single non-null Seo value; data class equality compares it.
 */
package com.dornerio.tbapp.models.passes.models

data class PageProperties(val seo: Seo)

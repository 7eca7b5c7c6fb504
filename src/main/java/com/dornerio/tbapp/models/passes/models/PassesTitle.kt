/*
 * Holds one integer value named name, with equality compared by value.
 */
package com.dornerio.tbapp.models.passes.models

data class PassesTitle(val name: Int)

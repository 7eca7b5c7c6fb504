/*
 * Wraps a nullable list of VaultItems that defaults to an empty list.
 */
package com.dornerio.tbapp.models.savedItems.vault

data class VaultGridParent constructor(val list: ArrayList<VaultItem>? = arrayListOf())

/*
 * Wraps a mutable list of categories that starts empty by default.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

data class CategoryItemHorizontal(val categories:ArrayList<CategoryItem> = arrayListOf())

/*
 * Category entry with a fixed id and title, plus a mutable order, subcategory count and selection
 * flag, all with defaults.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

data class CategoryItem(val id:String = "" ,
                        val title:String = "",
                        var order:Int = 0,
                        var subCategoryCount:Int = 0,
                        var isSelected:Boolean = false)

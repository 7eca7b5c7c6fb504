/*
 * Callback receiving a tapped category item and its list position.
 */
package app.weldafen

import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem

interface CategoryClickListener {
    fun onCategoryClick(item: CategoryItem, position: Int)
}

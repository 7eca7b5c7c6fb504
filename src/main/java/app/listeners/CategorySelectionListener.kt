package app.listeners

import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem

/** Told when a category tab of a program card is picked: the tab's item, its position and the card's product id. */
interface CategorySelectionListener {
    fun onCategorySelected(item: CategoryItem, position: Int, productId: String)
}

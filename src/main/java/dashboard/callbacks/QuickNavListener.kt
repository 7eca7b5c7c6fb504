/*
 * Receives the quick-nav component whose click was reported.
 */
package dashboard.callbacks

import com.dornerio.tbapp.models.tb_super.postPurchase.QuickNavUIComponent

public interface QuickNavListener {
    public fun onQuickNavClicked(component: QuickNavUIComponent): Unit
}

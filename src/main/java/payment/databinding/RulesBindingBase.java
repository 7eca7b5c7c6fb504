/*
 * Holds the text and tick image of a rule row as public final fields, filled once by a subclass
 * through the protected constructor after ViewDataBinding is initialised.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RulesBindingBase extends ViewDataBinding {

    public final TextView rulesText;
    public final ImageView tickImage;

    protected RulesBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView rulesText, final ImageView tickImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rulesText = rulesText;
        this.tickImage = tickImage;
    }
}

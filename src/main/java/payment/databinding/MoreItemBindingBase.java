/*
 * Keeps the icon, root and label views of a small item layout as public final fields, assigned
 * once by a subclass through the protected constructor after ViewDataBinding is set up.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MoreItemBindingBase extends ViewDataBinding {

    public final ImageView moreIcon;
    public final LinearLayout rootLayout;
    public final TextView moreText;

    protected MoreItemBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView moreIcon, final LinearLayout rootLayout, final TextView moreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreIcon = moreIcon;
        this.rootLayout = rootLayout;
        this.moreText = moreText;
    }
}

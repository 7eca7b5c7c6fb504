/*
 * Gives subclasses a place to store the views of an empty-state layout: each public final field is
 * set once in the protected constructor, which first passes the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStatusBindingBase extends ViewDataBinding {

    public final ImageView emptyStatusImage;
    public final TextView getPassText;
    /**
     * The layout's root; EmptyTransactionBinding clears its tag after construction.
     */
    public final LinearLayout rootLayout;
    public final TextView noTransactionHeadingText;

    protected EmptyStatusBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView emptyStatusImage, final TextView getPassText, final LinearLayout rootLayout
        , final TextView noTransactionHeadingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStatusImage = emptyStatusImage;
        this.getPassText = getPassText;
        this.rootLayout = rootLayout;
        this.noTransactionHeadingText = noTransactionHeadingText;
    }
}

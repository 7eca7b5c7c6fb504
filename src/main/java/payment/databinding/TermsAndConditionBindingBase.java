/*
 * Holds the views of a terms and conditions layout, a list, a title, an icon and two divider
 * views, and inflates that layout through static factories. Subclasses fill the public final
 * fields once through the protected constructor; inflate passes the default binding component to
 * inflateWithBinder, which inflates the layout unattached and casts the result to this type.
 */
package payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.payment.R;

public abstract class TermsAndConditionBindingBase extends ViewDataBinding {

    public final ImageView termsIcon;
    public final View topDivider;
    public final View bottomDivider;
    public final RecyclerView termsRecyclerView;
    public final TextView titleText;

    protected TermsAndConditionBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView termsIcon, final View topDivider, final View bottomDivider
        , final RecyclerView termsRecyclerView, final TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsIcon = termsIcon;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.termsRecyclerView = termsRecyclerView;
        this.titleText = titleText;
    }

    public static TermsAndConditionBindingBase inflate(final LayoutInflater inflater) {
        return inflateWithBinder(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TermsAndConditionBindingBase inflateWithBinder(final LayoutInflater inflater, final Object component) {
        // The cast succeeds only when the binding created for this layout is a subclass of this
        // type; with no parent, the root is returned detached.
        return (TermsAndConditionBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_and_condition,
            null, false, component);
    }
}

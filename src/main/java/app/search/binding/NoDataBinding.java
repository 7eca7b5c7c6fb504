/*
 * Exposes the empty-result layout's back button and two message text views as final fields, which
 * the subclass assigns once at construction.
 */
package app.search.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoDataBinding extends ViewDataBinding {

    public final Button backButton;

    public final TextView noDataMainText;

    public final TextView noDataSubText;

    protected NoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton
        , TextView noDataMainText
        , TextView noDataSubText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.noDataMainText = noDataMainText;
        this.noDataSubText = noDataSubText;
    }
}

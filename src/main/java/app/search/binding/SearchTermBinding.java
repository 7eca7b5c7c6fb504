/*
 * Exposes a search-term row's arrow image and text as final fields, which the subclass assigns
 * once from its mapped views.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchTermBinding extends ViewDataBinding {

    public final ImageView arrowIcon;

    public final TextView searchTermText;

    protected SearchTermBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIcon
        , TextView searchTermText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.searchTermText = searchTermText;
    }
}

/*
 * Holds the views of the nav drawer theme item: a container, a switch, two texts and an icon. It
 * inflates that item layout through the data binding library and returns the result cast to this
 * type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public abstract class NavDrawerThemeItemBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final Switch toggle;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;

    /**
     * icon comes first among the parameters but fourth among the fields; title and subtitle are
     * both TextViews, so their order in the call matters.
     */
    protected NavDrawerThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , RelativeLayout container
        , Switch toggle
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toggle = toggle;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    /**
     * Uses the library's default binding component and delegates to the four-argument overload.
     */
    public static NavDrawerThemeItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavDrawerThemeItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.nav_drawer_item_theme with root as parent and attaches
        // it only when attachToRoot is true; the cast throws ClassCastException if that layout's
        // binding is of another type.
        return (NavDrawerThemeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nav_drawer_item_theme, root, attachToRoot, component);
    }
}

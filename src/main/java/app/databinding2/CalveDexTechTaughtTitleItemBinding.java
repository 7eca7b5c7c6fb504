package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of layout skill_academy_tech_taught_title_item: the title row of the technologies
 * taught list.
 */
public abstract class CalveDexTechTaughtTitleItemBinding extends ViewDataBinding {
    public final TextView titleView;

    protected CalveDexTechTaughtTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}

/*
 * Holds the title, card and icon views of a feature layout, plus a TestSeriesUniqueFeatures value
 * for it. A subclass implements setFeatures. UniqueFeatureBindingImpl's version stores the value
 * in the protected features field and schedules a rebind, and its executeBindings then copies the
 * value into the views.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesUniqueFeatures;

public abstract class UniqueFeatureBinding extends ViewDataBinding {
    public final TextView title;

    public final MaterialCardView card;

    public final ImageView icon;

    protected TestSeriesUniqueFeatures features;

    protected UniqueFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView title, MaterialCardView card, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.card = card;
        this.icon = icon;
    }

    public abstract void setFeatures(TestSeriesUniqueFeatures features);
}

/*
 * Holds a feature card's title, description, card and icon views in public final fields, plus one
 * data variable, a TBSelectUniqueFeatures in mFeatures. Subclasses implement setFeatures.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures;

public abstract class UniqueFeatureBindingBase extends ViewDataBinding {
    protected com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures mFeatures;
    /**
     * Only reads mFeatures, so it returns null until a subclass assigns it.
     */
    public com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures getFeatures() { return mFeatures; }
    public final TextView titleView;
    public final TextView descriptionView;
    public final MaterialCardView cardView;
    public final ImageView iconView;

    protected UniqueFeatureBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView titleView, TextView descriptionView, MaterialCardView cardView, ImageView iconView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.cardView = cardView;
        this.iconView = iconView;
    }
    /**
     * Each subclass decides how the value is stored and whether it schedules a view refresh.
     */
    public abstract void setFeatures(TBSelectUniqueFeatures features);
}

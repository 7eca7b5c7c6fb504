/*
 * Holds seven views of one layout as final fields, set once by the protected constructor in its
 * parameter order; each is typed as its concrete widget class except subTitleLayout, which is a
 * plain View.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_sections_summary_title: the views with ids.
 */
public abstract class SectionBreakBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton skipMb;
    public final android.widget.ImageView summaryTooltipIcon;
    public final android.widget.TextView summaryTooltipText;
    /**
     * Typed as a plain View, so only View members are available without a cast.
     */
    public final android.view.View subTitleLayout;
    public final android.widget.TextView breakTimeValue;
    public final android.widget.ImageView brealTimeInfoIv;
    public final android.widget.TextView warningText;

    protected SectionBreakBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.button.MaterialButton skipMb,
            android.widget.ImageView summaryTooltipIcon,
            android.widget.TextView summaryTooltipText,
            android.view.View subTitleLayout,
            android.widget.TextView breakTimeValue,
            android.widget.ImageView brealTimeInfoIv,
            android.widget.TextView warningText) {
        // The super call comes first; each field then takes the parameter in the same place, so
        // subclasses must pass their views in this order.
        super(bindingComponent, root, localFieldCount);
        this.skipMb = skipMb;
        this.summaryTooltipIcon = summaryTooltipIcon;
        this.summaryTooltipText = summaryTooltipText;
        this.subTitleLayout = subTitleLayout;
        this.breakTimeValue = breakTimeValue;
        this.brealTimeInfoIv = brealTimeInfoIv;
        this.warningText = warningText;
    }
}

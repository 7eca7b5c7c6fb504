/*
 * Holds typed references to two linear layouts, three texts, two buttons and the binding of an
 * included layout. Code can reach these directly rather than by id lookups.
 */
package app.test.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.ProgressBinding;

public abstract class ResultSummaryBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final TextView labelText;
    public final LinearLayout footerLayout;
    public final TextView valueText;
    /**
     * A nested binding object, not a view; its views are reached through that binding.
     */
    public final ProgressBinding includedStats;
    public final TextView captionText;
    public final MaterialButton proceedMb;
    public final MaterialButton cancelMb;

    /**
     * Forwards the first three arguments to ViewDataBinding unchanged and stores the eight
     * references as given, with no checks.
     */
    protected ResultSummaryBinding(Object componentRoot, View componentView, int componentIndex, LinearLayout contentLayout, TextView labelText, LinearLayout footerLayout, TextView valueText, ProgressBinding includedStats, TextView captionText, MaterialButton proceedMb, MaterialButton cancelMb) {
        super(componentRoot, componentView, componentIndex);
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
        this.valueText = valueText;
        this.includedStats = includedStats;
        this.captionText = captionText;
        this.proceedMb = proceedMb;
        this.cancelMb = cancelMb;
    }
}

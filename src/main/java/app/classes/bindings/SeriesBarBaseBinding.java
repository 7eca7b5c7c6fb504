package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holder for the series bar: title, subtitle, title row and two buttons, each set once in the
 * constructor.
 */
public abstract class SeriesBarBaseBinding extends ViewDataBinding{
    public final android.widget.TextView seriesTitle;

    public final android.widget.TextView subtitle;

    public final android.widget.LinearLayout titleLayout;

    public final com.google.android.material.button.MaterialButton viewSeriesButton;

    public final com.google.android.material.button.MaterialButton joinButton;

    /**
     * The parameter order differs from the id indices in SeriesBarBinding, so callers must pass
     * the views by role rather than by index.
     */
    protected SeriesBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView seriesTitle
            , android.widget.TextView subtitle
            , android.widget.LinearLayout titleLayout
            , com.google.android.material.button.MaterialButton viewSeriesButton
            , com.google.android.material.button.MaterialButton joinButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seriesTitle = seriesTitle;
        this.subtitle = subtitle;
        this.titleLayout = titleLayout;
        this.viewSeriesButton = viewSeriesButton;
        this.joinButton = joinButton;
    }
}

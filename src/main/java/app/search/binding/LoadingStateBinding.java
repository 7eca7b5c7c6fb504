/*
 * Exposes the loading layout's text view and progress bar as final fields, which the subclass sets
 * once from the views it maps.
 */
package app.search.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingStateBinding extends ViewDataBinding {
    public final TextView loadingText;

    public final ProgressBar progressBar;

    protected LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView loadingText
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingText = loadingText;
        this.progressBar = progressBar;
    }
}

/*
 * Holds a ProgressBar, a RelativeLayout container, and message and retry TextViews, stored once in
 * final fields by the protected constructor that a concrete subclass calls.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.RelativeLayout container;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView retryText;

    /**
     * messageText and retryText share a type, so only their position in this argument list keeps
     * them apart.
     */
    protected ProgressBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.RelativeLayout container, @NonNull android.widget.TextView messageText, @NonNull android.widget.TextView retryText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
        this.messageText = messageText;
        this.retryText = retryText;
    }
}

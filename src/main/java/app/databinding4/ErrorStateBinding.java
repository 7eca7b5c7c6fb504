/*
 * Abstract data-binding holder for an error-state layout that exposes a close icon, a retry button
 * and two text views as final fields. A subclass finds the views and passes them in, and the root
 * goes to ViewDataBinding.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorStateBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final com.google.android.material.button.MaterialButton retryButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    /**
     * localFieldCount is how many observable fields the subclass tracks; the four views are stored
     * once and never reassigned.
     */
    protected ErrorStateBinding(Object bindingComponent, View root,
         int localFieldCount, androidx.appcompat.widget.AppCompatImageView closeIcon,
         com.google.android.material.button.MaterialButton retryButton,
         android.widget.TextView titleText, android.widget.TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}

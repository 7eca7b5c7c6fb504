/*
 * Exposes the views of a layout as public final fields, including three bindings of included
 * layouts (emptyStateError, emptyStateNoNetwork and progressBar), whose own views are reached
 * through those objects. The protected constructor stores each argument once; subclasses find the
 * views and must pass them in parameter order.
 */
package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReportFragmentBaseBinding extends ViewDataBinding  {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.widget.EditText editBox;
    /**
     * These are included-layout bindings, not views: emptyStateNoNetwork is typed
     * RetryLayoutBinding and progressBar is a ProgressBinding, so use their members rather than
     * View methods.
     */
    @NonNull
    public final EmptyStateBinding emptyStateError;
    @NonNull
    public final RetryLayoutBinding emptyStateNoNetwork;
    @NonNull
    public final ProgressBinding progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView reportFragmentRv;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView reportQuestionTitleTv;
    @NonNull
    public final android.widget.ImageView sendIv;





/**
 * Two plain Views lead the parameter list, so swapping divider and divider2 would compile and bind
 * each field to the other view.
 */
protected ReportFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.view.View divider2
        , android.widget.EditText editBox
        , EmptyStateBinding emptyStateError
        , RetryLayoutBinding emptyStateNoNetwork
        , ProgressBinding progressBar
        , androidx.recyclerview.widget.RecyclerView reportFragmentRv
        , android.widget.ScrollView scrollView
        , android.widget.TextView reportQuestionTitleTv
        , android.widget.ImageView sendIv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.divider2 = divider2;
        this.editBox = editBox;
        this.emptyStateError = emptyStateError;
        this.emptyStateNoNetwork = emptyStateNoNetwork;
        this.progressBar = progressBar;
        this.reportFragmentRv = reportFragmentRv;
        this.scrollView = scrollView;
        this.reportQuestionTitleTv = reportQuestionTitleTv;
        this.sendIv = sendIv;
}

}

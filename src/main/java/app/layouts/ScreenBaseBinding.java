/*
 * Abstract holder for a screen that mixes plain views with five nested bindings: purchase,
 * empty-state, expired-course, retry and progress. The constructor forwards setup to
 * ViewDataBinding and stores each reference. The nested ones are kept as binding objects, so
 * callers reach their inner views through them. Some parameter names differ from the fields they
 * fill (buyCourseBaseBinding goes to buyCourseLayout, expiredCourseBaseBinding to
 * expiredCourseLayout), so subclasses must match arguments by position.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ScreenBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final View divider;
    public final BuyCourseBaseBinding buyCourseLayout;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding emptyStateLayout;
    public final ExpiredCourseBinding expiredCourseLayout;
    public final MaterialButton button;
    public final RetryLayoutBinding retryLayout;
    public final ProgressBinding progressLayout;
    public final TextView textView;

    protected ScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, View divider, BuyCourseBaseBinding buyCourseBaseBinding, RecyclerView recyclerView, EmptyStateBinding emptyStateBinding
            , ExpiredCourseBinding expiredCourseBaseBinding, MaterialButton button, RetryLayoutBinding retryLayoutBinding, ProgressBinding progressBinding, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.buyCourseLayout = buyCourseBaseBinding;
        this.recyclerView = recyclerView;
        this.emptyStateLayout = emptyStateBinding;
        this.expiredCourseLayout = expiredCourseBaseBinding;
        this.button = button;
        this.retryLayout = retryLayoutBinding;
        this.progressLayout = progressBinding;
        this.textView = textView;
    }

}

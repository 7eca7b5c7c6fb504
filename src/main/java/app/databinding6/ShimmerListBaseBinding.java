/*
 * Defines typed access to a list screen that combines a shimmer container, a content layout, a
 * RecyclerView, a retry button, an empty-state text view and a placeholder view. It also carries
 * four nested bindings for included layouts. A concrete subclass supplies all ten references, and
 * ViewDataBinding schedules the rebinds.
 */
package app.databinding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ShimmerListBaseBinding extends ViewDataBinding {
  /**
   * includedHeader, includedBanner, includedEmpty and includedNoItem are nested bindings rather
   * than Views. Reach their widgets through each binding's own fields.
   */
  public final NoItemBinding includedHeader;

  public final EmptyStateBinding includedBanner;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  public final View placeholderView;

  public final RetryLayoutBinding includedEmpty;

  public final LinearLayout contentLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final SnackbarBinding includedNoItem;

  public final MaterialButton retryButton;

  public final RecyclerView itemsRv;

  public final TextView emptyTv;

  /**
   * Takes ten references in a fixed order that mixes nested bindings with plain views. A subclass
   * must pass each one in its matching position, or the fields would point at the wrong objects.
   */
  protected ShimmerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoItemBinding includedHeader, EmptyStateBinding includedBanner, View placeholderView,
      RetryLayoutBinding includedEmpty, LinearLayout contentLayout,
      ShimmerFrameLayout shimmerLayout, SnackbarBinding includedNoItem, MaterialButton retryButton,
      RecyclerView itemsRv, TextView emptyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.includedBanner = includedBanner;
    this.placeholderView = placeholderView;
    this.includedEmpty = includedEmpty;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.includedNoItem = includedNoItem;
    this.retryButton = retryButton;
    this.itemsRv = itemsRv;
    this.emptyTv = emptyTv;
  }
}

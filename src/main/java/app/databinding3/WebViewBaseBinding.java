/*
 * Abstract binding for a layout with a WebView, a LinearLayout, a progress bar, a text view, a
 * SwipeRefreshLayout, and an included empty-state layout kept as its own binding object.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.doubt.databinding.EmptyStateBaseBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  public final WebView webView;

  public final LinearLayout containerLayout;

  public final EmptyStateBaseBinding emptyStateLayout;

  public final ProgressBar progressBar;

  public final TextView emptyText;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * ViewDataBinding takes the first three arguments; the six references are then stored in
   * parameter order, with the include passed as a binding, not a view.
   */
  protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, LinearLayout containerLayout, EmptyStateBaseBinding emptyStateLayout, ProgressBar progressBar,
      TextView emptyText, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.containerLayout = containerLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
  }
}

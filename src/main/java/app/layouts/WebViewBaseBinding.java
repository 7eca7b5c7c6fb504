/*
 * Holds a WebView, a ProgressBar and the nested ToolbarImageBinding of an included toolbar as
 * public final fields. The protected constructor assigns them once in the order progress bar,
 * toolbar, web view.
 */
package app.layouts;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
public final WebView webView;
public final ProgressBar progressBar;
public final ToolbarImageBinding toolbarBinding;
protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ToolbarImageBinding toolbarBinding, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbarBinding = toolbarBinding;
    this.webView = webView;
  }
}

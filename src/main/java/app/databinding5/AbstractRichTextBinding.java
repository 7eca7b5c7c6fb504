/*
 * Holds the single WebView of a rich-text layout in a public final field, set once by the
 * constructor that concrete data-binding subclasses call.
 */
package app.databinding5;

import android.view.View;
import android.webkit.WebView;

public abstract class AbstractRichTextBinding extends androidx.databinding.ViewDataBinding {
  public final WebView richTextWebView;

  protected AbstractRichTextBinding(Object bindingComponent, View root_, int localFieldCount
    , WebView richTextWebView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.richTextWebView = richTextWebView;
  }

}

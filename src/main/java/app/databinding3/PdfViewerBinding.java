/*
 * Abstract holder for a PDF viewer screen: a VerticalPdfViewPager with a card, a content layout,
 * two frames, a title and an included toolbar binding. The constructor forwards the binding
 * component, root and field count to ViewDataBinding and keeps every view and the toolbar binding
 * in public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

public abstract class PdfViewerBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final TextView titleView;

  public final VerticalPdfViewPager pdfPager;

  /**
   * A nested binding rather than a view, so the toolbar's own views are reached through it.
   */
  public final ToolbarActivityBinding toolbar;

  protected PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout contentLayout, FrameLayout firstFrame,
      FrameLayout secondFrame, CardView cardView, VerticalPdfViewPager pdfPager,
      ToolbarActivityBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.cardView = cardView;
    this.pdfPager = pdfPager;
    this.toolbar = toolbar;
  }
}

/*
 * Base binding whose subclass supplies all eight story views to the protected constructor, which
 * stores each one as a public final reference. The scroll host and the story view are custom view
 * types, while the rest are standard ImageView, TextView and ConstraintLayout instances. With no
 * variables declared, callers fill these views directly from code.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentavio.peltedor.PeltedorView;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

/**
 * Holds the story section views: a banner, a title, a scroll host, the content, footer and
 * call-to-action layouts, the Peltedor view and a close icon.
 */
public abstract class StoryBinding extends ViewDataBinding {
  public final ImageView bannerIv;

  public final TextView titleTv;

  public final NestedScrollableHost scrollHost;

  public final ConstraintLayout contentCl;

  public final ConstraintLayout footerCl;

  public final PeltedorView storyView;

  public final ConstraintLayout ctaCl;

  public final ImageView closeIv;

  protected StoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerIv, TextView titleTv, NestedScrollableHost scrollHost,
      ConstraintLayout contentCl, ConstraintLayout footerCl, PeltedorView storyView,
      ConstraintLayout ctaCl, ImageView closeIv) {
    // Calls the base constructor first, as Java requires, before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIv = bannerIv;
    this.titleTv = titleTv;
    this.scrollHost = scrollHost;
    this.contentCl = contentCl;
    this.footerCl = footerCl;
    this.storyView = storyView;
    this.ctaCl = ctaCl;
    this.closeIv = closeIv;
  }
}

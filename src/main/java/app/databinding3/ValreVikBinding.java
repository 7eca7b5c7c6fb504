/*
 * Abstract binding for the fragment_about_the_course layout. It holds the binding of an included
 * header layout and a course RecyclerView, and offers static inflate helpers that build it from
 * that layout.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public abstract class ValreVikBinding extends ViewDataBinding {

  /**
   * This is an included layout's binding object rather than a view; the header's own views are
   * reached through it.
   */
  public final ButtonCardBaseBinding header;
  public final RecyclerView courseList;
  protected ValreVikBinding(Object bindingComponent, View root, int localFieldCount,
      ButtonCardBaseBinding header, RecyclerView courseList) {
    super(bindingComponent, root, localFieldCount);

    this.header = header;
    this.courseList = courseList;
  }

     /**
      * The root may be null, in which case the layout is inflated without a parent.
      */
     public static ValreVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

     @Deprecated
  public static ValreVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_about_the_course through the data binding library and attaches it to root
    // only when attachToRoot is true; the type argument casts the result to ValreVikBinding.
    return ViewDataBinding.<ValreVikBinding>inflateInternal(inflater, R.layout.fragment_about_the_course, root, attachToRoot, component);
    }
}

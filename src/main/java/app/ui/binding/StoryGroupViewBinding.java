/*
 * Inflates the story group layout and gathers its holder views into one object: header, center and
 * footer holders, the loading layout and its wrapper, the report view, the left and right
 * navigation buttons with their holder, and a layer view. The static inflate method looks up each
 * view in turn below the inflated root. It returns a binding only when every lookup succeeds, and
 * otherwise throws with the first id it could not find. The root is exposed through getRoot, as
 * the interface requires, and through getRootLayout, which keeps its RelativeLayout type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class StoryGroupViewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout centerViewHolder;
    public final FrameLayout footerViewHolder;
    public final RelativeLayout wrapperLayout;
    public final FrameLayout headerViewHolder;
    public final FrameLayout loadingLayout;
    public final RelativeLayout loadingLayoutWrapper;
    public final FrameLayout momentsReportView;
    public final Button navigationLeftButton;
    public final Button navigationRightButton;
    public final RelativeLayout navigationViewHolder;
    public final FrameLayout peltedorLayerView;

    /**
     * inflate passes the same inflated root view as both root and wrapperLayout, so in that case
     * the two fields refer to one object.
     */
    public StoryGroupViewBinding(RelativeLayout root, FrameLayout centerViewHolder, ProgressBar loadingView, FrameLayout footerViewHolder, RelativeLayout wrapperLayout, FrameLayout headerViewHolder, FrameLayout loadingLayout, RelativeLayout loadingLayoutWrapper, FrameLayout momentsReportView, Button navigationLeftButton, Button navigationRightButton, RelativeLayout navigationViewHolder, FrameLayout peltedorLayerView) {
        this.root = root;
        this.centerViewHolder = centerViewHolder;
        this.footerViewHolder = footerViewHolder;
        this.wrapperLayout = wrapperLayout;
        this.headerViewHolder = headerViewHolder;
        this.loadingLayout = loadingLayout;
        this.loadingLayoutWrapper = loadingLayoutWrapper;
        this.momentsReportView = momentsReportView;
        this.navigationLeftButton = navigationLeftButton;
        this.navigationRightButton = navigationRightButton;
        this.navigationViewHolder = navigationViewHolder;
        this.peltedorLayerView = peltedorLayerView;
    }

    /**
     * Returns the same view as getRoot but typed as RelativeLayout, so callers can use
     * layout-specific methods without a cast.
     */
    public RelativeLayout getRootLayout() {
        return root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }

    public static StoryGroupViewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself; the layout root must be a RelativeLayout or the cast further down
        // throws ClassCastException.
        View inflate = layoutInflater.inflate(R.layout.st_story_group_view_item, null, false);
        // i is set to each id just before its lookup, so when a lookup returns null the exception
        // after the nested checks names that view; for example, if the footer holder is absent, i
        // holds st_footer_view_holder and the header and later lookups never run.
        int i = R.id.st_center_view_holder;
        // findChildViewById searches the children of the inflated view rather than the view
        // itself, so every id looked up here must belong to a descendant of the root.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.st_default_loading_view;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
            if (progressBar != null) {
                i = R.id.st_footer_view_holder;
                FrameLayout footerViewHolder = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (footerViewHolder != null) {
                    // The wrapper is the inflated root itself, so it is cast rather than looked up
                    // and needs no null check.
                    RelativeLayout wrapperLayout = (RelativeLayout) inflate;
                    i = R.id.st_header_view_holder;
                    FrameLayout headerViewHolder = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                    if (headerViewHolder != null) {
                        i = R.id.st_loading_layout;
                        FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                        if (loadingLayout != null) {
                            i = R.id.st_loading_layout_wrapper;
                            RelativeLayout loadingLayoutWrapper = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                            if (loadingLayoutWrapper != null) {
                                i = R.id.st_moments_report_view;
                                FrameLayout momentsReportView = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                                if (momentsReportView != null) {
                                    i = R.id.st_navigation_left_button;
                                    Button navigationLeftButton = (Button) ViewBindings.findChildViewById(inflate, i);
                                    if (navigationLeftButton != null) {
                                        i = R.id.st_navigation_right_button;
                                        Button navigationRightButton = (Button) ViewBindings.findChildViewById(inflate, i);
                                        if (navigationRightButton != null) {
                                            i = R.id.st_navigation_view_holder;
                                            RelativeLayout navigationViewHolder = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (navigationViewHolder != null) {
                                                i = R.id.st_peltedor_layer_view;
                                                FrameLayout peltedorLayerView = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (peltedorLayerView != null) {
                                                    // Reached only after all eleven lookups succeed; the
                                                    // progress bar goes into the constructor slot right
                                                    // after the center holder.
                                                    return new StoryGroupViewBinding(wrapperLayout, frameLayout, progressBar, footerViewHolder, wrapperLayout, headerViewHolder, loadingLayout, loadingLayoutWrapper, momentsReportView, navigationLeftButton, navigationRightButton, navigationViewHolder, peltedorLayerView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id still held in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

/*
 * Inflates the story presenter dialog layout and binds its holder and dialog frame layouts beneath
 * a frame layout root. inflate returns a binding only when both children are found, and otherwise
 * throws with the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class StoryPresenterDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout holder;
    public final FrameLayout dialogLayout;

    public StoryPresenterDialogBinding(FrameLayout root, FrameLayout holder, FrameLayout dialogLayout) {
        this.root = root;
        this.holder = holder;
        this.dialogLayout = dialogLayout;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }

    public static StoryPresenterDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the caller decides where the dialog content is attached.
        View inflate = layoutInflater.inflate(R.layout.st_story_presenter_dialog, null, false);
        int i = R.id.st_holder;
        FrameLayout holder = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (holder != null) {
            // Looked up only after the holder is found; if the holder is missing, i still holds
            // st_holder and this lookup is skipped.
            i = R.id.st_peltedor_dialog_layout;
            FrameLayout dialogLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (dialogLayout != null) {
                return new StoryPresenterDialogBinding((FrameLayout) inflate, holder, dialogLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

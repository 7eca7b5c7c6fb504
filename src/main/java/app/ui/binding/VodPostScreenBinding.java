/*
 * Inflates a screen with next and replay text views under a linear layout root. inflate returns a
 * binding only when both views are found, and otherwise throws with the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class VodPostScreenBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nextButton;
    public final TextView replayButton;

    public VodPostScreenBinding(LinearLayout root, TextView nextButton, TextView replayButton) {
        this.root = root;
        this.nextButton = nextButton;
        this.replayButton = replayButton;
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }

    public static VodPostScreenBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must place the returned root in
        // its own container.
        View inflate = layoutInflater.inflate(R.layout.st_vod_post_screen, null, false);
        int i = R.id.st_vod_next;
        TextView nextButton = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (nextButton != null) {
            // Checked only after the next view is found, so when both are missing the message
            // names st_vod_next.
            i = R.id.st_vod_replay;
            TextView replayButton = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (replayButton != null) {
                // The root must be a LinearLayout for this cast to succeed; any other type throws
                // ClassCastException.
                return new VodPostScreenBinding((LinearLayout) inflate, nextButton, replayButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

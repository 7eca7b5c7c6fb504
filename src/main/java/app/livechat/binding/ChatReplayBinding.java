/*
 * Holds the eight views of the replay screen as final fields set once in the constructor, so
 * screen code reaches them as fields of the binding rather than by looking them up. The abstract
 * constructor fixes the order of the views, and ChatReplayBindingImpl fills it from its slots 1 to
 * 8 in that order.
 */
package app.livechat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Views of the live chat replay screen (layout replay_chat_fragment): the message list with its scroll-down
 * button, the empty and not-replayed states, the replay note, and the blur overlay shown behind dialogs.
 */
public abstract class ChatReplayBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView chatMessages;
    public final ExtendedFloatingActionButton scrollDownFab;
    public final LinearLayout emptyStateLayout;
    public final LinearLayout notReplayLayout;
    public final TextView replayText;
    public final FrameLayout blurLayout;
    public final RealtimeBlurView blurView;

    /**
     * Views are passed by position, and emptyStateLayout and notReplayLayout are both
     * LinearLayout, so swapping their slots compiles yet binds each field to the other view.
     */
    protected ChatReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, RecyclerView chatMessages, ExtendedFloatingActionButton scrollDownFab, LinearLayout emptyStateLayout, LinearLayout notReplayLayout, TextView replayText, FrameLayout blurLayout, RealtimeBlurView blurView) {
        // localFieldCount is the number of observed fields; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.chatMessages = chatMessages;
        this.scrollDownFab = scrollDownFab;
        this.emptyStateLayout = emptyStateLayout;
        this.notReplayLayout = notReplayLayout;
        this.replayText = replayText;
        this.blurLayout = blurLayout;
        this.blurView = blurView;
    }
}

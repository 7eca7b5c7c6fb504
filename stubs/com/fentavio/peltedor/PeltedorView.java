// Stand-in for the renamed story SDK: the story-group strip; with no story server it loads no groups and so shows nothing.
package com.fentavio.peltedor;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fentavio.peltedor.styling.StoryGroupViewFactory;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PeltedorView extends FrameLayout {

    private PeltedorInit peltedorInit;
    private StoryGroupViewFactory storyGroupViewFactory;
    private PeltedorListener peltedorListener;

    public PeltedorView(Context context) {
        super(context);
    }

    public PeltedorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeltedorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PeltedorInit getPeltedorInit() {
        return peltedorInit;
    }

    /** Starts a load, which reports an empty set of groups once the caller's turn on the main thread is over. */
    public void setPeltedorInit(PeltedorInit peltedorInit) {
        this.peltedorInit = peltedorInit;
        if (peltedorInit == null) return;
        post(() -> {
            PeltedorListener listener = peltedorListener;
            if (listener != null) listener.peltedorLoaded(this, Collections.emptyList(), PeltedorDataSource.API);
        });
    }

    public StoryGroupViewFactory getStoryGroupViewFactory() {
        return storyGroupViewFactory;
    }

    public void setStoryGroupViewFactory(StoryGroupViewFactory storyGroupViewFactory) {
        this.storyGroupViewFactory = storyGroupViewFactory;
    }

    public PeltedorListener getPeltedorListener() {
        return peltedorListener;
    }

    public void setPeltedorListener(PeltedorListener peltedorListener) {
        this.peltedorListener = peltedorListener;
    }

    /** Closes the story viewer; none is open. */
    public void x() {
    }

    /** Opens the story a deep link names; with no stories loaded there is none, so it answers false. */
    public boolean y(Uri uri) {
        return false;
    }

    /** Where the viewer stood when the view was rebuilt; the stand-in never has one. */
    public static PendingState getPendingState(PeltedorView view) {
        return null;
    }

    public static void restorePendingState(PeltedorView view, List<StoryGroup> storyGroupList, int positionIndex,
                                           float positionOffset, Set<String> seenData) {
    }

    public static final class PendingState {
        private final List<StoryGroup> storyGroupList;
        private final int positionIndex;
        private final float positionOffset;
        private final Set<String> seenData;

        public PendingState(List<StoryGroup> storyGroupList, int positionIndex, float positionOffset, Set<String> seenData) {
            this.storyGroupList = storyGroupList;
            this.positionIndex = positionIndex;
            this.positionOffset = positionOffset;
            this.seenData = seenData;
        }

        public List<StoryGroup> getStoryGroupList() {
            return storyGroupList;
        }

        public int getPositionIndex() {
            return positionIndex;
        }

        public float getPositionOffset() {
            return positionOffset;
        }

        public Set<String> getSeenData() {
            return seenData;
        }
    }
}

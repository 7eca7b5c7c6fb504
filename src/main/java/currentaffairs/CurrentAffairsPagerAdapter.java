/*
 * Supplies the current affairs activity's tab pages and their titles. Only the quiz page is given
 * arguments.
 */
package currentaffairs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dornerio.tbapp.android.current_affairs.CurrentAffairsStartBundleWrapper;
import com.dornerio.tbapp.android.current_affairs.ca_news.NewsFragment;
import com.dornerio.tbapp.android.current_affairs.ca_quiz.QuizFragment;
import com.dornerio.tbapp.android.current_affairs.ca_videos.VideosFragment;
import com.dornerio.tbapp.resource_module.R;

/**
 * The three current affairs tabs in the activity's order: 0 videos, 1 news and articles,
 * 2 quizzes. The quiz tab gets the start bundle (the day to show and whether the quiz starts).
 */
public class CurrentAffairsPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final CurrentAffairsStartBundleWrapper startBundle;

    public CurrentAffairsPagerAdapter(Context context, FragmentManager fragmentManager,
                                      CurrentAffairsStartBundleWrapper startBundle) {
        // Only the visible tab's fragment reaches the resumed state; the other fragments the pager
        // keeps stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.startBundle = startBundle;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls getItem only when it has no fragment for a position yet. Any position
        // above 1 gets the quiz page.
        if (position == 0) return new VideosFragment();
        if (position == 1) return new NewsFragment();
        QuizFragment fragment = new QuizFragment();
        Bundle arguments = new Bundle();
        // The key must be the one QuizFragment reads its start bundle under.
        arguments.putParcelable(QuizFragment.startBundleKey, startBundle);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        // This count must match the positions that getItem and getPageTitle handle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read from the context's resources on each call, so they follow the current
        // locale.
        if (position == 0) return context.getString(R.string.videos);
        if (position == 1) return context.getString(R.string.news);
        return context.getString(R.string.quizzes);
    }
}

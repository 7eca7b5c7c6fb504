package com.dornerio.tbapp.android.practise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.support.AppUtils;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.misc.Chapter;

import java.util.ArrayList;

/**
 * ChaptersListActivity's rows: one practice chapter row a chapter; a tap opens the chapter's
 * practice, with source as the screen it came from.
 */
class ChaptersListAdapter extends RecyclerView.Adapter<PracticeChapterViewHolder> {
    private final ArrayList<Chapter> chapters;
    private final String source;

    ChaptersListAdapter(ArrayList<Chapter> chapters, String source) {
        this.chapters = chapters;
        this.source = source;
    }

    @Override
    public PracticeChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeChapterViewHolder(parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_practice_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(PracticeChapterViewHolder holder, int position) {
        final Chapter chapter = chapters.get(position);
        holder.bindChapter(chapter, position == chapters.size() - 1, position == 0, chapters.size() == 1);
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openLanneVex(v.getContext(), chapter, source);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }
}

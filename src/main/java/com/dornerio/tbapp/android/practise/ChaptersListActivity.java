package com.dornerio.tbapp.android.practise;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.UiUtils;
import com.dornerio.tbapp.models.misc.Chapter;

import java.util.ArrayList;

/**
 * Lists the chapters of one bucket of the practice analysis (completed, ongoing or not started),
 * under the title given in the "title" extra; a tap opens that chapter's practice. The chapters
 * come through the static chapters field, set before the activity is started.
 */
public class ChaptersListActivity extends BaseActivity {
    public static ArrayList<Chapter> chapters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapters_list);
        String title = getIntent().getStringExtra("title");

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        UiUtils.setupToolbarWithSubtitle(toolbar, title == null ? "" : title, "").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ArrayList<Chapter> list = chapters == null ? new ArrayList<Chapter>() : chapters;
        RecyclerView recyclerView = findViewById(R.id.chapters_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ChaptersListAdapter(list, title));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_left,
                com.dornerio.tbapp.resource_module.R.anim.slide_out_right);
    }
}

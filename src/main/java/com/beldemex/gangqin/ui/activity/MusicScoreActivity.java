/*
 * Shows the pages of one sheet-music score in a ViewPager, fetching page images one at a time
 * until a request fails. The score is chosen by the "name", "index" and "a" extras, and
 * SheetMusicCatalog can override the category by name. loadNextPage builds a page URL and asks
 * Glide to load it; on success it adds the URL to ImageListAdapter and schedules itself again for
 * the following page, so pageIndex only advances after a success. The destroyed flag set in
 * onDestroy stops the chain at its next check.
 */
package com.beldemex.gangqin.ui.activity;

import app.databinding.ActivityMusicScoreBinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.beldemex.gangqin.AppConfig;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.adapter.fragmentpager.ImageListAdapter;
import com.beldemex.gangqin.base.lzy.BaseActivity;
import com.beldemex.gangqin.ui.viewmodel.SheetMusicCatalog;

public class MusicScoreActivity extends BaseActivity {
    private ImageListAdapter adapter;

    ActivityMusicScoreBinding binding;
    int index;
    int category;
    String scoreName;

    /**
     * Zero-based number of the next page to request; it is formatted into the two-digit file
     * suffix.
     */
    private int pageIndex = 0;
    private boolean destroyed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_score);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_score);
        Intent intent = getIntent();
        scoreName = intent.getStringExtra("name");
        index = intent.getIntExtra("index", 0);
        category = intent.getIntExtra("a", 0);
        // A piece of the mixed list names its own group; any other piece is in the caller's list.
        int group = SheetMusicCatalog.getPieceGroup(scoreName);
        // A negative group leaves the category taken from the "a" extra.
        if (group >= 0) {
            category = group;
        }
        initToolbar(R.id.toolbar_answer, R.id.title_answer, scoreName);

        adapter = new ImageListAdapter(this);
        binding.viewPager.setAdapter(adapter);

        // 开始加载第一张
        loadNextPage();
    }

    private void loadNextPage() {
        if (destroyed) return;
        // The score host is reached through the app's one base URL.
        String url = AppConfig.INSTANCE.url("https://scores.example/a_scores/paino/scores_"
                + category + "/s" + index + "/s_"
                + String.format("%02d", pageIndex) + ".png");
        Log.d("TAG", url);
        // submit() loads without a view target; the adapter is given only the URL, not the loaded
        // drawable.
        Glide.with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (destroyed) return false;
                        // 成功 -> 添加到适配器，并继续加载下一张
                        binding.viewPager.post(() -> adapter.addImage(url));
                        pageIndex++;
                        // 延迟一会儿再请求下一张
                        binding.viewPager.postDelayed(() -> loadNextPage(), 100);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 停止请求
                        Log.d("TAG", "没有更多图片，停止加载 index=" + pageIndex);
                        // Returning false leaves Glide's default handling in place; no further
                        // page is scheduled, so the first missing page ends the score.
                        return false;
                    }
                }).submit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super so that a pending loadNextPage or a later success callback returns
        // early.
        destroyed = true;
        // 移除所有待执行的回调
        binding.viewPager.removeCallbacks(null);
    }
}

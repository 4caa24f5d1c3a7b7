/*
 * Shows every record returned by SchoolDb.getAllRecords in a list through FavoriteAdapter, under a
 * toolbar titled 收藏琴谱.
 */
package com.beldemex.gangqin.ui.activity;

import app.storage.SchoolDb;

import app.databinding.ActivityCollectMusicBinding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.adapter.fragmentpager.FavoriteAdapter;
import com.beldemex.gangqin.base.lzy.BaseActivity;

import java.util.List;

public class CollectMusicActivity extends BaseActivity {
    ActivityCollectMusicBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_music);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collect_music);
        this.initToolbar(R.id.toolbar_answer, R.id.title_answer, "收藏琴谱");
        // Fetched once in onCreate and passed straight to the adapter, with no filtering here.
        List<SchoolDb.SchoolRecord> list = new SchoolDb(this).getAllRecords();
        binding.musicList.setAdapter(new FavoriteAdapter(this, list, 0));
    }
}

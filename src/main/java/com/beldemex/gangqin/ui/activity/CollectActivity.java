/*
 * Lists the stored MIDI entries from MidiInfoDb with a search box, and uses an int extra named
 * type to pick which activity the list adapter opens.
 */
package com.beldemex.gangqin.ui.activity;

import app.storage.MidiInfoDb;

import app.databinding.CollectActivityBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.adapter.fragmentpager.MidiSongListAdapter;
import com.beldemex.gangqin.base.lzy.BaseActivity;
import com.beldemex.gangqin.bean.lzy.MidiInfoBean;

import java.util.List;

public class CollectActivity extends BaseActivity {
    CollectActivityBinding binding;
    MidiSongListAdapter adapter;
    /**
     * Default target, kept for any type other than 0 and 3.
     */
    private Class<?> targetActivity = MidiRhythmActivity.class;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collect);
        this.initToolbar(R.id.toolbar_answer, R.id.title_answer, "收藏曲目");
        // Read once at creation and handed to the adapter.
        List<MidiInfoBean> list = new MidiInfoDb(this).getAll();
        // A missing extra reads as 0, which selects SelectMidiTypeActivity; 3 selects
        // PianoBlocksActivity.
        int type = getIntent().getIntExtra("type",0);
        if (type==0){
            targetActivity=SelectMidiTypeActivity.class;
        }else if (type==3){
            targetActivity=PianoBlocksActivity.class;
        }
        adapter = new MidiSongListAdapter(this,list,targetActivity);
        binding.listView.setAdapter(adapter);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change with the full current text, not just the characters just
                // typed.
                adapter.filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}

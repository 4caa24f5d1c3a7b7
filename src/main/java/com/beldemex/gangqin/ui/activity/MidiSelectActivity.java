/*
 * Lists the MIDI songs from MidiFileLoader, filters the list as the user types, and picks which
 * screen a tapped song opens from the integer "type" extra. The chosen class is stored in
 * nextActivityClass before the adapter is built and passed to it, and the collect button opens
 * CollectActivity with the same type.
 */
package com.beldemex.gangqin.ui.activity;

import app.databinding.MidiSelectBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.adapter.fragmentpager.MidiSongListAdapter;
import com.beldemex.gangqin.base.lzy.BaseActivity;
import com.beldemex.gangqin.bean.lzy.MidiInfoBean;
import com.beldemex.gangqin.utils.display.MidiFileLoader;

import java.util.List;

public class MidiSelectActivity extends BaseActivity {
      MidiSelectBinding binding;
      MidiSongListAdapter adapter;

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_midi_select);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_midi_select);
            initToolbar(R.id.toolbar_answer, R.id.title_answer, "选择曲目");
             List<MidiInfoBean> songs  = MidiFileLoader.loadMidiInfos(this);
            // Type 0 opens SelectMidiTypeActivity, 3 opens PianoBlocksActivity, and any other
            // value opens MidiRhythmActivity; a missing extra counts as 0.
            int type = getIntent().getIntExtra("type", 0);
            if (type == 0) {
                  nextActivityClass = SelectMidiTypeActivity.class;
            } else if (type == 3) {
                  nextActivityClass = PianoBlocksActivity.class;

            } else {
                  //其他
                  nextActivityClass = MidiRhythmActivity.class;

            }
             // nextActivityClass must already be set above, since the adapter receives it at
             // construction.
             adapter = new MidiSongListAdapter(this, songs, nextActivityClass);
            binding.listView.setAdapter(adapter);
            binding.collectButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        Intent intent = new Intent(MidiSelectActivity.this, CollectActivity.class);
                        // Forwards the same type value that chose this screen's target class.
                        intent.putExtra("type", type);
                        startActivity(intent);
                  }
            });
            binding.searchEdit.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Filters on every change with the whole current text, not just the
                        // changed characters.
                        adapter.filter(s.toString());
                  }

                  @Override
                  public void afterTextChanged(Editable s) {

                  }
            });

      }

      /**
       * Target screen for a tapped song, set once in onCreate from the type extra.
       */
      private Class<?> nextActivityClass;

}

/*
 * Runs a libGDX rhythm game inside a native layout and overlays a result panel when the game
 * reports a finished round. The song name is taken from the MIDI path held in the app's shared
 * view model and looked up in the MidiInfoDb store to set the favourite icon, and tapping the icon
 * inserts or deletes that song's record. The game's listener hands each result to the UI thread,
 * where computeStars turns it into a score from 0 to 100 that is shown as text and as three star
 * images. From the result panel the player can restart the engine or switch to a random other
 * song, which updates the shared path, loads it into the engine and refreshes the favourite state.
 */
package com.beldemex.gangqin.ui.activity;

import app.storage.MidiInfoDb;

import app.databinding.MidiRhythmActivityBinding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.lzy.MidiInfoBean;
import com.beldemex.gangqin.bean.lzy.MidiRhythmBean;
import com.beldemex.gangqin.ui.game.midirhythm.MidiRhythmGame;
import com.beldemex.gangqin.utils.display.MidiFileLoader;

import app.listener.MidiRhythmListener;

import java.util.List;

/**
 * Hosts the rhythm game view and shows a result panel when a round ends. The heart icon
 * (favoriteButton) toggles whether the current song is a favourite.
 */
public class MidiRhythmActivity extends AndroidApplication {
      MidiRhythmGame game;
      MidiRhythmActivityBinding binding;
      /**
       * The stored favourite record for the current song, or null when it is not a favourite; the
       * favourite button both reads and updates it.
       */
      MidiInfoBean matchedSong;
      /**
       * Current file name without directory or extension, used as the lookup key in the favourites
       * store.
       */
      String currentSongName;
      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_midi_rhythm);
            AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
            // Immersive mode hides the system bars; accelerometer and compass input are turned off
            // for this game view.
            config.useImmersiveMode = true;
            config.useAccelerometer = false;
            config.useCompass = false;
            ViewGroup frame = findViewById(R.id.frame);
            game = new MidiRhythmGame(new MidiRhythmListener() {
                  @Override
                  public void onMidiRhythm(MidiRhythmBean bean) {
                        // The listener may be called off the UI thread, so post queues showResult
                        // onto the UI thread, where the result views may be touched.
                        binding.favoriteButton.post(new Runnable() {
                              @Override
                              public void run() {
                                    showResult(bean);
                              }
                        });

                  }
            });

            // initializeForView builds the libGDX rendering view for the game, which is then
            // placed into the frame from the layout.
            View view = initializeForView(game, config);
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        finish();
                  }
            });
            frame.addView(view);
            // Sets the song name and favourite icon from the path currently held in the view
            // model.
            refreshSongState();

      }

      /**
       * Gets the song name from the selected MIDI path, e.g. "/x/y/Song.mid" gives "Song".
       * The selected path must be non-null, or substring throws.
       */
      private void refreshSongState() {
            String value = APP.instance.getOrCreateViewModel().getMidiPath().getValue();
            currentSongName = value.substring(value.lastIndexOf('/') + 1);
            int dotIndex = currentSongName.lastIndexOf('.');
            if (dotIndex > 0) {
                  currentSongName = currentSongName.substring(0, dotIndex);
            }
            // The full song list is loaded on each refresh and captured by the click listener
            // below, which searches it when adding a favourite.
            List<MidiInfoBean> songs = MidiFileLoader.loadMidiInfos(this);
            MidiInfoDb storage = new MidiInfoDb(MidiRhythmActivity.this);
            matchedSong = storage.findByName(currentSongName);
            if (matchedSong == null) {
                  //未收藏
                  binding.favoriteButton.setImageResource(R.mipmap.sc_un);

            } else {
                  //收藏
                  binding.favoriteButton.setImageResource(R.mipmap.sc_s);

            }
            // Each refresh installs a new listener, replacing the one set up for the previous
            // song.
            binding.favoriteButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        if (matchedSong == null) {
                              // Inserts the first loaded song whose name equals the current name,
                              // then switches to the favourited icon.
                              for (MidiInfoBean song : songs) {
                                    if (song.getName().equals(currentSongName)) {
                                          storage.insertMidiInfo(song);
                                          matchedSong = song;
                                          break;
                                    }
                              }
                              binding.favoriteButton.setImageResource(R.mipmap.sc_s);


                        } else {
                              // Looks the record up again by name so the delete uses its stored
                              // id; if it is already gone, only a toast is shown and matchedSong
                              // is left as it was.
                              MidiInfoBean songByName = storage.findByName(currentSongName);
                              if (songByName != null) {
                                    //存在
                                    storage.deleteById(songByName.getId());
                                    matchedSong = null;
                                    binding.favoriteButton.setImageResource(R.mipmap.sc_un);

                              } else {
                                    Toast.makeText(MidiRhythmActivity.this, "数据不存在或已删除", Toast.LENGTH_SHORT).show();

                              }

                        }
                  }
            });

      }


      private void showResult(MidiRhythmBean state) {
            int stars = computeStars(state);
            setStars(stars);
            binding.resultPanel.setVisibility(View.VISIBLE);
            // The text shows the score from computeStars, from 0 to 100, not the number of stars.
            binding.scoreText.setText(stars + "");
            // Shows missed notes (spawned minus hit) before the slash and the longest combo after
            // it, e.g. 50 spawned, 42 hit and combo 20 give "8/20".
            binding.comboText.setText((state.getTotalNotesSpawned() - state.getNotesHit() )+ "/" + state.getMaxCombo());
            binding .restartButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        // Restart keeps the same song: the engine is reset and the panel hidden;
                        // these listeners are reinstalled on every result.
                        game.getEngine().reset();
                        binding.resultPanel.setVisibility(View.GONE);
                  }
            });
            binding.randomButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        List<MidiInfoBean> midiInfoBeans = MidiFileLoader.loadMidiInfos(MidiRhythmActivity.this);

                        // With one song or none there is no other song to switch to, so the tap
                        // does nothing.
                        if (midiInfoBeans != null && midiInfoBeans.size() > 1) {
                              //大于1的话可以连续播放下一首，否则只播放当前歌曲
                              String value = APP.instance.getOrCreateViewModel().getMidiPath().getValue();
                              MidiInfoBean randomSong = null;
                              // Redraws until the pick's path differs from the current one;
                              // Math.random() times size truncates to an index from 0 to size - 1.
                              do {
                                    randomSong = midiInfoBeans.get((int) (Math.random() * midiInfoBeans.size()));
                              } while (randomSong.getPath().equals(value));
                              binding.resultPanel.setVisibility(View.GONE);
                              // The selected path is updated before refreshSongState, so the name and
                              // favourite icon follow the new song.
                              APP.instance.getOrCreateViewModel().getMidiPath().setValue(randomSong.getPath());
                              game.getEngine().loadSong(randomSong.getPath());
                              Toast.makeText(MidiRhythmActivity.this, "当前播放" + randomSong.getName(), Toast.LENGTH_SHORT).show();
                              refreshSongState();
                        }
                  }
            });

      }

      public int computeStars(MidiRhythmBean state) {
            // Returns 0 when no notes were spawned, so the ratio below never divides by zero.
            if (state.getTotalNotesSpawned() == 0) return 0;
            // Hit percentage plus one point per ten combo, capped at 100: 40 of 50 hit gives 80,
            // combo 25 adds 2, total 82.
            return Math.min((int) ((double) state.getNotesHit() / state.getTotalNotesSpawned() * 100) + state.getMaxCombo() / 10, 100);
      }
      private void setStars(int stars) {
            // 计算每颗星对应的阈值
            // 最多3颗星
            stars = Math.min(100, stars);
            stars = Math.max(0, stars);

            ImageView[] starViews = {
                    binding.star1, binding.star2, binding.star3
            };

            for (int i = 0; i < 3; i++) {
                  // Thresholds are 33, 66 and 99 for star_3, with star_2 from 16 below each (17,
                  // 50, 83): a score of 82 sets star_3, star_3, star_1, and 83 would set the third
                  // to star_2.
                  int threshold = (i + 1) * 33;
                  if (stars >= threshold) {
                        starViews[i].setImageResource(R.mipmap.star_3);
                  } else if (stars >= threshold - 16) {
                        starViews[i].setImageResource(R.mipmap.star_2);
                  } else {
                        starViews[i].setImageResource(R.mipmap.star_1);
                  }
            }
      }
}

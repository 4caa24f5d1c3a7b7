/*
 * Hosts the libGDX piano-blocks game on a landscape screen and adds recording, a result panel and
 * a favorite toggle around it. The MIDI path is kept in the shared app view model. loadSong
 * derives the song name from that path and syncs the favorite button, and the random button
 * changes the path, reloads the engine and calls loadSong again. Recording is a toggle whose
 * on/off flag also lives in the view model, so callers check that flag before toggling to get a
 * plain start or a plain stop. The game reports the end of a run through a listener, and the
 * result is drawn on the UI thread.
 */
package com.beldemex.gangqin.ui.activity;

import app.databinding.ActivityPianoBlocksBinding;

import app.listener.PianoBlocksListener;

import app.storage.MidiInfoDb;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.lzy.MidiInfoBean;
import com.beldemex.gangqin.bean.lzy.PianoBlocksBean;
import com.beldemex.gangqin.ui.game.pianoblocks.PianoBlocksGame;
import com.beldemex.gangqin.utils.display.MidiFileLoader;

import java.util.List;

public class PianoBlocksActivity extends AndroidApplication {
    PianoBlocksGame game;
    ActivityPianoBlocksBinding binding;
    String songName;
    MidiInfoBean selectedMidi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piano_blocks);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_piano_blocks);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        config.useAccelerometer = false;
        config.useCompass = false;

        loadSong();
        // The listener may be called off the UI thread, so posting to a view queues applyResult on
        // the UI thread before any view is touched.
        game = new PianoBlocksGame(new PianoBlocksListener() {
            @Override
            public void onPianoBlocks(PianoBlocksBean pianoBlocksBean) {
                binding.gameFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        applyResult(pianoBlocksBean);
                    }
                });

            }
        });


        FrameLayout frameLayout = findViewById(R.id.frame);
        frameLayout.addView(initializeForView(game,config));
        // Starts recording as the game opens. SelectMidiTypeActivity sets the flag to false before
        // launching this screen, so this call starts a recording rather than stopping one.
        toggleRecording();

        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving stops an active recording; without the flag check the toggle would start
                // a new recording here instead.
                finish();
                if (Boolean.TRUE.equals(APP.instance.getOrCreateViewModel().recordingState().getValue())) {
                    toggleRecording();
                }
            }
        });
    }

    /**
     * Runs once per finished run. It stops recording if it is on, then shows the stars, the raw
     * score, and misses over max combo, and rebinds the restart and random buttons.
     */
    private void applyResult(PianoBlocksBean pianoBlocksBean) {
        if (Boolean.TRUE.equals(APP.instance.getOrCreateViewModel().recordingState().getValue())) {
            toggleRecording();
        }
        binding.resultPanel.setVisibility(View.VISIBLE);
        showStars(pianoBlocksBean.getFinalScore());
        binding.scoreText.setText(pianoBlocksBean.getFinalScore()+"");
        binding.comboText.setText(pianoBlocksBean.getMissCount()+"/"+pianoBlocksBean.getMaxCombo());

        binding.restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording was stopped when the panel opened, so this toggle starts a fresh
                // recording for the replayed run.
                game.getEngine().restart();
                toggleRecording();
                binding.resultPanel.setVisibility(View.GONE);

            }
        });

        binding.randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks a random index and retries while the pick has the current path, so the
                // next song differs from the one just played. Nothing happens when fewer than two
                // songs load.
                List<MidiInfoBean> midiInfos = MidiFileLoader.loadMidiInfos(PianoBlocksActivity.this);
                if (midiInfos != null && midiInfos.size() > 1) {
                    String originalPath = APP.instance.getOrCreateViewModel().getMidiPath().getValue();
                    MidiInfoBean RandomMidi;
                    do {
                        int randomIndex = (int) (Math.random() * midiInfos.size());
                        RandomMidi = midiInfos.get(randomIndex);
                    } while (RandomMidi.getPath().equals(originalPath)); // 循环直到找到一个不同的路径

                    // 关闭结果面板
                    binding.resultPanel.setVisibility(View.GONE);
                    // 更新选中的路径
                    APP.instance.getOrCreateViewModel().getMidiPath().setValue(RandomMidi.getPath());
                    // The view-model path is set before loadSong because loadSong reads it to
                    // rebuild the song name, the favorite icon and the click handler.
                    game.getEngine().loadMidi(RandomMidi.getPath());
                    loadSong();
                }
            }
        });
    }

    /**
     * Reads the view-model flag: when it is off, it tries recorder.start and sets the flag to the
     * result; when it is on, it stops the recorder and clears the flag.
     */
    private void toggleRecording() {
        if (!Boolean.TRUE.equals(APP.instance.getOrCreateViewModel().recordingState().getValue())) {
            if (APP.instance.getOrCreateViewModel().recorder.start()) {
                Toast.makeText(getContext(), "录音中", Toast.LENGTH_SHORT).show();
                APP.instance.getOrCreateViewModel().recordingState().setValue(true);
            } else {
                Toast.makeText(getContext(), "录音启动失败，请检查麦克风权限", Toast.LENGTH_SHORT).show();
                APP.instance.getOrCreateViewModel(). recordingState().setValue(false);
            }
        } else {
            APP.instance.getOrCreateViewModel().recorder.stop(getContext());
            APP.instance.getOrCreateViewModel().recordingState().setValue(false);
        }
    }

    /**
     * Clamps the score to 0..100, then fills each of the three stars as full, half or empty.
     */
    private void showStars(int finalScore) {
        // 全满是三颗
        int score = Math.min(100, finalScore); // 确保分数不超过100
        score = Math.max(0, score);              // 确保分数不小于0

        ImageView[] stars;

        // 创建星星数组方便循环操作，避免写很长的 if-else
        stars = new ImageView[]{binding.star1, binding.star2, binding.star3};
        // In integer math 100/3 is 33 and 100/3/2 is 16, so the full marks are 33, 66 and 99 and
        // the half marks are 17, 50 and 83. A score of 90 gives full, full, half; a score of 60
        // gives full, half, empty.
        for (int i = 0; i < 3; i++) {
            // 计算当前星星对应的分数位点
            // 星星1: 约33, 星星2: 约66, 星星3: 约99
            int threshold = (i + 1) * (100 / 3);

            // 根据三级概念，我们使用一个缓冲来判断“亚位点”
            if (score >= threshold) {
                // 高于位点，显示满星
                stars[i].setImageResource(R.mipmap.star_3);
            } else {
                // 设置“亚位点”，低于主位点但在缓冲区之内
                int subThreshold = threshold - (100 / 3 / 2); // 位点对应的一半

                if (score >= subThreshold) {
                    // 介于 亚位点 和 位点 之间，显示半星
                    stars[i].setImageResource(R.mipmap.star_2);
                } else {
                    // 低于所有位点，显示空星
                    stars[i].setImageResource(R.mipmap.star_1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers exits other than the exit button. The flag check keeps the toggle from starting a
        // recording while the screen is being destroyed.
        if (Boolean.TRUE.equals(APP.instance.getOrCreateViewModel().recordingState().getValue())) {
            toggleRecording();
        }

    }

    private void loadSong(){
        String path = APP.instance.getOrCreateViewModel().getMidiPath().getValue();
        // Strips the directory and the extension, so "/x/abc.mid" becomes "abc". The pos > 0 check
        // keeps a name like ".mid", whose only dot is first, whole.
        int index = path.lastIndexOf('/');
        songName =path.substring(index + 1);
        int pos = songName.lastIndexOf('.');
        if (pos > 0) {
            songName = songName.substring(0, pos);
        }

        List<MidiInfoBean> midiInfos = MidiFileLoader.loadMidiInfos(this);
        MidiInfoDb db = new MidiInfoDb(this);
        // A row found by name marks the song as a favorite; null means it is not stored.
        selectedMidi = db.findByName(songName);
        if (selectedMidi == null) {
            binding.favoriteButton.setImageResource(R.mipmap.sc_un);
        } else {
            binding.favoriteButton.setImageResource(R.mipmap.sc_s);
        }
        binding.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding inserts the first loaded MIDI whose name equals songName; if none
                // matches, nothing changes. Removing queries by name again so that the stored
                // row's id is used for the delete.
                if (selectedMidi == null) {
                    for (MidiInfoBean songBean : midiInfos) {
                        if (songBean.getName().equals(songName)) {
                            db.insertMidiInfo(songBean);
                            selectedMidi = songBean; // 记录已点赞的歌曲
                            binding.favoriteButton.setImageResource(R.mipmap.sc_s);
                            break;
                        }
                    }
                } else {
                    MidiInfoBean songBean = db.findByName(songName);//这里查询好，如果不为null就删除
                    if (songBean != null) {
                        db.deleteById(songBean.getId());
                        selectedMidi = null;
                        binding.favoriteButton.setImageResource(R.mipmap.sc_un);
                    } else {
                        Toast.makeText(PianoBlocksActivity.this, "数据不存在或已删除", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

}

/*
 * Home screen fragment that launches the app's other activities, toggles favourite hearts for
 * three MIDI songs and three scores, and can play a bundled MIDI asset. Almost every entry button
 * runs its action through runWithLogin, which passes it as a callback to VipPayGuard. Song
 * favourites are rows in MidiInfoDb and score favourites are rows in SchoolDb. Both sets of heart
 * icons are re-read from their database when the view is created and again on every onResume. For
 * playback, MidiProcessor runs on a worker thread and feeds events to onEvent, which turns them
 * into raw MIDI bytes for midiDriver; onPause stops both.
 */
package com.beldemex.gangqin.ui.fragment;

import app.storage.MidiInfoDb;
import app.storage.SchoolDb;

import app.databinding.MainBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.leff.midi.MidiFile;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.ProgramChange;
import com.leff.midi.util.MidiEventListener;
import com.leff.midi.util.MidiProcessor;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.MainActivity;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.lzy.MidiInfoBean;
import com.beldemex.gangqin.ui.activity.BeatActivity;
import com.beldemex.gangqin.ui.activity.MidiSelectActivity;
import com.beldemex.gangqin.ui.activity.MusicScoreActivity;
import com.beldemex.gangqin.ui.activity.PianoActivity;
import com.beldemex.gangqin.ui.activity.SelectMidiTypeActivity;
import com.beldemex.gangqin.utils.helper.VipPayGuard;
import com.beldemex.gangqin.utils.display.MidiFileLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.billthefarmer.mididriver.MidiDriver;

/**
 * Implements MidiEventListener so that a MidiProcessor created in playMidiAsset can report each
 * event and its start and stop to this fragment.
 */
public class MainFragment extends Fragment implements MidiEventListener {
    private static final String TAG="MainFragment";
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access in this class,
     * including those inside click listeners, depends on the view still existing.
     */
    MainBinding binding;

    /**
     * Receives the raw byte messages built in onEvent; onResume and onPause start and stop it only
     * when it is non-null.
     */
    private MidiDriver midiDriver;
    /**
     * Replaced on each playMidiAsset call; stopPlayback stops whichever processor was created
     * last.
     */
    private MidiProcessor midiProcessor;
    private Thread playerThread;

    /**
     * Opens the name as a path under the assets root, parses it into a MidiFile and starts a
     * processor for it on a new thread, so parsing happens on the caller's thread but playback
     * does not.
     */
    private void playMidiAsset(String assetName) {
        try {
            InputStream inputStream = requireContext().getAssets().open(assetName);
            MidiFile midiFile = new MidiFile(inputStream);

            midiProcessor = new MidiProcessor(midiFile);
            // Registering the base MidiEvent class sends every event type to onEvent, which keeps
            // only NoteOn, NoteOff and ProgramChange.
            midiProcessor.registerEventListener(this, MidiEvent.class);  // 注册事件监听器

            // 创建新的播放线程
            playerThread = new Thread(midiProcessor::start);
            // Callbacks such as onEvent, onStart and onStop therefore arrive on this worker
            // thread, not on the UI thread.
            playerThread.start();

        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset leaves no playback running and only shows the message
            // text in a long toast.
            Toast.makeText(getContext(), "无法读取MIDI文件: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    // MidiEventListener 回调方法
    @Override
    public void onEvent(MidiEvent midiEvent, long ms) {
        // Each status byte is the message type in the high nibble ORed with the channel in the low
        // nibble; for example, a NoteOn on channel 2 gives 0x90 | 2 = 0x92, followed by the note
        // number and velocity bytes.
        if (midiEvent instanceof NoteOn) {
            NoteOn noteOn = (NoteOn) midiEvent;
            byte[] event = new byte[3];
            event[0] = (byte) (0x90 | noteOn.getChannel()); // Note On event
            event[1] = (byte) noteOn.getNoteValue();
            event[2] = (byte) noteOn.getVelocity();
            midiDriver.write(event);
        }
        else if (midiEvent instanceof NoteOff) {
            NoteOff noteOff = (NoteOff) midiEvent;
            byte[] event = new byte[3];
            // A NoteOff uses the same three-byte layout with status 0x80, so channel 2 gives 0x82.
            event[0] = (byte) (0x80 | noteOff.getChannel()); // Note Off event
            event[1] = (byte) noteOff.getNoteValue();
            event[2] = (byte) noteOff.getVelocity();
            midiDriver.write(event);
        }
        else if (midiEvent instanceof ProgramChange) {
            ProgramChange programChange = (ProgramChange) midiEvent;
            // A Program Change carries a single data byte, so this message is two bytes long, not
            // three.
            byte[] event = new byte[2];
            event[0] = (byte) (0xC0 | programChange.getChannel()); // Program Change event
            event[1] = (byte) programChange.getProgramNumber();
            midiDriver.write(event);
        }
    }

    // MidiEventListener 生命周期方法
    @Override
    public void onStart(boolean fromBeginning) {
        // Runs on the player thread, so the toast is posted to the UI thread; requireActivity
        // throws if the fragment is no longer attached when playback starts.
        requireActivity().runOnUiThread(this::showStartToast);
    }

    @Override
    public void onStop(boolean finished) {
        // The finished flag is passed through so that showPlaybackToast can pick the completed
        // message or the stopped message.
        requireActivity().runOnUiThread(() -> showPlaybackToast(finished));
    }

    private void showStartToast() {
        Toast.makeText(getContext(), "开始播放", Toast.LENGTH_SHORT).show();
    }

    private void showPlaybackToast(boolean finished) {
        if (finished) {
            Toast.makeText(getContext(), "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "停止播放", Toast.LENGTH_SHORT).show();
        }
    }

    // 停止播放
    private void stopPlayback() {
        // Both fields stay null until playMidiAsset has run once, so each needs its own check
        // before use.
        if (midiProcessor != null) {
            midiProcessor.stop();
        }
        if (playerThread != null) {
            // Interrupting the thread wakes it if it is blocked or sleeping between events, after
            // the processor has been asked to stop.
            playerThread.interrupt();
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding=MainBinding.inflate(inflater,container,false);
        return binding.getRoot();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so the binding is dropped here to release
        // the destroyed view hierarchy.
        binding = null;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Listeners are attached before the favourite icons are loaded; onResume reloads the two
        // favourite sets again after this.
        initDatabase();
        setupClickListeners();
        setupFavoriteButtons();
        setupScoreFavorites();


    }

    private void initDatabase() {
        MidiInfoDb midiDb = new MidiInfoDb(requireContext());
    }

    //收藏midi文件页面的按钮点击事件
    private void setupFavoriteButtons() {
        // Each call creates a new database object that the listeners below capture, and
        // setOnClickListener replaces the listeners from any earlier call, so calling this again
        // from onResume does not stack handlers.
        MidiInfoDb midiDb = new MidiInfoDb(requireContext());

        // 加载红心图标到收藏按钮
        if (midiDb.findByName("小星星")==null) {
            binding.xiaoXingXingFav.setImageResource(R.mipmap.heart_unselect);
        } else {
            binding.xiaoXingXingFav.setImageResource(R.mipmap.heart_select);
        }
        // The heart shows the selected image only when a row with this exact song name exists.
        if (midiDb.findByName("踏上旅途")==null) {
            binding.luoChuanFav.setImageResource(R.mipmap.heart_unselect);
        } else {
            binding.luoChuanFav.setImageResource(R.mipmap.heart_select);
        }
        if (midiDb.findByName("三叶主题曲")==null) {
            binding.sanYeFav.setImageResource(R.mipmap.heart_unselect);
        } else {
            binding.sanYeFav.setImageResource(R.mipmap.heart_select);
        }

        // 加载music对象用于操作数据库
        List<MidiInfoBean> midiInfos = MidiFileLoader.loadMidiInfos(requireContext());

        // Each click re-queries the database instead of trusting the icon. An absent name is
        // inserted using the bean with the same name from midiInfos; if no loaded bean matches,
        // the loop ends with nothing inserted and the icon unchanged.
        binding.xiaoXingXingFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (midiDb.findByName("小星星")==null) {
                    //在数据库中添加该项midi的信息
                    for (MidiInfoBean midi : midiInfos) {
                        if (midi.getName().equals("小星星")) {
                            midiDb.insertMidiInfo(midi);
                            binding.xiaoXingXingFav.setImageResource(R.mipmap.heart_select);
                            return;
                        }
                    }
                }else{
                    //在数据库中删除该项midi的信息
                    MidiInfoBean xiaoXingXing=midiDb.findByName("小星星");
                    // The row is fetched by name a second time only to obtain its id, because
                    // deletion works by id.
                    midiDb.deleteById(xiaoXingXing.getId());
                    binding.xiaoXingXingFav.setImageResource(R.mipmap.heart_unselect);
                }
            }
        });


        // Same toggle as above, keyed on the string 踏上旅途; the name must match the one in midiInfos
        // for an insert to happen.
        binding.luoChuanFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (midiDb.findByName("踏上旅途")==null) {
                    //在数据库中添加该项midi的信息
                    for (MidiInfoBean midi : midiInfos) {
                        if (midi.getName().equals("踏上旅途")) {
                            midiDb.insertMidiInfo(midi);
                            binding.luoChuanFav.setImageResource(R.mipmap.heart_select);
                            return;
                        }
                    }
                }else{
                    //在数据库中删除该项midi的信息
                    MidiInfoBean luoChuan=midiDb.findByName("踏上旅途");
                    midiDb.deleteById(luoChuan.getId());
                    binding.luoChuanFav.setImageResource(R.mipmap.heart_unselect);
                }
            }
        });

        // Same toggle again, keyed on 三叶主题曲.
        binding.sanYeFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (midiDb.findByName("三叶主题曲")==null) {
                    //在数据库中添加该项midi的信息
                    for (MidiInfoBean midi : midiInfos) {
                        if (midi.getName().equals("三叶主题曲")) {
                            midiDb.insertMidiInfo(midi);
                            binding.sanYeFav.setImageResource(R.mipmap.heart_select);
                            return;
                        }
                    }
                }else{
                    //在数据库中删除该项midi的信息
                    MidiInfoBean sanYe=midiDb.findByName("三叶主题曲");
                    midiDb.deleteById(sanYe.getId());
                    binding.sanYeFav.setImageResource(R.mipmap.heart_unselect);
                }
            }
        });

    }


    /**
     * Of the entries set up here, only xiaoXingXingPlay starts its activity directly; every other
     * button goes through runWithLogin first.
     */
    private void setupClickListeners() {

        binding.xiaoXingXingPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SelectMidiTypeActivity.class);
                // The asset path is handed over through the app-wide view model instead of an
                // intent extra, and it is set before the activity starts.
                APP.instance.getOrCreateViewModel().getMidiPath().setValue("mid/小星星.mid");
                startActivity(intent);
            }
        });

        binding.luoChuanPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built and started only if VipPayGuard later invokes the success
                // callback; otherwise the click does nothing here.
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), SelectMidiTypeActivity.class);
                        APP.instance.getOrCreateViewModel().getMidiPath().setValue("mid/踏上旅途.mid");
                        startActivity(intent);
                    }
                });
            }
        });

        binding.sanYePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), SelectMidiTypeActivity.class);
                        APP.instance.getOrCreateViewModel().getMidiPath().setValue("mid/三叶主题曲.mid");
                        startActivity(intent);
                    }
                });
            }
        });

        binding.pianoEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), PianoActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });



        //midi选歌入口
        binding.moreSongsEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), MidiSelectActivity.class);
                        // The same activity opens with type 0 here and type 1 from practiceEntry.
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                });
            }
        });

        binding.moreScoresEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        // Instead of opening an activity, this switches MainActivity to tab index
                        // 2; the null check covers a fragment that has been detached by the time
                        // the callback runs.
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.selectTab(2);
                        }
                    }
                });
            }
        });


        binding.practiceEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), MidiSelectActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            }
        });



        //节拍器入口
        binding.beatEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), BeatActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        binding.kaKaScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        // The index values used for the three scores (41, 31 and 43) are the same
                        // ones that setupScoreFavorites stores when the matching score is marked
                        // as a favourite.
                        Intent intent = new Intent(getContext(), MusicScoreActivity.class);
                        intent.putExtra("name", "卡农");
                        intent.putExtra("index", 41);
                        intent.putExtra("a", 0);
                        startActivity(intent);
                    }
                });
            }
        });
        binding.yuanWuScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), MusicScoreActivity.class);
                        intent.putExtra("name", "圆舞曲");
                        intent.putExtra("index", 31);
                        intent.putExtra("a", 0);
                        startActivity(intent);
                    }
                });
            }
        });
        binding.niuNaiScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(MainFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), MusicScoreActivity.class);
                        intent.putExtra("name", "牛奶糖");
                        intent.putExtra("index", 43);
                        intent.putExtra("a", 0);
                        startActivity(intent);
                    }
                });
            }
        });

        // The observer is tied to the view lifecycle, so it is removed in onDestroyView and added
        // again for each new view. LiveData gives its latest value to a new observer, so an event
        // is cleared once handled and a recreated view does not switch tabs again.
        APP.instance.getOrCreateViewModel().getTabEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer tab) {
                // Clearing the value in the next line calls this observer again with null, and
                // this check ends that second call.
                if (tab == null) return;
                // The event is cleared before the tab switch; the received integer itself is not
                // used, and any non-null value selects tab 1.
                APP.instance.getOrCreateViewModel().getTabEvent().setValue(null);
                // 收到事件时切换到索引为1的Tab
                ((MainActivity)getActivity()).selectTab(1);
            }
        });




    }

    /**
     * Score favourites are looked up by name plus a fixed school string, inserted with the same
     * index values used by the score entries, and deleted by name alone.
     */
    private void setupScoreFavorites() {
        // 初始化数据库实例
        SchoolDb schoolDb = new SchoolDb(requireContext());

        // 根据数据库中是否存在记录来设置收藏图标状态
        if (schoolDb.findRecord("卡农", "上海音乐学院")==null) {
            binding.kaNongFav.setImageResource(R.mipmap.heart_unselect);
        } else {
            binding.kaNongFav.setImageResource(R.mipmap.heart_select);
        }

        // The heart shows the selected image only when a record exists for both this name and the
        // school string.
        if (schoolDb.findRecord("圆舞曲", "上海音乐学院")==null) {
            binding.yuanWuFav.setImageResource(R.mipmap.heart_unselect);
        } else {
            binding.yuanWuFav.setImageResource(R.mipmap.heart_select);
        }

        if (schoolDb.findRecord("牛奶糖", "上海音乐学院")==null) {
            binding.niuNaiFav.setImageResource(R.mipmap.heart_unselect);
        } else {
            binding.niuNaiFav.setImageResource(R.mipmap.heart_select);
        }

        // 设置点击事件，切换收藏状态并更新数据库
        binding.kaNongFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the song hearts, the current state is read from the database at click
                // time. The insert arguments are the name, index 41, 0 and the school string,
                // while deleteRecord receives only the name.
                if (schoolDb.findRecord("卡农", "上海音乐学院")==null) {
                    // 添加收藏
                    schoolDb.insertRecord("卡农", 41,0,"上海音乐学院");
                    binding.kaNongFav.setImageResource(R.mipmap.heart_select);
                } else {
                    // 取消收藏
                    schoolDb.deleteRecord("卡农");
                    binding.kaNongFav.setImageResource(R.mipmap.heart_unselect);
                }
            }
        });

        binding.yuanWuFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for 圆舞曲, stored with index 31.
                if (schoolDb.findRecord("圆舞曲", "上海音乐学院")==null) {
                    // 添加收藏
                    schoolDb.insertRecord("圆舞曲", 31,0,"上海音乐学院");
                    binding.yuanWuFav.setImageResource(R.mipmap.heart_select);
                } else {
                    // 取消收藏
                    schoolDb.deleteRecord("圆舞曲");
                    binding.yuanWuFav.setImageResource(R.mipmap.heart_unselect);
                }
            }
        });

        binding.niuNaiFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for 牛奶糖, stored with index 43.
                if (schoolDb.findRecord("牛奶糖", "上海音乐学院")==null) {
                    // 添加收藏
                    schoolDb.insertRecord("牛奶糖", 43,0,"上海音乐学院");
                    binding.niuNaiFav.setImageResource(R.mipmap.heart_select);
                } else {
                    // 取消收藏
                    schoolDb.deleteRecord("牛奶糖");
                    binding.niuNaiFav.setImageResource(R.mipmap.heart_unselect);
                }
            }
        });

    }

    /**
     * Restarts the driver if one exists, then reloads both favourite sets so the hearts match any
     * rows changed while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (midiDriver != null)
            midiDriver.start();

        setupFavoriteButtons();
        setupScoreFavorites();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped before the driver so that the player thread is told to stop before
        // the driver it writes to is stopped.
        stopPlayback();
        if (midiDriver != null)
            midiDriver.stop();
    }

    /**
     * Hands the action to VipPayGuard with an empty string and a null argument, wrapped as a
     * Kotlin Function0. The Java implementation has to return Unit.INSTANCE, and a null onSuccess
     * is accepted and simply skipped.
     */
    private void requireLoginThen(Runnable onSuccess) {
        VipPayGuard.INSTANCE.payWithLoginCheck(
                requireContext(),
                "",
                null,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (onSuccess != null) {
                            onSuccess.run();
                        }
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    /**
     * Static entry point that the anonymous listeners call with MainFragment.this; it only
     * forwards to the private requireLoginThen.
     */
    public static void runWithLogin(MainFragment fragment, Runnable onSuccess) {
        fragment.requireLoginThen(onSuccess);
    }

}

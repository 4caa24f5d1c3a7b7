/*
 * Holds the metronome and recording screen state as MutableLiveData fields, each handed out by a
 * getter so views can observe it and other code can set it. The three static fields are shared by
 * the whole process rather than belonging to one instance: MeterHelper writes soundResIds for
 * sound set 0 or 1 and sets accentResIds to null. Construction creates the AudioRecorder from the
 * application, while timer and soundPlayer stay null until a caller assigns them.
 */
package com.beldemex.gangqin.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.beldemex.gangqin.bean.lzy.RecordingFile;
import com.beldemex.gangqin.utils.display.AudioPlayer;
import com.beldemex.gangqin.utils.display.AudioRecorder;
import com.beldemex.gangqin.utils.display.RecordingTimer;
import com.beldemex.gangqin.widget.lzy.GaugeView;

public class MetronomeViewModel extends AndroidViewModel {
    /**
     * Static, so one value serves every instance and can be read through getScreenWidth without a
     * view model; it stays 0 until something assigns it.
     */
    public static int screenWidth;
    public static int[] accentResIds;
    public static int[] soundResIds;

    MutableLiveData<String> noticeText=new MutableLiveData<>();

    public static int getScreenWidth(){
        return screenWidth;
    }


    public MutableLiveData<Integer> getBpm() {
        return bpm;
    }
    public MutableLiveData<Integer> getBeatCount() {
        return beatCount;
    }
    public MutableLiveData<String> getNoticeText() {
        return noticeText;
    }
    public MutableLiveData<RhythmPattern> getPattern() {
        return pattern;
    }
    /**
     * The rhythm pattern index (0..14) that the metronome plays and the settings popup picks.
     */
    public MutableLiveData<Integer> getNote() {
        return note;
    }
    /**
     * The selected MIDI file, as an assets path such as "mid/小星星.mid".
     */
    public MutableLiveData<String> getMidiPath() {
        return midiPath;
    }
    /**
     * The main tab that the home screen should switch to.
     */
    public MutableLiveData<Integer> getTabEvent() {
        return tabEvent;
    }
    /**
     * True while the microphone recorder is running.
     */
    public MutableLiveData<Boolean> recordingState() {
        return recordingState;
    }
    public MutableLiveData<RecordingFile> getRecording() {
        return recording;
    }
    public MutableLiveData<Integer> getTempo() {
        return tempo;
    }


    public MutableLiveData<Integer> getBeatPosition() {
        return beatPosition;
    }

    public MutableLiveData<Integer> getSubdivision() {
        return subdivision;
    }

    public MutableLiveData<Integer> getCurrentBeat() {
        return currentBeat;
    }


    /**
     * Seeds false on the first read so observers never see null; because this uses setValue, that
     * first read must happen on the main thread, where LiveData requires setValue to run.
     */
    public MutableLiveData<Boolean> getCountdownEnabled() {
        if (countdownEnabled.getValue()==null){
            countdownEnabled.setValue(false);
        }
        return countdownEnabled;
    }


    public MutableLiveData<Boolean> getPlaying() {
        return playing;
    }


    public MutableLiveData<Integer> getVolume() {
        return volume;
    }

    public MutableLiveData<Integer> getMeter() {
        return meter;
    }




    public MutableLiveData<Integer> getSoundIndex() {
        return soundIndex;
    }

    /**
     * Both start at -1, below any valid list index.
     */
    public int beatIndex=-1;
    public int subdivisionIndex=-1;

    /**
     * Each LiveData here holds null until its first set or post, so code reading getValue must
     * handle null; only countdownEnabled is seeded, and only by its getter.
     */
    MutableLiveData<Integer> bpm = new MutableLiveData<>();
    MutableLiveData<Boolean> playing = new MutableLiveData<>();
    MutableLiveData<Integer> meter = new MutableLiveData<>();//拍号
    MutableLiveData<RhythmPattern> pattern = new MutableLiveData<>();
    MutableLiveData<Integer> currentBeat = new MutableLiveData<>();
    MutableLiveData<Integer> subdivision = new MutableLiveData<>();
    MutableLiveData<Integer> beatCount = new MutableLiveData<>();
    MutableLiveData<Integer> soundIndex = new MutableLiveData<>();

    MutableLiveData<Integer> volume = new MutableLiveData<>();

    MutableLiveData<Boolean> countdownEnabled = new MutableLiveData<>();

    public MutableLiveData<GaugeView> gaugeLive=new MutableLiveData<>();
    MutableLiveData<Integer> tempo = new MutableLiveData<>();
    MutableLiveData<Integer> beatPosition = new MutableLiveData<>();
    MutableLiveData<RecordingFile> recording = new MutableLiveData<>();
    MutableLiveData<Integer> note = new MutableLiveData<>();
    MutableLiveData<String> midiPath = new MutableLiveData<>();
    MutableLiveData<Integer> tabEvent = new MutableLiveData<>();
    MutableLiveData<Boolean> recordingState = new MutableLiveData<>();

    public AudioRecorder recorder;
    public RecordingTimer timer=null;

    /**
     * The recorder is built from the Application context, which outlives any activity the view
     * model serves.
     */
    public MetronomeViewModel(@NonNull Application application) {
        super(application);
        this.recorder = new AudioRecorder(application);
        this.app=application;
    }

    Application app;


    /**
     * Stays null until a caller assigns a player.
     */
    public AudioPlayer soundPlayer=null;
}

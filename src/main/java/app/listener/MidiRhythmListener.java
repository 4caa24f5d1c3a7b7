package app.listener;

import com.beldemex.gangqin.bean.lzy.MidiRhythmBean;

/**
 * Callback that receives one MidiRhythmBean each time one is delivered.
 */
public interface MidiRhythmListener {
    void onMidiRhythm(MidiRhythmBean midiRhythmBean);
}

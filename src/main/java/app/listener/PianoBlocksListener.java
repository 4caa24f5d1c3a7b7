package app.listener;

import com.beldemex.gangqin.bean.lzy.PianoBlocksBean;

/**
 * Callback that receives one PianoBlocksBean each time one is delivered.
 */
public interface PianoBlocksListener {
    void onPianoBlocks(PianoBlocksBean pianoBlocksBean);
}

/*
 * Raises the shared tempo by one BPM every 100 ms while the plus button is held, and pushes each
 * new value into the current rhythm pattern. The runnable reposts itself only while the listener's
 * pressed flag is set.
 */
package com.beldemex.gangqin.ui.fragment.beat;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.ui.viewmodel.RhythmPattern;

class IncrementRunnable implements Runnable {
    final IncrementTouchListener listener;

    public IncrementRunnable(IncrementTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (IncrementTouchListener.isPressed(listener)) {
            Integer value = APP.instance.getOrCreateViewModel().getBpm().getValue();
            // At or above 400 it returns without reposting, so the repetition ends at the 400 BPM
            // ceiling.
            if (value >= 400) {
                return;
            }
            APP.instance.getOrCreateViewModel().getBpm().setValue(APP.instance.getOrCreateViewModel().getBpm().getValue()+1);
            RhythmPattern player= APP.instance.getOrCreateViewModel().getPattern().getValue();
            player.setBpm(APP.instance.getOrCreateViewModel().getBpm().getValue());
            IncrementTouchListener.getHandler(listener).postDelayed(this, 100);
        }
    }
}

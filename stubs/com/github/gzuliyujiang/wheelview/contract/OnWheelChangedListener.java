// Stand-in for WheelView (com.github.gzuliyujiang.wheelview; not served by any registry): only the members this app calls.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** offset: how far, in pixels, the items have been dragged from the selected one. */
    void onWheelScrolled(WheelView view, int offset);

    void onWheelSelected(WheelView view, int position);

    /** state: WheelView.SCROLL_STATE_IDLE or SCROLL_STATE_DRAGGING. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** For a wheel that wraps round; this one does not, so it is never called. */
    void onWheelLoopFinished(WheelView view);
}

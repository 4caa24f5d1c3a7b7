// Stand-in for AndroidAutoSize (me.jessyan.autosize; not served by any registry): only the members this app calls.
// Screen-density adaptation is not done here: the stand-in only keeps its configuration.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    /** Nothing to set up: no density is adapted. */
    public static void initCompatMultiProcess(Context context) {
    }
}

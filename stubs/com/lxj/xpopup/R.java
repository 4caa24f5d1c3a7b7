// Stand-in for XPopup's resource class (com.lxj.xpopup, not served by any registry): only the id
// this app reads.
package com.lxj.xpopup;

public final class R {
    public static final class id {
        /**
         * The input popup's EditText. That popup is built in code, so this is a plain view id, not
         * a resource: package byte 0x7e is neither the app's (0x7f) nor the framework's (0x01).
         */
        public static final int et_input = 0x7e0b0001;
    }
}

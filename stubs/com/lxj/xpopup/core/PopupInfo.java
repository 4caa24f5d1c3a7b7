// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls.
package com.lxj.xpopup.core;

/** The options an XPopup.Builder gives its popup. */
public class PopupInfo {
    public boolean darkTheme;
    public boolean autoOpenSoftInput = true;
    /** Whether the built-in popups' buttons dismiss them. */
    public boolean autoDismiss = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
}

// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls.
package com.lxj.xpopup.interfaces;

/** The confirm button of the input popup was pressed; text is what the field holds. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}

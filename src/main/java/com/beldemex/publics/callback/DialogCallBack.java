package com.beldemex.publics.callback;

/**
 * The user's answer to a dialog that asks for agreement.
 */
public interface DialogCallBack {
    void disagree();

    void buAgree();
}

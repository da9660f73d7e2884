package net.duohuo.core.dialog;

public interface DialogCallBack {

    /** which: -1 ok, -2 cancel (DialogInterface.BUTTON_*). */
    void onClick(int which);
}

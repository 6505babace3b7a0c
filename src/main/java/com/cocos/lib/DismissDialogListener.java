package com.cocos.lib;

import android.content.DialogInterface;

/**
 * The cancel button of the exit dialogs: dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

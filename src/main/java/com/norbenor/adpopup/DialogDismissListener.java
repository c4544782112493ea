package com.norbenor.adpopup;

import android.content.DialogInterface;

/**
 * 对话框按钮点击后关闭对话框
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final SuspensionWindow window;

    DialogDismissListener(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Shows a modal update prompt, blocks the calling thread until the user presses a button, and then
 * returns whether they chose to upgrade. The blocking comes from a nested Looper.loop(). A click
 * records the choice and posts a message whose handler throws, which ends the loop; the exception
 * is swallowed so the constructor can return.
 */
package com.ixlenia.app.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UpdateConfirmDialog {
    private static Activity  context;
    private static Handler handler;
    /**
     * Static, and read while a dialog is built: 0 adds the refuse button, and any other value
     * leaves only the upgrade button.
     */
    private static int  mode = 0;
    private int  result; //0:拒绝; 1:接受;
    
    public  static void setMode(int mode) {
        UpdateConfirmDialog.mode = mode;
    }
    private UpdateConfirmDialog(Activity context,final String title,final String msg) {

        AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(context);
        // Cancelling rebuilds and shows the dialog again from the same builder, so only a button
        // press closes it.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogBuilder.show();
            }
        });
        if(mode==0){
            dialogBuilder.setNegativeButton("拒绝",new DialogButtonOnClick(0));
        }
        dialogBuilder.setPositiveButton("升级", new DialogButtonOnClick(1))
                .setTitle(title)
                .setMessage(msg)
                .create()
                .show();
        try {
            Looper.loop();
        } catch (Exception e) {
        }
    }
    private class DialogButtonOnClick implements DialogInterface.OnClickListener {
        private int type;
        public DialogButtonOnClick(int type){
            this.type=type;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            result=type;
            Message m = handler.obtainMessage();
            handler.sendMessage(m);
        }
    }
    private static class DialogHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            throw new RuntimeException();
        }

    }

    public static boolean showComfirmDialog(Activity context,String title,String msg){
        // The no-argument Handler binds to the calling thread's Looper, which is the one the
        // nested loop runs.
        handler = new DialogHandler();
        return new UpdateConfirmDialog(context,title,msg).getResult() == 1;
    }
    public int getResult(){
        return result;
    }
}

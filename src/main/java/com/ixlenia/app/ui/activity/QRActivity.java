/*
 * Shows a QR code image built from the string passed as EXTRA_IMAGE. The bitmap is made on a
 * background thread by an AsyncTask and set on the image view back on the main thread; if no
 * string is passed, nothing is built and the view stays empty.
 */
package com.ixlenia.app.ui.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixlenia.app.R;
import com.ixlenia.app.utils.QRUtils;

public class QRActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_qr;
    }

    @Bind(R.id.iv_QR)
    ImageView imageView;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // Lets a touch outside the window close the activity, which matters when it is shown as a
        // dialog-styled window.
        setFinishOnTouchOutside(true);
        final String url = getStringExtra("EXTRA_IMAGE");
        if (url != null) {
            new AsyncTask<String, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(String... params) {
                    // The varargs params are not used; the task reads the captured url, which is
                    // why execute is called with no arguments.
                    return QRUtils.createQRImage(url);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // A null bitmap from QRUtils is reported to the user with a toast instead of
                    // being set on the view.
                    if (bitmap == null) {
                        toast("无法生成二维码");
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }.execute();
        }
    }
}

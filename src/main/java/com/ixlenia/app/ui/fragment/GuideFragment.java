/*
 * A guide page that shows one drawable on its image view and, when the image is tapped, asks the
 * hosting GuideActivity to go on.
 */
package com.ixlenia.app.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixlenia.app.R;
import com.ixlenia.app.ui.activity.GuideActivity;

public class GuideFragment extends BaseFragment {

    @Bind(R.id.iv_guide)
    ImageView imageView;

    /**
     * Not saved in the arguments, so it must be given through getInstance or setBackground before
     * setupViews.
     */
    Drawable drawable;

    public static GuideFragment getInstance(Drawable drawable){
        GuideFragment fragment = new GuideFragment();
        fragment.setBackground(drawable);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide;
    }

    @Override
    public void setupViews(View root) {
        super.setupViews(root);
        imageView.setImageDrawable(drawable);
        imageView.setOnClickListener(new View.OnClickListener() {
            // The cast assumes the host is a GuideActivity; any other host throws
            // ClassCastException on tap.
            @Override
            public void onClick(View v) {
                ((GuideActivity)getActivity()).next();
            }
        });
    }

    public void setBackground(Drawable drawable) {
        this.drawable = drawable;
    }
}

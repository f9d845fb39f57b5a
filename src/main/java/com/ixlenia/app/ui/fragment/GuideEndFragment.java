/*
 * Last page of the guide. It shows a drawable given at creation, and a tap on the image asks the
 * GuideActivity for the next page. The button stores false under the first-login key, starts
 * MainActivity and finishes the guide activity.
 */
package com.ixlenia.app.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixlenia.app.R;
import com.ixlenia.app.ui.activity.GuideActivity;
import com.ixlenia.app.ui.activity.MainActivity;

public class GuideEndFragment extends BaseFragment {

    @Bind(R.id.iv_guide)
    ImageView imageView;
    @Bind(R.id.btn_end)
    Button   button;

    /**
     * Not kept in the arguments, so it must be set through getInstance or setBackground before
     * setupViews runs.
     */
    Drawable drawable;

    public static GuideEndFragment getInstance(Drawable drawable){
        GuideEndFragment fragment = new GuideEndFragment();
        fragment.setBackground(drawable);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide_end;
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
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferenceKeyManager.KEY_FIRST_LOGIN().set(false);
                startActivity(new Intent(getContext(), MainActivity.class));
                // Finishing the guide activity removes it from the back stack, so Back from
                // MainActivity does not return to the guide.
                getActivity().finish();
            }
        });
    }

    public void setBackground(Drawable drawable) {
        this.drawable = drawable;
    }
}

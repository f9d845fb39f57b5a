package com.ixlenia.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlenia.app.R;

/**
 * 标题栏: a left action (back by default, finishing the host Activity), a title in the middle and
 * a right action showing a text or an icon. Texts and icons come from the hvTitle, hvRightText,
 * hvRightIcon and hvLeftIcon attributes or from the setters. The children carry no ids, so they
 * never clash with the ids of the screen around them.
 */
public class HeaderView extends RelativeLayout {

    private TextView leftView;
    private TextView midView;
    private TextView rightView;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context, attrs);
    }

    private void setupViews(Context context, AttributeSet attrs) {
        // The colour is applied only when no background came from XML, so a background set in the
        // layout wins.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        setMinimumHeight(dp(48));

        leftView = newTextView(context, 20);
        leftView.setText("<");
        // The view matches the parent's height, so the back tap area spans the whole bar.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        midView = newTextView(context, 18);
        midView.setSingleLine(true);
        LayoutParams midParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        midParams.addRule(CENTER_IN_PARENT);
        addView(midView, midParams);

        rightView = newTextView(context, 15);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);
        // The right view stays hidden until setRightText or setRightIcon shows it, so an unused
        // right action takes no space.
        rightView.setVisibility(GONE);

        // attrs is null when the one-argument constructor is used; then no attributes are read.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
            String title = a.getString(R.styleable.HeaderView_hvTitle);
            String rightText = a.getString(R.styleable.HeaderView_hvRightText);
            int rightIcon = a.getResourceId(R.styleable.HeaderView_hvRightIcon, 0);
            int leftIcon = a.getResourceId(R.styleable.HeaderView_hvLeftIcon, 0);
            // All values are read before recycle(), because the TypedArray must not be used after
            // it.
            a.recycle();
            if (title != null) setMidText(title);
            if (rightText != null) setRightText(rightText);
            if (rightIcon != 0) setRightIcon(rightIcon);
            // A left icon replaces the "<" text, since setIcon clears the text.
            if (leftIcon != 0) setIcon(leftView, leftIcon);
        }

        // 默认返回: finishes the Activity hosting this bar.
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() may be a wrapper around the Activity, so the wrapper chain is
                // searched. When no Activity is found, the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private TextView newTextView(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(12), 0, dp(12), 0);
        return textView;
    }

    /**
     * The result is truncated to whole pixels. For example, 12dp at density 1.5 gives 18px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The text is cleared so that only the drawable, placed on the left, shows.
     */
    private static void setIcon(TextView view, int drawableRes) {
        view.setText("");
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain
        // ends without one, as with an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setMidText(CharSequence text) {
        midView.setText(text);
    }

    /**
     * Shows a text on the right, in place of any icon.
     */
    public void setRightText(CharSequence text) {
        // Clears any earlier icon so the text replaces it.
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightView.setText(text);
        rightView.setVisibility(VISIBLE);
    }

    /**
     * Shows a drawable on the right, in place of any text.
     */
    public void setRightIcon(int drawableRes) {
        setIcon(rightView, drawableRes);
        rightView.setVisibility(VISIBLE);
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    /**
     * Replaces the default back action.
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * Sets the listener on {@link #getRightView()}, so a later call, or a later
     * getRightView().setOnClickListener, wins.
     */
    public void setRightOnClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }
}

/*
 * Builds a menu row in code as a horizontal LinearLayout: an optional icon, a title that takes all
 * the free width, a grey value text and a ">" arrow, in that order. setupViews creates these
 * children first and reads the miTitle and miIcon attributes afterwards. When the row is built
 * from code, attrs is null, so the title stays empty and the icon is hidden. Callers fill the
 * value text through getCenterRightText.
 */
package com.ixlenia.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlenia.app.R;

/**
 * 菜单行: an icon (miIcon, hidden when not given), a title (miTitle), a value text on the right
 * ({@link #getCenterRightText()}) and an arrow. The row itself takes the clicks; its children are
 * neither clickable nor carry ids.
 */
public class MenuItem extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView centerRightText;

    public MenuItem(Context context) {
        this(context, null);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context, attrs);
    }

    private void setupViews(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(15), 0, dp(15), 0);
        // A white background is set only when the XML gives none, so a background set in the
        // layout is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(10);
        addView(iconView, iconParams);

        titleView = newTextView(context, "#333333");
        // A width of 0 with weight 1 gives the title whatever space the value text and arrow
        // leave, which pushes them to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        centerRightText = newTextView(context, "#999999");
        addView(centerRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrowView = newTextView(context, "#999999");
        arrowView.setText(">");
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        addView(arrowView, arrowParams);

        // icon stays 0 when there are no attrs or miIcon is absent; getResourceId returns that 0
        // default, and 0 hides the icon.
        int icon = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuItem);
            // getString returns null when miTitle is missing, which leaves the title empty.
            titleView.setText(a.getString(R.styleable.MenuItem_miTitle));
            icon = a.getResourceId(R.styleable.MenuItem_miIcon, 0);
            a.recycle();
        }
        if (icon != 0) {
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(GONE);
        }
        // Neither the icon nor the texts take clicks or focus, so touches reach the row's own
        // click listener.
        iconView.setClickable(false);
        iconView.setFocusable(false);
    }

    private TextView newTextView(Context context, String color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor(color));
        textView.setSingleLine(true);
        textView.setClickable(false);
        textView.setFocusable(false);
        return textView;
    }

    /**
     * Converts dp to pixels and truncates: at density 1.5, dp(15) gives 22.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The value text on the right, before the arrow.
     */
    public TextView getCenterRightText() {
        return centerRightText;
    }
}

/*
 * Horizontal segmented picker built from the scTexts attribute. The constructor splits the string
 * on a literal "|", adds one TextView of equal width for each piece, and then selects index 0.
 * Each segment's click handler keeps its own index. It recolours all segments through
 * setSelectedIndex and only then tells the listener, if one is set.
 */
package com.ixlenia.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlenia.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 分段选择: one segment per text of the scTexts attribute (texts separated by "|"). A tap selects
 * the segment and tells the listener; {@link #setSelectedIndex(int)} only selects.
 */
public class SegmentControl extends LinearLayout {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#E8383D");
    private static final int COLOR_NORMAL = Color.WHITE;

    private final List<TextView> segments = new ArrayList<>();
    private OnSegmentControlClickListener listener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String texts = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
            texts = a.getString(R.styleable.SegmentControl_scTexts);
            a.recycle();
        }
        if (texts != null) {
            // split takes a regex, and a bare "|" would match the empty string; quoting it makes
            // "Day|Week|Month" give three segments. Trailing empty pieces are dropped, so "A|B|"
            // gives two.
            for (String text : texts.split(Pattern.quote("|"))) {
                addSegment(context, text);
            }
        }
        // With no scTexts the list is empty and this does nothing.
        setSelectedIndex(0);
    }

    private void addSegment(Context context, String text) {
        // The list size before adding is the new segment's index, so segments are numbered 0, 1, 2
        // in text order; it is final so the click handler can capture it.
        final int index = segments.size();
        TextView segment = new TextView(context);
        segment.setText(text);
        segment.setGravity(Gravity.CENTER);
        segment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        segment.setPadding(padding, padding, padding, padding);
        segment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener already sees the
                // new state.
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onSegmentControlClick(index);
                }
            }
        });
        segments.add(segment);
        // Width 0 with weight 1 for every segment splits the row into equal widths.
        addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Marks the segment at index as selected without calling the listener.
     */
    public void setSelectedIndex(int index) {
        // An index outside 0 to size-1 leaves every segment unselected rather than failing.
        for (int i = 0; i < segments.size(); i++) {
            TextView segment = segments.get(i);
            boolean selected = i == index;
            segment.setSelected(selected);
            // Colours are swapped: the selected segment is red with white text, and the others are
            // white with red text.
            segment.setBackgroundColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            segment.setTextColor(selected ? COLOR_NORMAL : COLOR_SELECTED);
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }
}

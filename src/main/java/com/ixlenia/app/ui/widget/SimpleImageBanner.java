/*
 * Supplies page views to BaseBanner. For the item at position in the inherited mDatas,
 * onCreateItemView builds a FrameLayout with mContext. The page holds an ImageView that fills it,
 * coloured from COLORS, and a single-line title strip pinned to its bottom edge. The ImageView is
 * added first, so the title strip is drawn on top of it.
 */
package com.ixlenia.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.ixlenia.app.model.entity.BannerItem;

/**
 * 首页轮播图: one page per {@link BannerItem}, with the item's title over the picture. No image
 * library is on the classpath, so the picture is a plain coloured placeholder and imgUrl is not
 * fetched.
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    /**
     * Placeholder colours, one per page in turn, so neighbouring pages can be told apart.
     */
    private static final int[] COLORS = {
            Color.parseColor("#E8383D"), Color.parseColor("#3F7FD0"), Color.parseColor("#F0A030")};

    /**
     * The three constructors match the View constructors, so the banner can be made in code or
     * inflated from XML, with or without a style attribute.
     */
    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        // position must be a valid index into mDatas.
        BannerItem item = mDatas.get(position);

        FrameLayout page = new FrameLayout(mContext);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cycles through the palette: positions 0, 1, 2, 3 get colours 0, 1, 2, 0.
        imageView.setBackgroundColor(COLORS[position % COLORS.length]);
        page.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        TextView titleView = new TextView(mContext);
        titleView.setText(item.title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        // A 0x66 alpha, 102 of 255 or about 40%, gives a translucent black strip that keeps white
        // text readable on any page colour.
        titleView.setBackgroundColor(Color.parseColor("#66000000"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        // The vertical padding is half the horizontal: 8dp at the sides and 4dp at top and bottom.
        titleView.setPadding(padding, padding / 2, padding, padding / 2);
        page.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return page;
    }
}

package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for BaseBanner of the FlycoBanner library, only the members the app uses.
 * <p/>
 * A RelativeLayout filled by a ViewPager with one page per item of the source list; a subclass
 * builds each page in {@link #onCreateItemView(int)}. {@link #startScroll()} moves to the next
 * page every {@link #SCROLL_PERIOD_MS} ms, wrapping from the last page to the first; the timer
 * stops while the banner is detached from its window and resumes when it is attached again. A
 * click on a page reports that page's index in the source list.
 *
 * @param <E> the item type
 * @param <T> the concrete banner, returned by {@link #setSource(List)}
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    /**
     * Time each page stays before the next one.
     */
    public static final long SCROLL_PERIOD_MS = 5000;

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    protected Context mContext;
    /**
     * The source list (the caller's reference).
     */
    protected List<E> mDatas = new ArrayList<>();
    protected ViewPager mViewPager;

    private final PagerAdapter pagerAdapter = new InnerPagerAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickL onItemClickL;
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = pagerAdapter.getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, SCROLL_PERIOD_MS);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Builds the page view of the item at the given position of the source list.
     */
    public abstract View onCreateItemView(int position);

    /**
     * Shows the given items (null means none), starting again at the first page.
     */
    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<E>() : list;
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        return (T) this;
    }

    /**
     * Starts (or restarts) moving to the next page every {@link #SCROLL_PERIOD_MS} ms.
     */
    public void startScroll() {
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, SCROLL_PERIOD_MS);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, SCROLL_PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private class InnerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = onCreateItemView(position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt when the source changes.
            return POSITION_NONE;
        }
    }
}

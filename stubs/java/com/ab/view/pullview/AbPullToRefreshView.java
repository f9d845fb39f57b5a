package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stands in for AbPullToRefreshView of the AndBase library, header refresh only (no "load more").
 * <p/>
 * A vertical LinearLayout around one scrolling child (the first AdapterView or ScrollView among
 * its children, else the first child). A downward drag (anywhere on it) of at least
 * {@link #PULL_THRESHOLD_DP} dp, released while the child shows its top, shows the header row and
 * calls {@link OnHeaderRefreshListener#onHeaderRefresh}; {@link #onHeaderRefreshFinish()} hides
 * the header again. No new pull starts while one runs.
 */
public class AbPullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    /**
     * The shortest drag that counts as a pull.
     */
    static final int PULL_THRESHOLD_DP = 48;

    private AbListViewHeader headerView;
    private AbListViewFooter footerView;
    private View contentView;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private boolean refreshing;
    private float downY;
    private boolean tracking;

    public AbPullToRefreshView(Context context) {
        super(context);
        init(context);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        headerView = new AbListViewHeader(context);
        headerView.setVisibility(GONE);
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView = new AbListViewFooter(context);
        footerView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AdapterView || child instanceof ScrollView) {
                contentView = child;
                break;
            }
            if (contentView == null && child != headerView && child != footerView) {
                contentView = child;
            }
        }
    }

    /**
     * Tracks the drag here rather than on the content, so a drag that starts on a clickable
     * child of the content (a banner page) counts too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                tracking = true;
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    onPullReleased(event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
        }
        // The child still scrolls and clicks as usual.
        return super.dispatchTouchEvent(event);
    }

    /**
     * A drag on the content ended after moving distanceY pixels (positive = the finger moved
     * down). Starts a header refresh if the drag was long enough, the content shows its top, a
     * listener is set and no refresh runs.
     *
     * @return true if a refresh started
     */
    boolean onPullReleased(float distanceY) {
        if (refreshing || onHeaderRefreshListener == null || contentView == null) {
            return false;
        }
        float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
        if (distanceY < threshold || !isContentAtTop()) {
            return false;
        }
        refreshing = true;
        // The header appears only at release, at full height; AndBase's view moves it with the
        // finger.
        headerView.setVisibility(VISIBLE);
        onHeaderRefreshListener.onHeaderRefresh(this);
        return true;
    }

    private boolean isContentAtTop() {
        if (contentView instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) contentView;
            if (list.getCount() == 0) {
                return true;
            }
            if (list.getFirstVisiblePosition() > 0) {
                return false;
            }
            View first = list.getChildAt(0);
            return first == null || first.getTop() >= list.getPaddingTop();
        }
        if (contentView instanceof ScrollView) {
            return contentView.getScrollY() <= 0;
        }
        return !contentView.canScrollVertically(-1);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.onHeaderRefreshListener = listener;
    }

    public AbListViewHeader getHeaderView() {
        return headerView;
    }

    public AbListViewFooter getFooterView() {
        return footerView;
    }

    /**
     * Ends the running header refresh (if any) and hides the header row.
     */
    public void onHeaderRefreshFinish() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }
}

package com.dynamic.foundations.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stands in for PullToRefreshBase of the private "dynamic foundations" library (the Android
 * PullToRefresh API by Chris Banes), only the members the app calls.
 * <p/>
 * A FrameLayout holding the refreshable view. A drag on that view of at least
 * {@link #PULL_THRESHOLD_DP} dp, released while it cannot scroll further, starts a refresh: a
 * downward drag at the start calls {@link OnRefreshListener2#onPullDownToRefresh}, an upward drag
 * at the end calls {@link OnRefreshListener2#onPullUpToRefresh}, as the {@link Mode} allows. A
 * small spinner shows at that edge until {@link #onRefreshComplete()}; no new pull starts before.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * Which pulls are allowed.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The shortest drag that counts as a pull.
     */
    static final int PULL_THRESHOLD_DP = 48;

    private T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private ProgressBar startIndicator;
    private ProgressBar endIndicator;
    private float downY;
    private boolean tracking;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        startIndicator = addIndicator(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        endIndicator = addIndicator(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        refreshableView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                // The refreshable view still scrolls and clicks as usual.
                return false;
            }
        });
    }

    private ProgressBar addIndicator(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.setIndeterminate(true);
        bar.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        addView(bar, lp);
        return bar;
    }

    /**
     * Makes the view that scrolls and is pulled.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the refreshable view shows its start and cannot scroll further back.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the refreshable view shows its end and cannot scroll further on.
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * A drag on the refreshable view ended after moving distanceY pixels (positive = the finger
     * moved down). Starts a refresh if the distance, the view's scroll position and the mode allow
     * one and none is running.
     *
     * @return true if a refresh started
     */
    boolean onPullReleased(float distanceY) {
        if (refreshing || onRefreshListener == null) {
            return false;
        }
        float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
        if (distanceY >= threshold && mode.permitsPullFromStart() && isReadyForPullStart()) {
            refreshing = true;
            startIndicator.setVisibility(VISIBLE);
            onRefreshListener.onPullDownToRefresh(this);
            return true;
        }
        if (-distanceY >= threshold && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            refreshing = true;
            endIndicator.setVisibility(VISIBLE);
            onRefreshListener.onPullUpToRefresh(this);
            return true;
        }
        return false;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Ends the running refresh (if any) and hides its spinner, so the next pull can start one.
     */
    public void onRefreshComplete() {
        refreshing = false;
        startIndicator.setVisibility(GONE);
        endIndicator.setVisibility(GONE);
    }
}

package com.ixlenia.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.github.johnpersano.supertoasts.SuperToast;
import com.ixlenia.app.manager.PreferenceKeyManager;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.ProductDetailRequest;
import com.ixlenia.app.model.entity.request.PurchaseRequest;
import com.ixlenia.app.model.entity.request.RechargeRequest;
import com.ixlenia.app.model.entity.request.RegisterRequest;
import com.ixlenia.app.model.entity.respond.BaseRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.server.BackendServer;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Runs each job test against the backend stand-in, started on a free loopback port with
 * server.url pointing the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    /**
     * A fresh server is started before each test and stopped after it, so no user, order or
     * balance carries over from one test to the next.
     */
    protected BackendServer server;
    protected PreferenceKeyManager prefs;
    /**
     * Every SuperToast seen in the manager's queue during this test, in the order it was first
     * seen. It keeps toasts after the queue has dropped them.
     */
    private final List<SuperToast> shownToasts = new ArrayList<>();
    /**
     * Every controller that open() built. stopServer destroys them, and controller() looks screens
     * up here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = BackendServer.start();
        // This is set before any screen is opened in the test, so every request the test makes
        // goes to this server.
        System.setProperty("server.url", server.url());
        prefs = ManagerFactory.getInstance().getPreferenceKeyManager();
    }

    @After
    public void stopServer() {
        // closes the screens, so their requests are cancelled and their windows are gone before
        // the next test (their countdown timers keep posting)
        for (ActivityController<?> controller : opened) {
            // The isDestroyed check skips screens the test already closed. The catch covers
            // controllers the test left in a state that pause, stop or destroy refuses.
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                // already finished or destroyed by the test
            }
        }
        // The toast manager's queue is shared across tests. Cancelling here keeps a toast still
        // queued from showing up in the next test's toasts().
        SuperToast.cancelAllSuperToasts();
        server.stop();
        // This runs after the screens are destroyed and the server is stopped, so no late request
        // reads the old url.
        System.clearProperty("server.url");
    }

    /** Registers a user on the server and stores its session as a login does. */
    protected void loggedIn(String phone, String password) {
        server.addUser(phone, password);
        // The token comes from the server's own login, so the server accepts requests sent under
        // it.
        prefs.KEY_TOKEN().set(server.login(phone));
        prefs.KEY_PHONE().set(phone);
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // This changes the caller's intent. An intent returned by started() keeps its extras and
        // is pointed at cls.
        intent.setClass(ManagerFactory.getInstance().getContext(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // The controller is recorded before setup, so stopServer still tries to destroy a screen
        // whose setup throws.
        opened.add(controller);
        return controller.setup().get();
    }

    /** The controller of a screen that open() made: to leave, resume, recreate or close it. */
    protected ActivityController<?> controller(Activity screen) {
        // This matches by identity. A screen returned by recreate() is still found, because the
        // same controller now holds the new instance.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                return controller;
            }
        }
        // Screens built without open(), such as the plug-in in runPlugin, end up here.
        throw new IllegalArgumentException("not opened by this test: " + screen);
    }

    /** Closes the screen for good, as when the user leaves it. */
    protected void close(Activity screen) {
        controller(screen).pause().stop().destroy();
    }

    /** The screen made again from its saved state, as the system does after a rotation. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        return (T) controller(screen).recreate().get();
    }

    /** Whether the presenter that the screen or fragment holds is subscribed on the event bus. */
    protected static boolean presenterOnBus(Object holder) {
        try {
            // This looks only at a field declared on the holder's own class. An inherited
            // presenter field ends in IllegalStateException.
            Field presenter = holder.getClass().getDeclaredField("presenter");
            presenter.setAccessible(true);
            return EventBus.getDefault().isRegistered(presenter.get(holder));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends one request through the app's manager, as a presenter does, and returns what its
     * listener got: the reply, a MsgRespond (onFail) or the network error text.
     */
    @SuppressWarnings("unchecked")
    protected <R> R send(Consumer<BaseModel.OnDataLoadListener<R>> call) {
        // A one-element array lets the listener write the result. Null means no callback has
        // arrived yet.
        Object[] got = new Object[1];
        call.accept(new BaseModel.OnDataLoadListener<R>() {
            // onFinish is ignored, and the wait ends at the first result callback. A null reply to
            // onSuccess leaves got[0] null, and the wait times out.
            public void onSuccess(R r) { got[0] = r; }
            public void onFail(MsgRespond m) { got[0] = m; }
            public void onNetworkError(String msg) { got[0] = msg; }
            public void onFinish() { }
        });
        waitFor(() -> got[0] != null);
        // This cast is unchecked. If onFail or onNetworkError ran, the caller gets a MsgRespond or
        // String and fails where it uses that value as R.
        return (R) got[0];
    }

    /** Des3 sign of "k=v&..." as the presenters build it. */
    protected static String sign(String pairs) {
        try {
            return Des3.encode(pairs).replace(" ", "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Buys a seeded product for the logged-in user through m_tender.do, as PurchasePresenter does. */
    protected void buy(String productId, long amount, String couponId) {
        PurchaseRequest r = new PurchaseRequest();
        r.setTenderAmount(String.valueOf(amount));
        r.setBorrowid(server.product(productId).eid);
        r.setMobileMessage("true");
        // The literal text "null" is sent here, and the sign covers it as written.
        r.setTradePassward("null");
        r.setCardIds(couponId);
        // The pairs must keep this order and spelling. cardIds is signed only when a coupon is
        // given, so with null the sign covers four fields plus token and device.
        r.setSign(sign("tenderAmount=" + amount + "&borrowid=" + r.getBorrowid() + "&mobileMessage=true&tradePassward=null"
            + "&appToken=" + r.getAppToken() + "&deviceNumber=" + r.getDeviceNumber()
            + (couponId == null ? "" : "&cardIds=" + couponId)));
        BaseRespond reply = send(l -> ManagerFactory.getInstance().getTradingManager().purchaseProduct(r, l));
        if (!reply.isSuccess()) {
            fail("purchase refused: " + reply.getMessage());
        }
    }

    /** borrowInfo.do's reply for a seeded product, as the lists fetch it to open the detail screen. */
    protected ProductDetailRespond productDetail(String productId) {
        ProductDetailRequest r = new ProductDetailRequest();
        r.setId(server.product(productId).eid);
        return send(l -> ManagerFactory.getInstance().getProductManager().getProductDetail(r, l));
    }

    /** Registers the phone through mRegisterSecond.do with the inviter's code, as RegisterActivity does. */
    protected void invitedBy(String inviterPhone, String phone) {
        RegisterRequest r = new RegisterRequest();
        r.setFrontPhoneNo(phone);
        // The password is the sign of a fixed text. The same value fills the confirmation field.
        r.setUserPassword(sign("secret9"));
        r.setUserPassword2(r.getUserPassword());
        r.setInviteUserid(server.user(inviterPhone).inviteCode);
        BaseRespond reply = send(l -> ManagerFactory.getInstance().getUserManager().register(r, l));
        if (!reply.isSuccess()) {
            fail("register refused: " + reply.getMessage());
        }
    }

    /**
     * The (verified) user recharges through app_pay.do with a bound Lianlian card of bank "1", as
     * RechargePresenter does, and the provider confirms the order (paying any inviter 1 %).
     */
    protected void rechargeConfirmed(String phone, long amount) {
        RechargeRequest r = new RechargeRequest();
        // The token comes from a fresh login of that phone, not from the stored session, so this
        // works for any user the server knows.
        r.setAppToken(server.login(phone));
        r.setMoney(String.valueOf(amount));
        r.setAllBankId("1");
        r.setBankaccount("6222000011112222");
        r.setSuggestPaymentType("112");
        r.setPayType("2");
        // The sign covers money, bank, card, payment type, token and device, in that order.
        // payType is sent but not signed.
        r.setSign(sign("money=" + amount + "&allBankId=1&bankaccount=6222000011112222&suggestPaymentType=112"
            + "&appToken=" + r.getAppToken() + "&deviceNumber=" + r.getDeviceNumber()));
        BaseRespond reply = send(l -> ManagerFactory.getInstance().getTradingManager().recharge(r, l));
        if (!reply.isSuccess()) {
            fail("recharge refused: " + reply.getMessage());
        }
        // send() returns only after the reply, so the newest order on the server is the one just
        // placed.
        server.confirmRecharge(server.lastOrderNo());
    }

    /** Texts of each row the list's adapter makes, one string per row. */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // getView with a null convertView builds a fresh row each time, including rows that are
        // off screen. An empty adapter gives an empty list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(shownTexts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /**
     * The fragment a TabsActivity's pager shows at that index, found by the tag the pager gives it
     * (so also one the system restored).
     */
    protected static Fragment tab(Activity tabs, int tab) {
        return pagerFragment(((FragmentActivity) tabs).getSupportFragmentManager(), tab);
    }

    /** The fragment that the pager in this manager's host shows at that index, by its tag. */
    protected static Fragment pagerFragment(FragmentManager manager, int tab) {
        // The pager tags its fragments "android:switcher:<pager id>:<index>". The result is null
        // while the pager has not made that page.
        return manager.findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
    }

    /** The list shown by a TabsActivity's tab. */
    protected static ListView tabList(Activity tabs, int tab) {
        // getView() is null until the fragment has made its view, and then this line throws
        // NullPointerException.
        View page = tab(tabs, tab).getView();
        return ((PullToRefreshListView) page.findViewById(R.id.list_main_product)).getRefreshableView();
    }

    /** Drags a pull-to-refresh list at its top down, as a user pulls to reload. */
    protected void pullDown(ListView list) {
        // This assumes the ListView sits directly inside its PullToRefreshListView.
        PullToRefreshListView pull = (PullToRefreshListView) list.getParent();
        waitFor(() -> {
            long t = SystemClock.uptimeMillis();
            // Each pass is a 300-pixel drag from y=100 down to y=400 over 100 ms, with no move
            // events in between. It is repeated every 20 ms until the refresh starts.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
            return pull.isRefreshing();
        });
        // This returns only after the reload has finished, so the list already holds the new data.
        // pullUp does not wait like this, and its callers wait for their own result.
        waitFor(() -> !pull.isRefreshing());
    }

    /** Scrolls a pull-to-refresh list to its end and drags it up, as a user pulls for more. */
    protected void pullUp(ListView list) {
        PullToRefreshListView pull = (PullToRefreshListView) list.getParent();
        // An empty adapter gives position -1 here.
        list.setSelection(list.getAdapter().getCount() - 1);
        // drags again until the list, laid out at its end, takes the pull
        waitFor(() -> {
            long t = SystemClock.uptimeMillis();
            // This is the opposite drag, from y=400 up to y=100.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
            return pull.isRefreshing();
        });
    }

    /** Idles the main looper until the condition holds (replies arrive from other threads). */
    protected void waitFor(BooleanSupplier condition) {
        // The 10-second limit uses the wall clock, not the looper's clock, because replies come
        // from real threads.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            // Each pass records the queued toasts before their time runs out. A toast that appears
            // and expires between two passes is missed.
            toasts();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The next activity the given one started, waiting for it. */
    protected Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns. Calling started() twice therefore
        // gives two successive intents.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Texts of the SuperToasts this test has shown, in order. Frames advance the clock, so a
     * toast leaves the manager's queue once its time is up: each look adds what is queued now.
     */
    @SuppressWarnings("unchecked")
    protected List<String> toasts() {
        try {
            // The manager is a private singleton, so its queue is read by class and field name.
            Class<?> manager = Class.forName("com.github.johnpersano.supertoasts.ManagerSuperToast");
            Method instance = manager.getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            Field queue = manager.getDeclaredField("mQueue");
            queue.setAccessible(true);
            for (SuperToast toast : (Collection<SuperToast>) queue.get(instance.invoke(null))) {
                // Toasts are matched by identity, not text, so the same message shown twice counts
                // twice. toastCount relies on this.
                if (shownToasts.stream().noneMatch(shown -> shown == toast)) {
                    shownToasts.add(toast);
                }
            }
            List<String> texts = new ArrayList<>();
            for (SuperToast toast : shownToasts) {
                // A toast with no text is listed as "null".
                texts.add(String.valueOf(toast.getText()));
            }
            return texts;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many times the toast was shown. */
    protected int toastCount(String text) {
        // This counts every toast in the whole test, including ones already gone from the screen.
        return Collections.frequency(toasts(), text);
    }

    protected void waitForToast(String text) {
        waitFor(() -> toasts().contains(text));
    }

    /** Message of the latest alert dialog, or null. */
    protected String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // performClick calls the listener directly and does not check whether the view is enabled.
        activity.findViewById(id).performClick();
    }

    /** All texts shown under a view, to find a value wherever the layout puts it. */
    protected static String shownTexts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        // INVISIBLE and GONE views are skipped, along with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and edit fields are TextViews too. For example, a row showing "取现" and then
            // "¥200.00" gives "取现\n¥200.00\n", in layout order.
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }
}

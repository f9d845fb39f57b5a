/*
 * Base class for the app's presenters. The constructor takes four shared managers from the
 * ManagerFactory singleton. attachView and detachView keep the view behind a weak reference.
 * registerEventBus and unregisterEventBus hook the onEventMainThread handlers into the default
 * EventBus. doOnExpired and doOnUnAuth turn session and identity failures into navigation to the
 * verification or name-authentication screens.
 */
package com.ixlenia.app.presenter;

import android.content.Context;
import android.content.Intent;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.manager.PreferenceKeyManager;
import com.ixlenia.app.manager.ProductManager;
import com.ixlenia.app.manager.TradingManager;
import com.ixlenia.app.manager.UserManager;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.respond.BaseRespond;
import com.ixlenia.app.ui.activity.NameAuthActivity;
import com.ixlenia.app.ui.activity.VerifyPhoneActivity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> implements Serializable {

    /**
     * Weak, so holding the presenter does not keep the view alive; null before attachView and
     * after detachView.
     */
    protected Reference<T> mViewRef;
    protected PreferenceKeyManager preferenceKeyManager;
    protected UserManager userManager;
    protected ProductManager productManager;
    protected TradingManager tradingManager;

    /**
     * Every subclass gets the managers here at construction, so ManagerFactory must be able to
     * supply them before any presenter is created.
     */
    public BasePresenter() {
        preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
        userManager = ManagerFactory.getInstance().getUserManager();
        productManager = ManagerFactory.getInstance().getProductManager();
        tradingManager = ManagerFactory.getInstance().getTradingManager();
    }

    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
    }

    /**
     * Needs attachView first; returns null once the view has been collected, which isViewAttached
     * checks for.
     */
    protected T getView() {
        return mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * Later calls do nothing because the reference is set to null after clearing.
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * EventBus finds handlers on this object by their onEvent name prefix, so subclass
     * onEventMainThread overloads are picked up; pair each call with unregisterEventBus.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Default LoginEvent handler does nothing; subclasses override it.
     */
    public void onEventMainThread(LoginEvent event) {
    }

    /**
     * Opens phone verification only when the stored token or phone is empty; otherwise this does
     * nothing.
     */
    public void doOnExpired(BaseRespond respond, Context context) {
        if (StringUtils.isEmpty(preferenceKeyManager.KEY_TOKEN().get())
                || StringUtils.isEmpty(preferenceKeyManager.KEY_PHONE().get())) {
            context.startActivity(new Intent(context, VerifyPhoneActivity.class));
        }
    }

    /**
     * Always opens name authentication, passing the stored phone under the "MOBILE" extra.
     */
    public void doOnUnAuth(BaseRespond respond, Context context) {
        context.startActivity(new Intent(context, NameAuthActivity.class).putExtra("MOBILE", preferenceKeyManager.KEY_PHONE().get()));
    }

}

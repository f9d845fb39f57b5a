/*
 * Eagerly created singleton that owns the application Context, the private "ixlenia" preferences,
 * one instance of each manager and the payment factory. Every getter returns null until init has
 * run, so code that runs before Application.onCreate finds no managers. Calling init again
 * replaces every manager with a fresh one.
 */
package com.ixlenia.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlenia.app.manager.PreferenceKeyManager;
import com.ixlenia.app.manager.ProductManager;
import com.ixlenia.app.manager.TradingManager;
import com.ixlenia.app.manager.UserManager;
import com.ixlenia.app.manager.impl.PreferenceKeyManagerImpl;
import com.ixlenia.app.manager.impl.ProductManagerImpl;
import com.ixlenia.app.manager.impl.TradingManagerImpl;
import com.ixlenia.app.manager.impl.UserManagerImpl;
import com.ixlenia.app.model.PaymentFactory;
import com.ixlenia.app.model.entity.IPaymentFactory;

/**
 * 名 称： ManagerFactory
 * 说 明： 持有应用上下文、SharedPreferences 和各个 manager；由 Application 在启动时 init
 */
public class ManagerFactory {
    private static final String PREFERENCES_NAME = "ixlenia";

    private static ManagerFactory instance = new ManagerFactory();

    private Context context;
    private SharedPreferences sharedPreferences;
    private PreferenceKeyManager preferenceKeyManager;
    private UserManager userManager;
    private ProductManager productManager;
    private TradingManager tradingManager;
    private IPaymentFactory paymentFactory;

    private ManagerFactory() {
    }

    public static ManagerFactory getInstance() {
        return instance;
    }

    /**
     * 先保存上下文和 SharedPreferences，再建各个 manager（它们在构造时就要读取这两者）
     */
    public void init(Context context) {
        // The application context lives as long as the process, so keeping it in this static
        // singleton holds no Activity alive.
        this.context = context.getApplicationContext();
        sharedPreferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Created before the other managers because BaseManager reads getPreferenceKeyManager in a
        // field initializer, so any manager extending it that was built earlier would keep null.
        preferenceKeyManager = new PreferenceKeyManagerImpl();
        userManager = new UserManagerImpl();
        productManager = new ProductManagerImpl();
        tradingManager = new TradingManagerImpl();
        paymentFactory = new PaymentFactory();
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public PreferenceKeyManager getPreferenceKeyManager() {
        return preferenceKeyManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public ProductManager getProductManager() {
        return productManager;
    }

    public TradingManager getTradingManager() {
        return tradingManager;
    }

    public IPaymentFactory getPaymentFactory() {
        return paymentFactory;
    }
}

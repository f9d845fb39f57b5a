/*
 * Common base for the app's screens, which runs a fixed sequence in onCreate: an optional login
 * check, a title-less window, the subclass layout, ButterKnife view binding, a non-cancelable
 * spinner dialog, and last the subclass's doOnCreate. Subclasses supply getLayout and doOnCreate,
 * and may override loginCheck to turn on the token check and isExitKey to turn on press-back-twice
 * exit. It also offers intent-extra readers that return defaults when no extras bundle exists,
 * toast and dialog helpers, and Des3 encode and decode wrappers that return an empty string on
 * failure. Analytics calls are paired in onResume and onPause.
 */
package com.ixlenia.app.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.dynamic.foundations.common.utils.StringUtils;
import com.github.johnpersano.supertoasts.SuperToast;
import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.R;
import com.ixlenia.app.manager.PreferenceKeyManager;
import com.ixlenia.app.utils.Des3;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * Activity基类
 */
public abstract class BaseActivity extends FragmentActivity {

    protected final Logger logger = Logger.getLogger(BaseActivity.class.getSimpleName());

    /**
     * Handler on the main looper, so runnables posted to it from any thread run on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();

    /**
     * The activity itself, kept as a Context for subclasses and their inner classes.
     */
    protected Context context = this;

    /**
     * Time in ms of the last back press that showed the exit hint; 0 until then, and reset to 0 on
     * exit.
     */
    public long mExitTime;

    /**
     * Subclasses return their layout resource id here; onCreate passes it to setContentView and
     * then binds views into that layout.
     */
    public int getLayout() {
        return 0;
    }

    /**
     * Created in onCreate just before doOnCreate, so subclasses may set its message there; it is
     * null before that point.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before the layout is set; even when it finishes the activity, onCreate
        // goes on to set the layout and call doOnCreate.
        onCreateCheck();
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        // Binding needs the views that setContentView has just inflated, so it must follow that
        // call.
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        // Called last, so subclasses can rely on bound views and on progressDialog being set.
        doOnCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 创建时的登录或其它条件检查处理
     */
    protected void onCreateCheck() {
        if (loginCheck()) {
            doOnLoginCheck();
        }
    }

    /**
     * 创建时处理
     *
     * @param savedInstanceState
     */
    protected abstract void doOnCreate(Bundle savedInstanceState);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first back press at time T shows the hint and stores T; a second press within
        // 2000 ms exits, while one after 2000 ms shows the hint again and restarts the window.
        // Returning true consumes the key, so the default back action does not run.
        if (isExitKey() && keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast(getResources().getString(R.string.msg_double_click));
                mExitTime = System.currentTimeMillis();
            } else {
                mExitTime = 0;
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否双击退出程序
     *
     * @return
     */
    protected boolean isExitKey() {
        return false;
    }

    /**
     * 检查存储卡是否存在.
     *
     * @return
     */
    protected boolean isCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * The getXxxExtra readers return the bundle value, or a default when the intent has no extras:
     * null for objects, an empty string for strings, zero for numbers and false for booleans. A
     * missing key inside an existing bundle follows Bundle's own defaults instead.
     */
    protected Parcelable getParcelableExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? null : bundle.getParcelable(key);
    }

    protected Serializable getSerializableExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? null : bundle.getSerializable(key);
    }

    protected String getStringExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? "" : bundle.getString(key);
    }

    protected int getIntExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? 0 : bundle.getInt(key);
    }

    protected Double getDoubleExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        // The int 0 default and the double from the bundle meet as double, which is then boxed to
        // Double.
        return bundle == null ? 0 : bundle.getDouble(key);
    }

    protected float getFloatExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? 0 : bundle.getFloat(key);
    }

    protected long getLongExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? 0 : bundle.getLong(key);
    }

    protected Boolean getBooleanExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        return !(bundle == null) && bundle.getBoolean(key);

    }

    /**
     * Shows the text briefly with SuperToast; toastLong below differs only in duration.
     */
    public void toast(String message) {
        SuperToast superToast = new SuperToast(context);
        superToast.setDuration(SuperToast.Duration.VERY_SHORT);
        superToast.setText(message);
        superToast.show();
    }

    public void toastLong(String message) {
        SuperToast superToast = new SuperToast(context);
        superToast.setDuration(SuperToast.Duration.LONG);
        superToast.setText(message);
        superToast.show();
    }

    /**
     * 获取输入框的值，并清除左右两边空格
     *
     * @param editText
     * @return
     */
    protected String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Uses the application context and the support fragment manager; any exception while building
     * or showing is only printed, so the dialog may not appear.
     */
    public void showMsgDialog(String message, boolean isCancelable) {
        try {
            SimpleDialogFragment.createBuilder(getApplication().getApplicationContext(), getSupportFragmentManager()).setMessage(message).setCancelable(isCancelable).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the shown dialog fragment so the caller can dismiss it, or null if showing threw.
     */
    public DialogFragment getProgressDialog(String message, boolean isCancelable) {
        DialogFragment progressDialog = null;
        try {
            progressDialog =ProgressDialogFragment.createBuilder(getApplication().getApplicationContext(), getSupportFragmentManager()).setMessage(message).setCancelable(isCancelable).show();
        }catch (Exception e){
            e.printStackTrace();
        }
        return progressDialog;

    }

    /**
     * Left empty without a super call; subclasses that need results override it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void openActivity(Class pClass) {
        Intent intent = new Intent(this, pClass);
        startActivity(intent);
    }

    /**
     * Returns the first child of the window's content frame, which is the root of the layout set
     * with setContentView.
     */
    protected static View getRootView(Activity context) {
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }


    /**
     * Returns the Des3 result, or an empty string if encoding throws; decode below behaves the
     * same way.
     */
    protected String encode(String txt) {
        String cryStr = "";

        try {
            cryStr = Des3.encode(txt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cryStr;
    }

    protected String decode(String txt) {
        String ptTxt = "";

        try {
            ptTxt = Des3.decode(txt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ptTxt;
    }

    public void showDialog(String message){
        showMsgDialog(message, true);
    }

    /**
     * Shows or dismisses the spinner created in onCreate, so it must not be called before onCreate
     * has run.
     */
    public void showProgressDialog(boolean show){
        if(show){
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    public ProgressDialog getProgressDialog(){
        return progressDialog;
    }

    /**
     * 登录处理,已登录则继续流程.否则跳转登录界面
     */
    private void doOnLoginCheck() {
        // An empty token counts as not logged in: the screen opens VerifyPhoneActivity and
        // finishes itself, while a non-empty token lets creation go on.
        if (StringUtils.isEmpty(preferenceKeyManager.KEY_TOKEN().get())) {
            startActivity(new Intent(this, VerifyPhoneActivity.class));
            this.finish();
        }
    }

    /**
     * 登录处理,已登录则继续流程.否则跳转登录界面.默认返回false,需要判断的页面再重写该方法
     */
    public boolean loginCheck() {
        return false;
    }

}

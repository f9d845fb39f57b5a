/*
 * Home screen that hosts four fragments behind a custom tab bar and checks for a newer app version
 * on every resume. A tab click maps the clicked view to its index in tabs, restyles the bar and
 * shows the matching fragment. Each onResume starts UpdateTask, which fetches and parses the
 * version info off the main thread and then signals updateHandler. The handler compares versions
 * and may call upgrade, which shows a confirm dialog and opens a store listing or a download url.
 * setupUmeng starts analytics, Umeng's update check and push registration once, in doOnCreate.
 */
package com.ixlenia.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixlenia.app.R;
import com.ixlenia.app.ui.fragment.AccountFragment;
import com.ixlenia.app.ui.fragment.BaseFragment;
import com.ixlenia.app.ui.fragment.HomeFragment;
import com.ixlenia.app.ui.fragment.MoreFragment;
import com.ixlenia.app.ui.fragment.ProductFragment;
import com.ixlenia.app.ui.view.UpdateConfirmDialog;
import com.ixlenia.app.utils.HttpUtils;
import com.ixlenia.app.utils.TextUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements BaseFragment.OnFragmentInteractionListener {

    /**
     * Index of the fragment now shown. Starting at -1 lets the first setCurrentPage(0) pass its
     * change check.
     */
    int mCurrentTab = -1;
    List<View> tabs;
    List<View> labels;
    List<Fragment> fragments;

    /**
     * 服务器版本信息
     */
    private Map<String, String> serverVersionInfoMap = null;

    /**
     * 服务器上版本的url
     */
    private String serverVersionUrl =
            "https://m.app-vendor.example/app/update/update.xml";

    /**
     * 本地版本
     */
    private long currentVersion = 0;

    /**
     * 服务器上强制版本最低版本号
     */
    private long serverMin = 0;

    /**
     * Whether updateHandler may still prompt. It is cleared once an optional update has been
     * offered, but stays true while the installed version is below the server minimum, so that
     * prompt repeats on each resume.
     */
    private boolean isTooltip = true;

    /**
     * 线程同步的handler
     */
    private Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                // Version names are compared as digits with the dots removed. For example, local
                // 1.2.3 becomes 123 and server 1.3.0 becomes 130, so an update is offered.
                currentVersion = Long.parseLong(context.getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionName.replace(".", ""));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String serverVersionName = serverVersionInfoMap.get("version");
            long serverVersionCode = 0L;
            if (serverVersionName != null) {
                serverVersionCode = Long.parseLong(serverVersionName.replace(".", ""));
            }

            if (serverVersionCode > currentVersion && isTooltip) {
                upgrade();
                // serverMin is only parsed inside upgrade, so this test must come after that call
                // to see the server's minimum.
                if (currentVersion >= serverMin) {
                    isTooltip = false;
                }
            }
        }
    };

    private PushAgent mPushAgent;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        Log.i("url", "url");
        setupTabBar();

        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ProductFragment());
        fragments.add(new AccountFragment());
        fragments.add(new MoreFragment());
        setCurrentPage(0);
        setCurrentTab(0);

        setupUmeng();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkUpdate();
    }

    private void checkUpdate() {
        new UpdateTask().execute();
    }

    /**
     * 版本升级
     */
    private void upgrade() {
        String serverMinVersion = serverVersionInfoMap.get("minversion");
        if (serverMinVersion != null) {
            serverMin = Long.parseLong(serverMinVersion.replace(".", ""));
        }
        // Mode 1 is used when the installed version is below the parsed minversion, mode 0
        // otherwise. With no minversion key, serverMin keeps its last value, which is 0 on the
        // first run.
        if (currentVersion >= serverMin) {
            UpdateConfirmDialog.setMode(0);
        } else {
            UpdateConfirmDialog.setMode(1);
        }
        boolean result = UpdateConfirmDialog.showComfirmDialog(this, "版本更新",
                serverVersionInfoMap.get("addtion"));
        if (result) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            final PackageManager pm = context.getPackageManager();
            final List<ResolveInfo> infos = pm.queryIntentActivities(intent,
                    PackageManager.GET_INTENT_FILTERS);
            if (infos == null || infos.size() == 0) {
                Uri data = Uri.parse(serverVersionInfoMap.get("url"));
                intent = new Intent(Intent.ACTION_VIEW, data);
            }

            startActivity(intent);
        }
    }

    private void setupTabBar() {
        tabs = new ArrayList<>();
        tabs.add(findViewById(R.id.rl_tab1));
        tabs.add(findViewById(R.id.rl_tab2));
        tabs.add(findViewById(R.id.rl_tab3));
        tabs.add(findViewById(R.id.rl_tab4));

        labels = new ArrayList<>();
        labels.add(findViewById(R.id.tv_txt1));
        labels.add(findViewById(R.id.tv_txt2));
        labels.add(findViewById(R.id.tv_txt3));
        labels.add(findViewById(R.id.tv_txt4));

        // One listener per tab. Each finds its index with indexOf on the clicked view, so tabs and
        // labels must keep the same order as fragments.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = tabs.indexOf(v);
                    setCurrentTab(index);
                    setCurrentPage(index);
                }
            });
        }
    }

    private void setCurrentTab(int i) {
        cleanTabStates();
        // Every tab and label is cleared first, so exactly one tab ends up selected with its label
        // in red.
        tabs.get(i).setSelected(true);
        TextView tv = (TextView) labels.get(i);
        tv.setTextColor(ContextCompat.getColor(this, R.color.txt_red_theme));
    }

    private void cleanTabStates() {
        for (View tab : tabs) {
            tab.setSelected(false);
        }
        for (View label : labels) {
            TextView tv = (TextView) label;
            tv.setTextColor(ContextCompat.getColor(this, R.color.txt_gray_theme));
        }
    }

    private void setCurrentPage(int i) {
        // Reselecting the current tab does nothing. Otherwise one transaction adds the chosen
        // fragment the first time it is shown, shows it, and hides every other fragment already
        // added. Hidden fragments are not removed.
        if (i != mCurrentTab) {
            mCurrentTab = i;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int index = 0; index < fragments.size(); index++) {
                Fragment f = fragments.get(index);
                if (index == i) {
                    if (!f.isAdded()) {
                        ft.add(R.id.container, f);
                    }
                    ft.show(f);
                } else {
                    if (f.isAdded()) {
                        ft.hide(f);
                    }
                }
            }
            ft.commit();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected boolean isExitKey() {
        return true;
    }

    private class UpdateTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            // Runs on a background thread, which keeps HttpUtils.get and the XML parsing off the
            // main thread. The result is handed over by storing the map and sending an empty
            // message to updateHandler.
            String xml = HttpUtils.get(serverVersionUrl);
            serverVersionInfoMap = TextUtils.getServerVersionInfo(xml);
            updateHandler.sendMessage(new Message());
            return null;
        }
    }

    /**
     * 友盟相关的设置
     */
    private void setupUmeng() {
        // Turns off analytics debug mode, lets Umeng's update check run on any network rather than
        // only Wi-Fi, and enables push with mRegisterCallback.
        MobclickAgent.setDebugMode(false);

        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        mPushAgent.enable(mRegisterCallback);
    }

    /**
     * Passed to PushAgent.enable. It only logs the registration id it receives and the id read
     * back from UmengRegistrar.
     */
    public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

        @Override
        public void onRegistered(String registrationId) {
            final String device_token = UmengRegistrar.getRegistrationId(context);
            Logger.i("registrationId---" + registrationId);
            Logger.i("device_token---" + device_token);
        }
    };

    public IUmengUnregisterCallback mUnregisterCallback = new IUmengUnregisterCallback() {
        @Override
        public void onUnregistered(String registrationId) {
            handler.post(new Runnable() {
                @Override
                public void run() {}
            });
        }
    };
}

/*
 * Builds the "more" menu screen. setupViews runs on the layout named by getLayout and gives each
 * menu item an action: open an in-app web page, start another activity, copy a contact string to
 * the clipboard, or open the phone dialer. It also shows the app's version name. getMetadata reads
 * that version name from the package manager and feeds both the version label and the long-press
 * dialog on the about item. copyByClick depends on the clipboard manager that setupViews fetches
 * before it wires the copy listeners.
 */
package com.ixlenia.app.ui.fragment;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlenia.app.R;
import com.ixlenia.app.ui.activity.BrowserActivity;
import com.ixlenia.app.ui.activity.FeedbackActivity;
import com.ixlenia.app.ui.activity.InviteActivity;
import com.ixlenia.app.ui.widget.MenuItem;

public class MoreFragment extends BaseFragment {

    @Bind(R.id.menu_wechat)
    MenuItem wechatItem;
    @Bind(R.id.menu_weibo)
    MenuItem weiboItem;

    @Bind(R.id.menu_about)
    MenuItem aboutItem;
    @Bind(R.id.menu_activity)
    MenuItem activityItem;
    @Bind(R.id.menu_help)
    MenuItem helpItem;
    @Bind(R.id.menu_feedback)
    MenuItem feedbackItem;
    @Bind(R.id.menu_friend)
    MenuItem friendItem;
    @Bind(R.id.menu_qq)
    MenuItem QQItem;

    @Bind(R.id.tv_version)
    TextView versionView;
    @Bind(R.id.serviceView)
    View dialView;

    /**
     * Null until setupViews fetches the clipboard service; copyByClick writes through it.
     */
    ClipboardManager cmb;

    @Override
    public int getLayout() {
        return R.layout.fragment_more;
    }

    @Override
    public void setupViews(View view) {
        // The long click is consumed, so the item's click handler does not also fire.
        aboutItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press shows the same version name that the version label displays.
                showMsgDialog(getMetadata(), true);
                return true;
            }
        });

        aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends both a page title and an address as extras; the activity-centre item below
                // sends only an address.
                startActivity(new Intent(getContext(), BrowserActivity.class)
                        .putExtra("EXTRA_WEBVIEW_TITLE", "关于国金宝")
                        .putExtra("EXTRA_WEBVIEW_URL", "https://m.finance-app.example/aboutusm.html"));
            }
        });
        // 活动中心
        activityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BrowserActivity.class)
                        .putExtra("EXTRA_WEBVIEW_URL", "https://m.finance-app.example/hdzxm.html"));
            }
        });
        // 帮助中心
        helpItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BrowserActivity.class)
                        .putExtra("EXTRA_WEBVIEW_TITLE", "帮助中心")
                        .putExtra("EXTRA_WEBVIEW_URL", "https://m.finance-app.example/helpm.html"));
            }
        });
        // 邀请好友
        friendItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), InviteActivity.class));
            }
        });

        // 意见反馈
        feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FeedbackActivity.class));
            }
        });

        // 微信号
        cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // cmb was assigned just above, before this listener and the weibo and QQ listeners that
        // copy through it are attached, so it is set before any of them can fire.
        wechatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyByClick("示例理财平台");
            }
        });
        // 微博
        weiboItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyByClick("@示例理财");
            }
        });

        // QQ
        QQItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyByClick("10000001");
            }
        });
        //客服电话
        dialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task, not inside this app's
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // If the package lookup fails, getMetadata returns an empty string and only the prefix "版本
        // " is shown.
        versionView.setText("版本 " + getMetadata());
    }

    /**
     * On API 11 and later, the text is placed as a plain-text ClipData under a fixed label; older
     * devices use setText. In both cases a toast quotes what was copied. For example, the QQ item
     * puts 10000001 on the clipboard and toasts "10000001" followed by 已复制到粘贴板.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyByClick(String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipData clip = ClipData.newPlainText("国金宝", content);
            cmb.setPrimaryClip(clip);
        } else {
            cmb.setText(content);
        }
        toast("\"" + content + "\"" + "已复制到粘贴板");
    }

    /**
     * Returns the installed package's version name. It starts from an empty string, so a
     * NameNotFoundException leaves "" as the result after the stack trace is printed.
     */
    private String getMetadata() {
        String versionName = "";
        try {
            PackageManager packageManager = null;
            ApplicationInfo applicationInfo = null;

            packageManager = getActivity().getPackageManager();
            // Flags 0 ask only for the basic package info, which already carries versionName and
            // versionCode.
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getActivity().getApplication().getPackageName(), 0);
            // GET_META_DATA is needed here; without it applicationInfo.metaData is not filled in
            // from the manifest.
            applicationInfo = packageManager.getApplicationInfo(getActivity().getPackageName(),
                    PackageManager.GET_META_DATA);
            String versionCode = "" + packageInfo.versionCode;

            versionName = packageInfo.versionName;
            String UMENG_CHANNEL = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }
}

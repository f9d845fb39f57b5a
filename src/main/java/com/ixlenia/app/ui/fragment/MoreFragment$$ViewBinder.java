/*
 * Binds the views of the more-menu layout to MoreFragment's package-visible fields and releases
 * them again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description when the id is missing from the inflated layout. castView then converts the view to
 * the field's declared type. unbind clears every field that bind set, so the fragment keeps no
 * views after its layout is gone, and any use of those fields needs bind to have run first.
 */
package com.ixlenia.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;
import com.ixlenia.app.ui.widget.MenuItem;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menu_wechat, "field 'wechatItem'");
        target.wechatItem = finder.castView(view, R.id.menu_wechat, "field 'wechatItem'");
        view = finder.findRequiredView(source, R.id.menu_weibo, "field 'weiboItem'");
        target.weiboItem = finder.castView(view, R.id.menu_weibo, "field 'weiboItem'");
        view = finder.findRequiredView(source, R.id.menu_about, "field 'aboutItem'");
        target.aboutItem = finder.castView(view, R.id.menu_about, "field 'aboutItem'");
        view = finder.findRequiredView(source, R.id.menu_activity, "field 'activityItem'");
        target.activityItem = finder.castView(view, R.id.menu_activity, "field 'activityItem'");
        view = finder.findRequiredView(source, R.id.menu_help, "field 'helpItem'");
        target.helpItem = finder.castView(view, R.id.menu_help, "field 'helpItem'");
        view = finder.findRequiredView(source, R.id.menu_feedback, "field 'feedbackItem'");
        target.feedbackItem = finder.castView(view, R.id.menu_feedback, "field 'feedbackItem'");
        view = finder.findRequiredView(source, R.id.menu_friend, "field 'friendItem'");
        target.friendItem = finder.castView(view, R.id.menu_friend, "field 'friendItem'");
        view = finder.findRequiredView(source, R.id.menu_qq, "field 'QQItem'");
        target.QQItem = finder.castView(view, R.id.menu_qq, "field 'QQItem'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'versionView'");
        target.versionView = finder.castView(view, R.id.tv_version, "field 'versionView'");
        // dialView is declared as a plain View, so the found view is stored directly with no cast.
        view = finder.findRequiredView(source, R.id.serviceView, "field 'dialView'");
        target.dialView = view;
    }

    /**
     * Clears the same ten fields that bind assigns; a field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target.wechatItem = null;
        target.weiboItem = null;
        target.aboutItem = null;
        target.activityItem = null;
        target.helpItem = null;
        target.feedbackItem = null;
        target.friendItem = null;
        target.QQItem = null;
        target.versionView = null;
        target.dialView = null;
    }
}

/*
 * For every view field of ProductDetailActivity, bind looks the view up by resource id in the
 * given source through ButterKnife's Finder, casts it to the field's type and stores it on the
 * target, and unbind sets the same fields back to null. bind must run before the activity reads
 * any of these fields. findRequiredView throws when the id is missing from the layout, and
 * castView throws when the view's class does not fit the field; both use the "field '…'" text to
 * name the field in the error. The bind and unbind lists cover the same 31 fields.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

/**
 * The type bound T is ProductDetailActivity or a subclass, so the generated code can assign its
 * package-private fields directly.
 */
public class ProductDetailActivity$$ViewBinder<T extends com.ixlenia.app.ui.activity.ProductDetailActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * source is what the lookup runs against, here the activity passed as Object; finder decides how
   * ids are resolved against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored on the target before the
    // next lookup.
    View view;
    
    // The error label uses the field name, not the id, so messages for normalView (id normalView1)
    // or periodView (id tv_time_limit) name the Java field.
    view = finder.findRequiredView(source, R.id.header , "field 'header'");
    target.header = finder.castView(view, R.id.header , "field 'header'");

    
    view = finder.findRequiredView(source, R.id.tv_product_type , "field 'typeView'");
    target.typeView = finder.castView(view, R.id.tv_product_type , "field 'typeView'");

    
    view = finder.findRequiredView(source, R.id.tv_product_name , "field 'nameView'");
    target.nameView = finder.castView(view, R.id.tv_product_name , "field 'nameView'");

    
    view = finder.findRequiredView(source, R.id.tv_rate , "field 'rateView'");
    target.rateView = finder.castView(view, R.id.tv_rate , "field 'rateView'");

    
    // tv_hjtyb_period fills periodHJTYBView, shown only for the HJTYB product type; tv_time_limit
    // below fills the general periodView.
    view = finder.findRequiredView(source, R.id.tv_hjtyb_period , "field 'periodHJTYBView'");
    target.periodHJTYBView = finder.castView(view, R.id.tv_hjtyb_period , "field 'periodHJTYBView'");

    
    view = finder.findRequiredView(source, R.id.tv_time_limit , "field 'periodView'");
    target.periodView = finder.castView(view, R.id.tv_time_limit , "field 'periodView'");

    
    view = finder.findRequiredView(source, R.id.tv_min_invest , "field 'minView'");
    target.minView = finder.castView(view, R.id.tv_min_invest , "field 'minView'");

    
    view = finder.findRequiredView(source, R.id.tv_hjtyb_min , "field 'minHJTYBView'");
    target.minHJTYBView = finder.castView(view, R.id.tv_hjtyb_min , "field 'minHJTYBView'");

    
    view = finder.findRequiredView(source, R.id.tv_max_invest , "field 'maxView'");
    target.maxView = finder.castView(view, R.id.tv_max_invest , "field 'maxView'");

    
    view = finder.findRequiredView(source, R.id.tv_hjtyb_max , "field 'maxHJTYBView'");
    target.maxHJTYBView = finder.castView(view, R.id.tv_hjtyb_max , "field 'maxHJTYBView'");

    
    view = finder.findRequiredView(source, R.id.iv_tag , "field 'tagView'");
    target.tagView = finder.castView(view, R.id.iv_tag , "field 'tagView'");

    
    view = finder.findRequiredView(source, R.id.tv_loan , "field 'loanView'");
    target.loanView = finder.castView(view, R.id.tv_loan , "field 'loanView'");

    
    view = finder.findRequiredView(source, R.id.tv_loaned_progress , "field 'loanProgressView'");
    target.loanProgressView = finder.castView(view, R.id.tv_loaned_progress , "field 'loanProgressView'");

    
    view = finder.findRequiredView(source, R.id.tv_remain_money , "field 'remainView'");
    target.remainView = finder.castView(view, R.id.tv_remain_money , "field 'remainView'");

    
    view = finder.findRequiredView(source, R.id.tv_guarantee , "field 'guaranteeView'");
    target.guaranteeView = finder.castView(view, R.id.tv_guarantee , "field 'guaranteeView'");

    
    view = finder.findRequiredView(source, R.id.tv_bearing , "field 'interestbearingView'");
    target.interestbearingView = finder.castView(view, R.id.tv_bearing , "field 'interestbearingView'");

    
    view = finder.findRequiredView(source, R.id.tv_feedback , "field 'feedbackView'");
    target.feedbackView = finder.castView(view, R.id.tv_feedback , "field 'feedbackView'");

    
    // progress is cast to a ProgressBar, so a layout view of any other class at this id fails here
    // rather than at first use.
    view = finder.findRequiredView(source, R.id.progress , "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress , "field 'progressView'");

    
    // The three menu entries are cast to the app's MenuItem widget, whose centre-right text the
    // activity fills later.
    view = finder.findRequiredView(source, R.id.menu_product_state , "field 'stateItem'");
    target.stateItem = finder.castView(view, R.id.menu_product_state , "field 'stateItem'");

    
    view = finder.findRequiredView(source, R.id.menu_product_overview , "field 'overviewItem'");
    target.overviewItem = finder.castView(view, R.id.menu_product_overview , "field 'overviewItem'");

    
    view = finder.findRequiredView(source, R.id.menu_invest_record , "field 'recordItem'");
    target.recordItem = finder.castView(view, R.id.menu_invest_record , "field 'recordItem'");

    
    view = finder.findRequiredView(source, R.id.btn_submit , "field 'submitbutton'");
    target.submitbutton = finder.castView(view, R.id.btn_submit , "field 'submitbutton'");

    
    // These four container fields are declared as plain View, so the found view is assigned
    // without castView and any view class is accepted.
    view = finder.findRequiredView(source, R.id.HJTYBView , "field 'hjtybView'");
    target.hjtybView = view;

    
    view = finder.findRequiredView(source, R.id.normalView1 , "field 'normalView'");
    target.normalView = view;

    
    view = finder.findRequiredView(source, R.id.normalView2 , "field 'normalView2'");
    target.normalView2 = view;

    
    view = finder.findRequiredView(source, R.id.HJTYBView2 , "field 'hjtybView2'");
    target.hjtybView2 = view;

    
    // line1 and line2 are divider images; line2 is hidden together with maxView when a product has
    // no maximum.
    view = finder.findRequiredView(source, R.id.line1 , "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1 , "field 'line1'");

    
    view = finder.findRequiredView(source, R.id.line2 , "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2 , "field 'line2'");

    
    view = finder.findRequiredView(source, R.id.tv_tip1 , "field 'tip1'");
    target.tip1 = finder.castView(view, R.id.tv_tip1 , "field 'tip1'");

    
    view = finder.findRequiredView(source, R.id.tv_tip2 , "field 'tip2'");
    target.tip2 = finder.castView(view, R.id.tv_tip2 , "field 'tip2'");

    
    // Last lookup; an exception at any earlier step leaves the later fields unassigned.
    view = finder.findRequiredView(source, R.id.iv_calculator , "field 'calculatorView'");
    target.calculatorView = finder.castView(view, R.id.iv_calculator , "field 'calculatorView'");

  }

  /**
   * Clears exactly the fields bind set, in the same order, so the target holds no view references
   * after unbinding; reading a field afterwards gives null.
   */
  @Override public void unbind(T target) {
    
    target.header = null;
    
    target.typeView = null;
    
    target.nameView = null;
    
    target.rateView = null;
    
    target.periodHJTYBView = null;
    
    target.periodView = null;
    
    target.minView = null;
    
    target.minHJTYBView = null;
    
    target.maxView = null;
    
    target.maxHJTYBView = null;
    
    target.tagView = null;
    
    target.loanView = null;
    
    target.loanProgressView = null;
    
    target.remainView = null;
    
    target.guaranteeView = null;
    
    target.interestbearingView = null;
    
    target.feedbackView = null;
    
    target.progressView = null;
    
    target.stateItem = null;
    
    target.overviewItem = null;
    
    target.recordItem = null;
    
    target.submitbutton = null;
    
    target.hjtybView = null;
    
    target.normalView = null;
    
    target.normalView2 = null;
    
    target.hjtybView2 = null;
    
    target.line1 = null;
    
    target.line2 = null;
    
    target.tip1 = null;
    
    target.tip2 = null;
    
    target.calculatorView = null;
    
  }
}

/*
 * Shows one product's detail screen and its buy button. doOnCreate reads a ProductDetailRespond
 * from the intent, gives its product to the presenter and sets up listeners, and only for a
 * product with an encoded id asks the presenter for the detail; the IProductDetailView methods
 * then fill the bound views. showInvestButton drives the button through three states (waiting to
 * open, on sale with a countdown, closed) using a CountDownTimer whose onFinish updates the
 * product's server time and calls showInvestButton again. isAvailable and countDownTimer are
 * shared between the timers and the click listeners. Event-bus registration in doOnCreate is
 * paired with unregistration in onDestroy, which also cancels the running timer.
 */
package com.ixlenia.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.DateUtils;
import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.manager.SharePanel;
import com.ixlenia.app.model.AddressFactory;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.presenter.ProductDetailPresenter;
import com.ixlenia.app.ui.widget.HeaderView;
import com.ixlenia.app.ui.widget.MenuItem;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.view.IProductDetailView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 产品详情
 */

public class ProductDetailActivity extends BaseActivity implements IProductDetailView {
  /**
   * Fields are filled by the generated view binder; they are null before binding and after
   * unbinding.
   */
  @Bind(R.id.header) HeaderView header;

  @Bind(R.id.tv_product_type) TextView typeView;
  @Bind(R.id.tv_product_name) TextView nameView;

  @Bind(R.id.tv_rate) TextView rateView;

  @Bind(R.id.tv_hjtyb_period) TextView periodHJTYBView;
  @Bind(R.id.tv_time_limit) TextView periodView;
  @Bind(R.id.tv_min_invest) TextView minView;
  @Bind(R.id.tv_hjtyb_min) TextView minHJTYBView;
  @Bind(R.id.tv_max_invest) TextView maxView;
  @Bind(R.id.tv_hjtyb_max) TextView maxHJTYBView;
  @Bind(R.id.iv_tag) ImageView tagView;

  @Bind(R.id.tv_loan) TextView loanView;
  @Bind(R.id.tv_loaned_progress) TextView loanProgressView;
  @Bind(R.id.tv_remain_money) TextView remainView;
  @Bind(R.id.tv_guarantee) TextView guaranteeView;
  @Bind(R.id.tv_bearing) TextView interestbearingView;
  @Bind(R.id.tv_feedback) TextView feedbackView;
  @Bind(R.id.progress) ProgressBar progressView;

  @Bind(R.id.menu_product_state) MenuItem stateItem;
  @Bind(R.id.menu_product_overview) MenuItem overviewItem;
  @Bind(R.id.menu_invest_record) MenuItem recordItem;
  @Bind(R.id.btn_submit) TextView submitbutton;

  @Bind(R.id.HJTYBView) View hjtybView;
  @Bind(R.id.normalView1) View normalView;
  @Bind(R.id.normalView2) View normalView2;
  @Bind(R.id.HJTYBView2) View hjtybView2;

  @Bind(R.id.line1) ImageView line1;
  @Bind(R.id.line2) ImageView line2;

  @Bind(R.id.tv_tip1) TextView tip1;
  @Bind(R.id.tv_tip2) TextView tip2;
  @Bind(R.id.iv_calculator) ImageView calculatorView;

  /**
   * Created during field initialisation with this activity as its view, so it exists before
   * doOnCreate uses it.
   */
  ProductDetailPresenter presenter = new ProductDetailPresenter(this);

  /**
   * Replaced in doOnCreate by the object from the intent extra; the same object is later passed to
   * presenter.getDetail.
   */
  ProductDetailRespond productDetailRespond = new ProductDetailRespond();
  /**
   * The product every listener and menu action uses; set once from the respond and also handed to
   * the presenter.
   */
  private Product product;

  /**
   * Used by both countdown timers to render the minutes and seconds of the remaining milliseconds;
   * the whole hours are written before them, so a wait of days shows all its hours. Its time zone
   * is set in showInvestButton before any tick.
   */
  SimpleDateFormat formatter = new SimpleDateFormat("mm分ss秒");
  /**
   * Zone applied to formatter; with a whole-hour offset the minute and second fields of a duration
   * rendered as a Date stay the same as in UTC.
   */
  TimeZone TM = TimeZone.getTimeZone("ETC/GMT-8");
  /**
   * Set to true only by ticks of the on-sale countdown; read by the first submit listener to
   * decide whether a click opens purchase.
   */
  boolean isAvailable = false;
  /**
   * The running countdown; a new one or the screen's end cancels it.
   */
  CountDownTimer countDownTimer;

  /**
   * Layout whose ids the view binder resolves.
   */
  @Override public int getLayout() {
    return R.layout.activity_product_detail;
  }

  /**
   * The product must reach the presenter before setupViews, because setupViews may immediately
   * call presenter.getDetail.
   */
  @Override protected void doOnCreate(Bundle savedInstanceState) {
    presenter.registerEventBus();
    SharePanel.getInstance().initShare(this);

    // Reads the detail response that the starting screen put under this key.
    productDetailRespond = (ProductDetailRespond) getSerializableExtra("EXTRA_PRODUCT_DETAIL_RESPOND");
    product = productDetailRespond.getProduct();
    presenter.setProduct(product);
    setupViews();
  }

  /**
   * Header and submit listeners are always set; the calculator, menu entries and detail request
   * are set up only when the product has an encoded id.
   */
  private void setupViews() {
    progressDialog.setMessage("获取产品详情...");
    header.setRightText("分享");
    // The listener is on the whole header view, so a click anywhere on it shares the product.
    header.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.share(product);
      }
    });

    // This first listener does nothing until a sale-period tick sets isAvailable; showInvestButton
    // may later replace it.
    submitbutton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isAvailable) {
          startActivity(new Intent(context, PurchaseActivity.class).putExtra("EXTRA_PRODUCT", product));
        }
      }
    });
    // Without a product or with an empty encoded id, only a toast is shown: no menu setup and no
    // detail request, so the screen keeps its layout defaults.
    if (product == null || StringUtils.isEmpty(product.getEncodedID())) {
      toast("没有产品ID");
    } else {
      calculatorView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          startActivity(new Intent(context, CalculatorActivity.class).putExtra("EXTRA_PRODUCT", product));
        }
      });
      setupMenuItem(product);
      presenter.getDetail(productDetailRespond);
    }
  }

  /**
   * Switches between the HJTYB layout groups and the normal ones, then fills the fields common to
   * all types.
   */
  @SuppressWarnings("ConstantConditions") @Override public void showProductInfo(final Product product) {

    final boolean isHJTY = product.getType() == Product.Type.TYPE_HJTYB;

    if (isHJTY) {
      periodHJTYBView.setText(product.getPeriod() + product.getUnit(product.getCycleType()));
      maxHJTYBView.setText(product.getMaxInvest() + "元");
      minHJTYBView.setText(product.getMinInvest() + "元");
      tagView.setVisibility(View.VISIBLE);
      tagView.setImageResource(R.drawable.ic_novice);
      // One red span object is used for both tip texts; the texts and rate figures are fixed
      // strings, not values from the product.
      ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.txt_red_theme));
      SpannableStringBuilder spannableString1 = new SpannableStringBuilder("收益计算：年化收益");
      SpannableString s1 = new SpannableString("21%（实际利率7.2%+奖励利率13.8%)");
      s1.setSpan(span, 0, s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString1.append(s1);

      SpannableStringBuilder spannableString2 = new SpannableStringBuilder("该项目为新手专享，");
      SpannableString s2 = new SpannableString("每个用户仅限投1次");
      s2.setSpan(span, 0, s2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      // The span's exclusive end keeps the appended limit text after s2 uncoloured.
      spannableString2.append(s2).append("，限额10000元");
      tip1.setText(spannableString1);
      tip2.setText(spannableString2);
      // The investment record entry is hidden for HJTYB products only; showInvestCount may still
      // set its text.
      recordItem.setVisibility(View.GONE);
    }
    // Runs after the HJTYB branch, so a cashback product shows the red-bag tag even if it is also
    // HJTYB.
    if (product.isCashback()) {
      tagView.setVisibility(View.VISIBLE);
      tagView.setImageResource(R.drawable.ic_tag_redbag);
    }
    // Each HJTYB container and its normal counterpart always take opposite visibilities.
    hjtybView.setVisibility(isHJTY ? View.VISIBLE : View.GONE);
    hjtybView2.setVisibility(isHJTY ? View.VISIBLE : View.GONE);
    normalView.setVisibility(isHJTY ? View.GONE : View.VISIBLE);
    normalView2.setVisibility(isHJTY ? View.GONE : View.VISIBLE);
    typeView.setText(product.getType().getName());
    nameView.setText(product.getTitle());

    SpannableString percent = new SpannableString("%");
    percent.setSpan(new RelativeSizeSpan(0.7f), 0, percent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableStringBuilder rateText = new SpannableStringBuilder();
    SpannableString rate = new SpannableString(IConstants.Formatter.decimalFormat.format(product.getAnnualizedRates()));
    // Shrinks the last two characters of the formatted rate, e.g. "8.50" keeps "8." full size and
    // draws "50" at 70%; the formatted text needs at least two characters or the span start is
    // negative.
    rate.setSpan(new RelativeSizeSpan(0.7f), rate.length() - 2, rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    rateText.append(rate).append(percent);
    rateView.setText(rateText);
    periodView.setText("期限" + product.getPeriod() + product.getUnit(product.getCycleType()));
    minView.setText(product.getMinInvest() + "元起投");

    // A maximum of exactly zero hides both the limit text and its divider line2.
    if (product.getMaxInvest().doubleValue() == 0) {
      maxView.setVisibility(View.GONE);
      line2.setVisibility(View.GONE);
    } else {
      maxView.setVisibility(View.VISIBLE);
      line2.setVisibility(View.VISIBLE);
      maxView.setText("限额" + product.getMaxInvest() + "元");
    }

    // The invested amount is cut to an int before conversion, and the progress is truncated for
    // both the bar and the label, e.g. 99.7 shows as 99%.
    loanView.setText(CurrencyUtils.conversion(product.getInvestedAmount().intValue(), 0) + "元");
    progressView.setProgress((int) product.getProgress());
    loanProgressView.setText((int) product.getProgress() + "%");
    remainView.setText(CurrencyUtils.conversion(product.getRemainAmount().doubleValue(), 1));
    // The guarantee and interest rows are hidden through their container ids, looked up here
    // rather than bound.
    if (StringUtils.isEmpty(product.getGuaranteeType())) {
      findViewById(R.id.guaranteeView).setVisibility(View.GONE);
    } else {
      guaranteeView.setText("担保方式:" + product.getGuaranteeType());
    }
    if (StringUtils.isEmpty(product.getCountType())) {
      findViewById(R.id.bearingView).setVisibility(View.GONE);
    } else {
      interestbearingView.setText(product.getCountType());
    }
    if (product.isCashback()) {
      SpannableStringBuilder spannableString = new SpannableStringBuilder("按投资金额的1%");
      SpannableString s1 = new SpannableString("从红包账户中返现");
      ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.txt_red_theme));
      s1.setSpan(span, 0, s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

      spannableString.append(s1);
      feedbackView.setText(spannableString);
    } else {
      // Without cashback the whole feedback row is hidden, not just its text.
      findViewById(R.id.feedbackView).setVisibility(View.GONE);
    }

    stateItem.getCenterRightText().setText("全额本息保障");
  }

  /**
   * Listeners read product at click time, so the instruction and outline addresses are resolved
   * when an entry is tapped.
   */
  private void setupMenuItem(final Product product) {

    stateItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(context, BrowserActivity.class).putExtra("EXTRA_WEBVIEW_URL",
            AddressFactory.getInstructionAddress(product.getType()))
            .putExtra("EXTRA_WEBVIEW_TITLE", "产品说明"));
      }
    });

    // The overview entry shows only when the address factory has an outline address for this type.
    overviewItem.setVisibility(AddressFactory.getOutlineAddress(product.getType()) == null ? View.GONE : View.VISIBLE);
    String txt = "";
    // Types other than YBB and QDT get an empty right-hand text.
    if (product.getType() == Product.Type.TYPE_YBB) {
      txt = "银行业务合作";
    } else if (product.getType() == Product.Type.TYPE_QDT) {
      txt = "政府保障房";
    }
    overviewItem.getCenterRightText().setText(txt);
    overviewItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(context, BrowserActivity.class).putExtra("EXTRA_WEBVIEW_URL",
            AddressFactory.getOutlineAddress(product.getType()))
            .putExtra("EXTRA_WEBVIEW_TITLE", "项目概述"));
      }
    });
    recordItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(context, TenderRecordActivity.class).putExtra("EXTRA_PRODUCT_ID",
            product.getEncodedID()));
      }
    });
  }

  /**
   * Picks one of three states from the product's start, end and server times; a timer's onFinish
   * moves the server time to the boundary it reached and calls this again, so the next state is
   * chosen from that instant.
   */
  @Override public void showInvestButton(final Product product) {
    formatter.setTimeZone(TM);
    long differBegin = DateUtils.getTimerDiffer(product.getStartTime(), product.getServerTime());
    long differEnd = DateUtils.getTimerDiffer(product.getEndTime(), product.getServerTime());
    // Cancelling the previous timer keeps two countdowns from writing the same button.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // When a countdown ends, the button is set again as at that time: the sale opens or closes.
    if (differBegin > 0) {
      // Ticks every second; e.g. 90 000 ms left gives 90000 / 3600000 = 0, so "00小时" followed by
      // "01分30秒" from the formatter.
      countDownTimer = new CountDownTimer(differBegin, 1000) {
        @Override public void onTick(long millisUntilFinished) {
          String start = "即将开始\n";
          SpannableString countText =
              new SpannableString(start + "距离开始:" + String.format("%02d小时", millisUntilFinished / 3600000)
                  + formatter.format(new Date(millisUntilFinished)));
          countText.setSpan(new RelativeSizeSpan(0.7f), start.length(), countText.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          submitbutton.setText(countText);
          submitbutton.setBackgroundResource(R.drawable.btn_blue_selector);
          // While waiting for the start, the first submit listener ignores clicks.
          isAvailable = false;
        }

        @Override public void onFinish() {
          // Setting the server time to the start time makes the next call treat the sale as just
          // opened.
          product.setServerTime(product.getStartTime());
          showInvestButton(product);
        }
      };
      countDownTimer.start();
    } else if (differEnd > 0 && product.getProgress() < 100) {
      // Replaces the isAvailable-gated listener, so a click opens purchase until the sale closes.
      submitbutton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          startActivity(new Intent(context, PurchaseActivity.class).putExtra("EXTRA_PRODUCT", product));
        }
      });
      // start() returns the timer itself, so the field holds the started countdown, which lets a
      // later call or onDestroy cancel it.
      countDownTimer = new CountDownTimer(differEnd, 1000) {
        @Override public void onTick(long millisUntilFinished) {
          String start = "立即投资\n";
          SpannableString countText =
              new SpannableString(start + "距离结束:" + String.format("%02d小时", millisUntilFinished / 3600000)
                  + formatter.format(new Date(millisUntilFinished)));
          countText.setSpan(new RelativeSizeSpan(0.7f), start.length(), countText.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          submitbutton.setText(countText);
          submitbutton.setBackgroundResource(R.drawable.btn_red_round_selector);
          // isAvailable matters only if the first listener is still in place; the listener set
          // above opens purchase without checking it.
          isAvailable = true;
        }

        @Override public void onFinish() {
          // Removing the listener stops the purchase listener from working after the sale closes;
          // no listener is put back, so later clicks do nothing.
          submitbutton.setOnClickListener(null);
          product.setServerTime(product.getEndTime());
          showInvestButton(product);
        }
      }.start();
    } else {
      // Reached when the sale has ended or progress is already 100 or more; no timer is started.
      submitbutton.setText("您来晚了");
      submitbutton.setBackgroundResource(R.drawable.bg_round_gray_dark);
      isAvailable = false;
    }
  }

  /**
   * %d takes the long count, e.g. 3 gives "已投资3笔".
   */
  @Override public void showInvestCount(long count) {
    recordItem.getCenterRightText().setText(String.format("已投资%d笔", count));
  }

  @Override public void finishView() {
    finish();
  }

  @Override public Activity getActivity() {
    return this;
  }

  /**
   * Returns the context field held by the base activity.
   */
  @Override public Context getContext() {
    return context;
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * Cancelling here stops a pending tick or onFinish from updating the button or rescheduling
   * itself after the screen is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.unregisterEventBus();
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  /**
   * Passes every activity result to the share panel so it can complete a Weibo share.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    SharePanel.getInstance().weiboCallback(requestCode, resultCode, data);
  }
}

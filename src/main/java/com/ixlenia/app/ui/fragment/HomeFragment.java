/*
 * Home screen listing products under a header that holds an image banner and an investor count.
 * setupViews registers the HomePresenter, wires the pull-down refresh, adds the header, then asks
 * for banners and products. The presenter replies through showPromotion, showProduct,
 * showTotalAmount, showProgressView and loadCompleted. Each product reply refills one shared list
 * and rebuilds the adapter over it. onDestroyView cancels the pending request and unbinds the
 * views, while the event bus registration stays until onDestroy.
 */
package com.ixlenia.app.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.view.pullview.AbPullToRefreshView;
import com.dynamic.foundations.common.utils.StringUtils;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.BannerItem;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.model.entity.respond.Banner;
import com.ixlenia.app.presenter.HomePresenter;
import com.ixlenia.app.ui.activity.BrowserActivity;
import com.ixlenia.app.ui.activity.VerifyPhoneActivity;
import com.ixlenia.app.ui.adapter.AutoScrollPagerAdapter;
import com.ixlenia.app.ui.adapter.MainProductListAdapter;
import com.ixlenia.app.ui.widget.SimpleImageBanner;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.view.IHomeView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页标的列表
 */
public class HomeFragment extends BaseFragment
        implements IHomeView, AbPullToRefreshView.OnHeaderRefreshListener {

    View                  headView;
    @Bind(R.id.tv_promotiom)
    TextView              promotionView;
    SimpleImageBanner     scrollViewPager;
    TextView              investSumView;
    MainProductListAdapter adapter;
    @Bind(R.id.lv_product)
    ListView              lvProduct;
    @Bind(R.id.progress_view)
    CircularProgressView progressView;
    AutoScrollPagerAdapter pagerAdapter;
    @Bind(R.id.refreshView)
    AbPullToRefreshView   refreshView;
    /**
     * Built with the fragment; its request is cancelled when the views go, and it is unregistered
     * in onDestroy.
     */
    HomePresenter         presenter = new HomePresenter(this);
    /**
     * The same list object is given to each adapter setListView builds; showProduct clears and
     * refills it rather than replacing the reference.
     */
    List<Product>         products  = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void setupViews(View root) {
        presenter.registerEventBus();
        //未登录时显示“立即投资”
        if(StringUtils.isEmpty(preferenceKeyManager.KEY_TOKEN().get())) {
            // Only turns the text on; with a token present, the layout's own visibility stays
            // until hidePromotionText changes it.
            promotionView.setVisibility(View.VISIBLE);
        }
        promotionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), VerifyPhoneActivity.class));
            }
        });

        // Pulling the header lands in onHeaderRefresh, which reloads products only, not banners.
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.getHeaderView().setHeaderProgressBarDrawable(
                getActivity().getResources().getDrawable(R.drawable.progress_circular));
        refreshView.getFooterView().setFooterProgressBarDrawable(
                getActivity().getResources().getDrawable(R.drawable.progress_circular));
        // Must run before addHeaderView, which needs headView, and before any reply touches
        // scrollViewPager or investSumView.
        initHeadView();
        // Not selectable, so a tap on the header is no row click.
        lvProduct.addHeaderView(headView, null, false);
        //加载数据
        presenter.loadBanners();
        presenter.loadProduct();
    }

    /**
     * Builds "已有 " + the formatted sum + the fixed ending, with only the sum tinted theme red and
     * drawn 1.3 times larger. Both spans cover 0 to total.length() of the sum piece alone. For a
     * sum formatted as five characters, they cover 0 to 5 of that piece, which becomes 3 to 8 of
     * the whole text once it follows the three-character start.
     */
    private void setSumText(long sum) {
        String start = "已有 ";
        String total = CurrencyUtils.formatCurrency(sum);
        SpannableString spannableString = new SpannableString(total);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.txt_red_theme));
        spannableString.setSpan(colorSpan, 0, total.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String end = " 位投资人选择了示例金服";
        SpannableStringBuilder builder = new SpannableStringBuilder(start);
        builder.append(spannableString).append(end);
        investSumView.setText(builder);
    }

    /**
     * Called on each product reply, so a new adapter and click listener replace the previous ones
     * every time.
     */
    private void setListView() {
        adapter = new MainProductListAdapter(getContext(), products);
        lvProduct.setAdapter(adapter);
        lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag is the Product set by the adapter; the header takes no clicks.
                Product product = (Product)view.getTag();
                presenter.getDetail(product.getEncodedID());
            }
        });
    }

    private void initHeadView() {
        // Inflated with no parent, so the XML root's layout params are not applied; the list
        // supplies its own when the header is added.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_header, null);
        scrollViewPager = (SimpleImageBanner) headView.findViewById(R.id.auto_loop_view);
        investSumView = (TextView) headView.findViewById(R.id.tv_invest_sum);
    }

    @Override
    public void showPromotion(final List<Banner> banners) {
        // Keeps the order of banners, so a banner position indexes the same entry in the banners
        // list.
        List<BannerItem> lists = new ArrayList<>();
        for (Banner banner : banners) {
            lists.add(new BannerItem(banner.getPic(),banner.getTitle()));
        }
        scrollViewPager.setSource(lists).startScroll();
        scrollViewPager.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Looks up the clicked position in the list passed to this call, which the
                // listener captures.
                Banner banner = banners.get(position);
                Logger.i("result"+banner.getPath());
                // Paths containing the fixed marker open through ACTION_VIEW in whatever app
                // handles the URI; all others load in BrowserActivity under EXTRA_WEBVIEW_URL.
                if (banner.getPath().contains("choujiang")){
                    Uri uri = Uri.parse(banner.getPath());
                    startActivity(new Intent(Intent.ACTION_VIEW,uri));
                }else {
                    startActivity(new Intent(getContext(), BrowserActivity.class).putExtra("EXTRA_WEBVIEW_URL",
                            banner.getPath()));
                }
            }
        });
    }

    @Override
    public void showProduct(List<Product> products) {
        // Refilled in place so the list object shared with the adapter stays the same.
        this.products.clear();
        this.products.addAll(products);
        setListView();
    }

    @Override
    public void showTotalAmount(long amount) {
        setSumText(amount);
    }

    @Override
    public void showProgressView(boolean b) {
        // The field is null once onDestroyView has unbound the views.
        if (progressView!=null)
        progressView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDialog(boolean b) {

    }

    @Override
    public void showDialog(String s) {
        showMsgDialog(s,true);
    }

    /**
     * Hides the text when isLogin is true and shows it otherwise, overriding the check made in
     * setupViews.
     */
    @Override
    public void hidePromotionText(boolean isLogin) {
        //登录了就隐藏“立即投资”
        promotionView.setVisibility(isLogin?View.GONE:View.VISIBLE);
    }

    @Override
    public void loadCompleted() {
        // Ends the header refresh animation; this screen has no footer loading path.
        refreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending before the presenter leaves the event bus.
        presenter.cancelRequest();
        presenter.unregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No reply reaches the views after this: unbind sets them to null, and only
        // showProgressView checks for null.
        presenter.cancelRequest();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView abPullToRefreshView) {
        // Reloads products only; the banners keep what they last showed.
        presenter.loadProduct();
    }
}

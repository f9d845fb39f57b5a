/*
 * Renders product details from a response obtained elsewhere and builds the share text for a
 * product. getDetail passes the product to the info and invest-button views and the total to the
 * count view. share picks a message by product type and hands it to SharePanel with an empty title
 * and a fixed URL.
 */
package com.ixlenia.app.presenter;

import android.content.Context;

import com.ixlenia.app.manager.SharePanel;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.view.IProductDetailView;
import com.orhanobut.logger.Logger;

public class ProductDetailPresenter extends BasePresenter {

	IProductDetailView view;
	private Product product;
	Context context;

	public ProductDetailPresenter(IProductDetailView view) {
		this.view = view;
		context = (Context)view;
	}

	public void getDetail(ProductDetailRespond respond) {
		// A null response leaves the view untouched; no request is made from here.
		if (respond != null) {
			view.showProductInfo(respond.getProduct());
			view.showInvestButton(respond.getProduct());
			view.showInvestCount(respond.getTotal());

		}
	}

	private void saveToken(String token) {
		Logger.i("save token");
		preferenceKeyManager.KEY_TOKEN().set(token);
	}

	@Override
	public void onEventMainThread(LoginEvent event) {

	}

	public void setProduct(Product product) {
		// Stored only for getProduct; share takes its product as an argument instead.
		this.product = product;
	}

	public Product getProduct() {
		return product;
	}

	public void share(Product product) {
		String title = "";
		String url = "http://www.finance.example";
		String content = "";
		// The unqualified case labels show that getType returns an enum. The annualized rate is
		// concatenated into the text, so a rate of 8.5 appears as "8.5%".
		switch (product.getType()) {
			case TYPE_HJTYB:
				content = "鑫盈国资背景，安心理财！黄金体验标" + product.getAnnualizedRates() + "%年化收益，7天回款，100元起投！";
				break;
			case TYPE_YBB:
				// Example: a TYPE_YBB product with cycle TYPE_DAY, period 7 and rate 8.5 gets the
				// seven-day text. The same product with period 30 falls to the general text for
				// that type.
				if (product.getCycleType() == Product.TYPE_DAY && product.getPeriod() == 7) {
					content = "鑫盈国资理财平台，7天回款，年化利率" + product.getAnnualizedRates() + "%，注册即送1000元红包！";
				} else {
					content = "鑫盈国资背景，安心理财！余宝宝年化收益高达" + product.getAnnualizedRates() + "%，100元起投！";
				}
				break;
			case TYPE_QDT:
				content = "鑫盈国资理财平台，企业贷年化利率高达" + product.getAnnualizedRates() + "%，注册即送1000元红包！";
				break;
			default:
				// Every type not listed above gets this generic message.
				content = "鑫盈国资背景，安心理财！年化收益高达" + product.getAnnualizedRates() + "%，100元起投！";
				break;
		}
		SharePanel.getInstance().share(title, content, url);
	}
}

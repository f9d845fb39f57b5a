/*
 * Supplies a tabbed screen with two PaybackListFragment instances, their tab titles and a header
 * caption for the repayment plan.
 */
package com.ixlenia.app.ui.activity;

import android.support.v4.app.Fragment;

import com.ixlenia.app.ui.fragment.PaybackListFragment;
import com.ixlenia.app.ui.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class PaybackActivity extends TabsActivity {

	@Override
	List<Fragment> getFragments() {
		List<Fragment> fragments = new ArrayList();
		// The fragments are added in the same order as the titles in getTitles, and each is built
		// with a different argument.
		fragments.add(PaybackListFragment.getInstance("3"));
		fragments.add(PaybackListFragment.getInstance("4"));
		return fragments;
	}

	@Override
	String[] getTitles() {
		return new String[] { "回款中", "已回款" };
	}

	@Override
	void getHeader(HeaderView hv) {
		hv.setMidText("回款计划");
	}

	@Override
	public boolean loginCheck() {
		return true;
	}

}

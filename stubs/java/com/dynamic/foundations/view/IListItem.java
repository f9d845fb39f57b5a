package com.dynamic.foundations.view;

import android.view.View;

/**
 * Stands in for IListItem of the private "dynamic foundations" library: the root view of a list
 * row layout, used by {@link BaseListAdapter}.
 */
public interface IListItem {

    /**
     * The row view itself.
     */
    View getView();

    /**
     * Looks up the row's child views; called once after the row is inflated.
     */
    void setupChildView();
}

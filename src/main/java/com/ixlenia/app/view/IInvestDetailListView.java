/*
 * Adds no members; it is the base view contract under its own type name.
 */
package com.ixlenia.app.view;

public interface IInvestDetailListView extends IBaseView {


}

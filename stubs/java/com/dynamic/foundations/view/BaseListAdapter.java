package com.dynamic.foundations.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Stands in for BaseListAdapter of the private "dynamic foundations" library.
 * <p/>
 * Each row is inflated from one layout whose root is a {@link IListItem} of type T. A new row gets
 * {@link IListItem#setupChildView()} once; every row is then filled by
 * {@link #populateListItem(IListItem, Context, Object)}. The data list is kept by reference (never
 * copied), so changes to the caller's list show after {@link #notifyDataSetChanged()}.
 *
 * @param <T> the row view type
 * @param <E> whatever populateListItem returns (unused here)
 */
public abstract class BaseListAdapter<T extends IListItem, E> extends BaseAdapter {

    protected Context mContext;
    protected int layoutResId;
    protected List mList;

    /**
     * @param data may be null (shown as an empty list)
     */
    public BaseListAdapter(Context context, int layoutResId, List data) {
        this.mContext = context;
        this.layoutResId = layoutResId;
        this.mList = data;
    }

    /**
     * Fills one row with its item.
     */
    protected abstract E populateListItem(T listItem, Context context, Object item);

    /**
     * Takes the given list (the same reference, not a copy) and redraws.
     */
    public void refreshData(List<?> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    public List<?> getDatalist() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        T listItem;
        if (convertView == null) {
            listItem = (T) LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
            listItem.setupChildView();
        } else {
            listItem = (T) convertView;
        }
        populateListItem(listItem, mContext, mList.get(position));
        return listItem.getView();
    }
}

/*
 * Implements StickyListHeadersAdapter on top of BaseAdapter. As written, it reports zero rows,
 * returns null for items and row views, and gives every position header id 0. Header views are
 * inflated from view_bank_head, and their tv_type TextView is cached in a HeaderViewHolder kept as
 * the view tag.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Bank;

import java.util.LinkedList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class BanksListAdapter extends BaseAdapter implements StickyListHeadersAdapter{

    private List<Bank> banks = new LinkedList<Bank>();
    private LayoutInflater inflater;
    public BanksListAdapter(Context context) {
        // One inflater, built from the given context, serves every header.
        inflater = LayoutInflater.from(context);
    }
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if(convertView==null){
            holder = new HeaderViewHolder();
            // Passing false inflates with the parent's layout params but leaves attaching the view
            // to the list.
            convertView = inflater.inflate(R.layout.view_bank_head, parent, false);
            holder.text= (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        }
        else{
            // A reused header already carries its holder in the tag, so findViewById is not
            // repeated.
            holder = (HeaderViewHolder) convertView.getTag();
        }


        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Returning the same id for every position puts all rows under a single sticky header.
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    class ViewHolder{
        TextView text;
    }

    class HeaderViewHolder {
        TextView text;
    }
}

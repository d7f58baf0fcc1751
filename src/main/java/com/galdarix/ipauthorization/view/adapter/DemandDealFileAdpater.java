/*
 * Lists attachment URLs for a demand deal, showing each file's name and opening its URL with a
 * view intent when the row's download text is tapped. getView reuses rows through a holder stored
 * in the view tag, so only new rows inflate the layout and look up their two text views.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;

import java.util.ArrayList;

public class DemandDealFileAdpater extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced by the constructor's list, which is kept by reference rather than copied.
     */
    private ArrayList<String> mFileUrls = new ArrayList<>();

    public DemandDealFileAdpater(Context context, ArrayList<String> fileUrls) {
        mContext = context;
        mFileUrls = fileUrls;
    }

    @Override
    public int getCount() {
        return mFileUrls.size();
    }

    @Override
    public Object getItem(int i) {
        return mFileUrls.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the item id; entries have no separate key.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if(view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_demand_detail_file_item, viewGroup, false);
            holder = new ViewHolder();
            holder.mTitleNameTv = view.findViewById(R.id.file_name);
            holder.mDownLoadBtn   = view.findViewById(R.id.file_download);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        final String url = mFileUrls.get(position);
        // The file name is the last path segment: "a/b/report.pdf" splits into three parts and
        // shows "report.pdf".
        final String[] names = url.split("/");
        holder.mTitleNameTv.setText(names[names.length-1]);

        // A new listener is attached on every bind, so a reused row opens its current URL and not
        // the one it showed before.
        holder.mDownLoadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setData(uri);
                intent.setAction(Intent.ACTION_VIEW);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    private class ViewHolder {
        TextView  mTitleNameTv;
        TextView  mDownLoadBtn;
    }
}

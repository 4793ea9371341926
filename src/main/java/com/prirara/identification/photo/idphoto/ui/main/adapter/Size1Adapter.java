/*
 * A RecyclerView adapter that lists photo sizes as a title, a pixel and print size line, and a hot
 * icon. After each bind it records the item's measured height, and getTotalHeight multiplies that
 * height by the item count. This assumes all rows are the same height.
 */
package com.prirara.identification.photo.idphoto.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.prirara.identification.photo.idphoto.R;

import java.util.List;

public class Size1Adapter extends RecyclerView.Adapter<Size1Adapter.SizeViewHolder> {
    public List<PhotoSizeBean> photoSizes;
    public Context context;
    public String label = "打印";
    /**
     * 0 until a bound row has been laid out; then it holds the height of the last row measured.
     */
    public int itemHeight;

    public Size1Adapter(Context context, List<PhotoSizeBean> photoSizes) {
        this.photoSizes = photoSizes;
        this.context = context;
    }

    @NonNull
    @Override
    public SizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item root's XML layout_* attributes, so
        // RecyclerView's default layout params are used.
        SizeViewHolder holder = new SizeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_size, null, false));
        return holder;
    }

    /**
     * Replaces the list reference and redraws every row; the list must not be null because
     * getItemCount reads its size.
     */
    public void setData(List<PhotoSizeBean> photoSizes) {
        this.photoSizes = photoSizes;
        notifyDataSetChanged();
    }

    /**
     * For example, a 120 px row and 5 entries give 600 px; before any row is measured the result
     * is 0.
     */
    public int getTotalHeight(Context context) {
        int totalHeight = itemHeight * photoSizes.size();
        return totalHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull SizeViewHolder holder, int position) {
        PhotoSizeBean photoSizeBean = photoSizes.get(position);
        holder.nameView.setText(photoSizeBean.getTitle());
        holder.contentView.setText(photoSizeBean.getPixel_size() + "   " + photoSizeBean.getPrint_size());
        // The hot icon shows only when is_hot equals 2.
        holder.hotIcon.setVisibility(photoSizeBean.getIs_hot() == 2 ? View.VISIBLE : View.GONE);

        // Posted so the height is read after layout; reading it directly during binding could
        // still give 0.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                itemHeight = holder.itemView.getHeight();
            }
        });

    }

    @Override
    public int getItemCount() {
        return photoSizes.size();
    }

    public class SizeViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView nameView;
        public ImageView hotIcon;

        public SizeViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            nameView = itemView.findViewById(R.id.tv_name);
            hotIcon = itemView.findViewById(R.id.iv_hot);
        }
    }
}

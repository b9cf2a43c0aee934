/*
 * Binds Product records into rows of item_list_product. Each row gets a title, a formatted
 * creation time, a subtitle, an image loaded by Universal Image Loader with options built from the
 * default_avatar drawable, and a star rating. Items arrive through addItems and leave through
 * clearItems, and neither notifies the view.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import greendao.Product;
import net.galnelio.R;
import net.vincent.utils.ImageOptions;
import net.vincent.utils.DateUtils;

public final class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List items = new ArrayList();
    private DisplayImageOptions imageOptions = ImageOptions.forResource(R.drawable.default_avatar);

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_product, parent, false);
        return new ProductHolder(this, view);
    }

    public final void clearItems() {
        this.items.clear();
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductHolder vh = (ProductHolder) holder;
        try {
        	Product item = (Product) items.get(position);

            vh.titleView.setText(item.getTitle());

            // The creation time is stored as text and parsed as a long before formatting. A
            // non-numeric value throws NumberFormatException, and the catch below then skips the
            // remaining fields.
            long createDate = Long.valueOf(item.getCreateTime());
            String dateDesc = DateUtils.formatTime(createDate);
            vh.timeView.setText(dateDesc);

            vh.subtitleView.setText(item.getSubtitle());

            String imageUrl = item.getImageUrl();
            ImageLoader.getInstance().displayImage(imageUrl, vh.imageView, imageOptions);

            // The rating is also stored as text, so "3.5" becomes 3.5f. A null or malformed value
            // throws and is caught like any other bind error.
            float rating = Float.parseFloat(item.getRating());
            vh.ratingBar.setRating(rating);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}

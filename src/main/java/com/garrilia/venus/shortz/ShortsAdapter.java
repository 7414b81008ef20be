/*
 * Feeds a list of ShortVideo items to a RecyclerView. Each row is inflated from the short-video
 * item layout, and its ImageView is looked up once in the ViewHolder. Binding sets that view's
 * image from the item's drawable id. The list is kept by reference, and its size is read on each
 * count query.
 */
package com.garrilia.venus.shortz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.venus.R;

import java.util.List;

public class ShortsAdapter extends RecyclerView.Adapter<ShortsAdapter.ViewHolder> {

    private List<ShortVideo> shorts;
    private Context context;

    public ShortsAdapter(List<ShortVideo> shorts, Context context) {
        this.shorts = shorts;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView attach the row itself, while the parent
        // is still given so the layout's own size attributes apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_shortz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the thumbnail is shown; the layout has no title view.
        ShortVideo shortVideo = shorts.get(position);
        holder.imageThumbnail.setImageResource(shortVideo.getThumbnailResId());
    }

    @Override
    public int getItemCount() {
        return shorts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageThumbnail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageThumbnail = itemView.findViewById(R.id.imageVideoThumbnail);
        }
    }
}

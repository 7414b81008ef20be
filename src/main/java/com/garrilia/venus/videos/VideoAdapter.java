/*
 * Shows a list of Video objects as rows with a thumbnail and a title, and turns a tap on a row
 * into a VideoPlayerActivity launch. A row view is inflated once per holder and rebound for each
 * position. Glide loads the thumbnail from its URL. The click listener captures that row's Video,
 * so the extras always match the row that was tapped.
 */
package com.garrilia.venus.videos;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilia.venus.R;

import java.util.List;

/**
 * Binds Video rows to item_video views; a tap opens VideoPlayerActivity with the extras it reads.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after the adapter
     * is notified.
     */
    private List<Video> videos;
    private Context context;

    public VideoAdapter(List<Video> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video video = videos.get(position);
        holder.textVideoTitle.setText(video.getTitle());
        Glide.with(holder.itemView.getContext())
                .load(video.getThumbnailUrl())
                .centerCrop()
                .into(holder.imageVideoThumbnail);

        // The listener is replaced on each bind, so a recycled view never keeps the listener of
        // its previous row.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("videoId", video.getId());
            intent.putExtra("title", video.getTitle());
            intent.putExtra("channelName", video.getChannelName());
            intent.putExtra("publishDate", video.getPublishDate());
            intent.putExtra("viewCount", video.getViewCount());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageVideoThumbnail;
        TextView textVideoTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageVideoThumbnail = itemView.findViewById(R.id.imageVideoThumbnail);
            textVideoTitle = itemView.findViewById(R.id.textVideoTitle);
        }
    }
}

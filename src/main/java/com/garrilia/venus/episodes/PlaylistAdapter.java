/*
 * Adapts a list of PlaylistData to RecyclerView rows. Each row shows a title, and a thumbnail
 * fetched and center-cropped with Glide. A tap on a row hands that row's playlist id to the
 * listener given at construction. The list is kept as the same reference the caller passes in, not
 * a copy.
 */
package com.garrilia.venus.episodes;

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

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

    private final List<PlaylistData> playlistData;
    private final OnPlaylistClickListener listener;

    public PlaylistAdapter(List<PlaylistData> playlistData, OnPlaylistClickListener listener) {
        this.playlistData = playlistData;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {
        // Position indexes straight into the list, so the item count and the list contents must
        // stay in step.
        PlaylistData data = playlistData.get(position);
        holder.textViewTitle.setText(data.getTitle());
        Glide.with(holder.itemView.getContext())
                .load(data.getThumbnailUrl())
                .centerCrop()
                .into(holder.imageViewThumbnail);

        // Set on every bind because holders are reused, so each click must carry the playlist id
        // of the item currently shown.
        holder.itemView.setOnClickListener(v -> listener.onPlaylistClick(data.getPlaylistId()));
    }

    @Override
    public int getItemCount() {
        return playlistData.size();
    }

    /**
     * Looks up the thumbnail and title views once per holder, so binding does not search the
     * layout again.
     */
    static class PlaylistViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewThumbnail;
        TextView textViewTitle;

        public PlaylistViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            textViewTitle = itemView.findViewById(R.id.tv_video_name);
        }
    }

    /**
     * Receives only the playlist id of the tapped row.
     */
    public interface OnPlaylistClickListener {
        void onPlaylistClick(String playlistId);
    }
}

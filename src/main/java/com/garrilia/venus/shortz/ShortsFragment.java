/*
 * Builds the shorts screen: onCreateView inflates the fragment layout, gives its RecyclerView a
 * vertical linear layout manager, and fills it through a ShortsAdapter from a fixed in-memory
 * list.
 */
package com.garrilia.venus.shortz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.venus.R;

import java.util.ArrayList;
import java.util.List;

public class ShortsFragment extends Fragment {

    private RecyclerView recyclerView;
    private ShortsAdapter shortsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shorts, container, false);

        // Initialize RecyclerView
        recyclerView = view.findViewById(R.id.recyclerViewShorts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Prepare sample data
        List<ShortVideo> shortVideos = getShortVideos();

        // The context is available here because onCreateView runs while the fragment is attached;
        // the adapter uses it to inflate rows.
        shortsAdapter = new ShortsAdapter(shortVideos, getContext());
        recyclerView.setAdapter(shortsAdapter);

        return view;
    }

    // Method to return sample short videos
    private List<ShortVideo> getShortVideos() {
        // Adding entries here adds rows, since the adapter counts this list directly.
        List<ShortVideo> shortVideos = new ArrayList<>();
        shortVideos.add(new ShortVideo("Short Video 1", R.drawable.shortzz));

        return shortVideos;
    }
}

/*
 * Lists a fixed set of playlists and opens VideoListActivity for the playlist the user taps,
 * placing an interstitial ad in between when one is ready. A tap stores the playlist id, then
 * either shows the ad or navigates at once. The ad listener navigates later, when the ad closes or
 * fails to display, and reads the id stored by the tap. The ad is created and first loaded with
 * each view, loaded again after each dismissal, and destroyed with the view.
 */
package com.garrilia.venus.episodes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garrilia.venus.R;
import com.garrilia.venus.videos.VideoListActivity;

import java.util.Arrays;
import java.util.List;

public class EpisodeFragment extends Fragment implements PlaylistAdapter.OnPlaylistClickListener {

    /**
     * Fixed-size list shown by the adapter, where each entry holds a playlist id, a title and a
     * thumbnail URL.
     */
    private final List<PlaylistData> playlistData = Arrays.asList(
            new PlaylistData("PL86SiVwkw_of08oNMgIvpyxZcZqWAzFao", "Kung Fu Panda", "https://i.ytimg.com/vi/10601n0Y84w/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBZscwXcY3PPREcd-4eCGI9fGxhlw"),
            new PlaylistData("PLXZxGbjCd-t0bmjUwCIFG2qcizyteNWi7", "Frozen", "https://i.ytimg.com/vi/L0MK7qz13bU/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDbMsay6iXkaOFuzZjSRi6aqFVyhw"),
            new PlaylistData("PLdXXdY310sDnikhVZLUvxWUSzV1xBAPUd", "Inside Out", "https://i.ytimg.com/vi/Prk73pM5-b8/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDXKqm4eToIQ0zuD_sTeEh1ZwT31g"),
            new PlaylistData("PLiNVoBckLqLlZm-Z0lyMDkavMEMwl4vkB", "The Lion King", "https://i.ytimg.com/vi/hz0U23Vi4Jk/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBd4R9fsWnx4QSg_9QN7XVn4Dw5zA"),
            new PlaylistData("PLAaxtWfBB1RHiKTAlv-LgSeH82SMiirJa", "Toy Story", "https://i.ytimg.com/vi/S4UqeUQ1N_A/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDwPP3I84f04N74C1h4uWCeYvAv6A"),
            new PlaylistData("PLN77jZTCRdq0C-Ve68jQELpQcSIUMLUu3", "Spiderman", "https://i.ytimg.com/vi/e7RvFZ6XtkI/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBIiv3AcQwDMbnJmDy5l4eK2ANqJw"),
            new PlaylistData("PL6mWZgwiiAaa32-Ku9fdYVmqwXdnM7-sp", "The Incredibles", "https://i.ytimg.com/vi/_TonRlAvZEg/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLB3-pnEsb2fb66_LSM_ik2mKk3MPQ"),
            new PlaylistData("PL4cZWQ6dbW6eC20QvvnniteVWXP5iHZz0", "Moana", "https://i.ytimg.com/vi/LKFuXETZUsI/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCPHjuPOTQWpdgrHtxkEnEOMxzh9Q"),
            new PlaylistData("PLYSzZmNqzIplOJaQ8DxMMeX9inbpSWn9o", "Demon Slayer", "https://i.ytimg.com/vi/YY6siGfrgFo/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLAdRqs8jTAr-YwkHU-T5abLxerRVA"),
            new PlaylistData("PLq2VAzMUDhfHyvK6AoYEwOLCVnNNNr18d", "Goku", "https://i.ytimg.com/vi/yLN9tGbGlz8/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLAAEoe51100zFHcMvPaMXkHCzoALQ")
    );

    /**
     * Created anew in each onCreateView and stays null until the first view exists.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Written on each tap and read when navigating, which may happen later from an ad callback, so
     * it must be set before showAd is called.
     */
    private String selectedPlaylistId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_episode, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        PlaylistAdapter adapter = new PlaylistAdapter(playlistData, this);
        recyclerView.setAdapter(adapter);

        // requireActivity inside setupInterstitialAd throws if the fragment has no activity, which
        // holds while onCreateView runs.
        setupInterstitialAd();

        return view;
    }

    private void setupInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", requireActivity());
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            // Navigates once the user closes the ad, then starts loading the next ad so a later
            // tap can show one.
            @Override
            public void onAdHidden(MaxAd ad) {
                navigateToVideoList();
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            // After a failed load, isReady stays false, so taps go straight to the video list and
            // no retry is made here.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            // If the ad cannot be shown, the tap still leads to the video list instead of being
            // lost.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                navigateToVideoList();
            }
        });
        // Starts the first load, so the earliest taps can fall through to direct navigation while
        // loading is still in progress.
        interstitialAd.loadAd();
    }

    @Override
    public void onPlaylistClick(String playlistId) {
        selectedPlaylistId = playlistId;
        // When no ad has loaded yet, navigation happens at once and the ad callbacks play no part.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            navigateToVideoList();
        }
    }

    private void navigateToVideoList() {
        // getContext() is null once the fragment is detached, which can happen if the ad callback
        // arrives after detachment; there is then no screen to navigate from.
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(getContext(), VideoListActivity.class);
        // Carries the playlist id chosen by the tap that led here, even when navigation comes from
        // an ad callback.
        intent.putExtra("PLAYLIST_ID", selectedPlaylistId);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // The ad is created in onCreateView, so it is released with each view.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroyView();
    }
}

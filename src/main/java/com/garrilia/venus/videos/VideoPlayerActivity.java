/*
 * Plays one video chosen by intent extras next to a native ad. onCreate makes the ad container
 * visible and starts the ad load. It then fills four text views from the extras, binds the YouTube
 * player view to the activity lifecycle, and loads the video once the player reports ready.
 * Tapping the player toggles immersive fullscreen, and onDestroy releases the held ad and the
 * loader.
 */
package com.garrilia.venus.videos;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.garrilia.venus.R;

public class VideoPlayerActivity extends AppCompatActivity {
    /**
     * Tracks which system UI flags toggleFullscreen last applied; it starts false because the
     * activity opens with its bars shown.
     */
    private boolean isFullscreen = false;

    // AppLovin MAX Native Ad views and layout
    private MaxNativeAdView nativeAdView;
    /**
     * Created in loadNativeAdWithMAX, which onCreate calls, and destroyed in onDestroy.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad currently displayed, kept so it can be destroyed when it is replaced or when the
     * activity ends.
     */
    private MaxAd nativeAd;
    private FrameLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // Initialize Native Ad Layout
        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.VISIBLE);

        // Load Native Ad using AppLovin MAX
        loadNativeAdWithMAX();

        // Video information TextViews
        TextView titleTextView = findViewById(R.id.videoTitle);
        TextView channelNameTextView = findViewById(R.id.channelName);
        TextView publishDateTextView = findViewById(R.id.publishDate);
        TextView viewCountTextView = findViewById(R.id.viewCount);

        // Get video details from intent
        String videoId = getIntent().getStringExtra("videoId");
        String title = getIntent().getStringExtra("title");
        String channelName = getIntent().getStringExtra("channelName");
        String publishDate = getIntent().getStringExtra("publishDate");
        String viewCount = getIntent().getStringExtra("viewCount");

        // Set video details to TextViews
        titleTextView.setText(title);
        channelNameTextView.setText(channelName);
        // The date and view count are shown as raw extra text after a fixed label, with no
        // formatting.
        publishDateTextView.setText("Published on: " + publishDate);
        viewCountTextView.setText("Views: " + viewCount);

        // Initialize YouTubePlayerView
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtubePlayerView);
        // Registering the view as a lifecycle observer lets the player follow the activity's
        // lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);

        // Add player listener to play the video when ready
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // videoId is captured from the intent above, and playback starts at 0 seconds.
                youTubePlayer.loadVideo(videoId, 0);
            }
        });

        // Fullscreen click listener
        youTubePlayerView.setOnClickListener(v -> toggleFullscreen());
    }

    private void loadNativeAdWithMAX() {
        nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
                // When a new ad arrives while one is held, the old one is destroyed first, and the
                // container is cleared so only the newest ad view remains.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                    System.out.println("Native Ad Loaded Successfully");
                }
                nativeAd = ad;
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(maxNativeAdView);
                nativeAdView = maxNativeAdView;
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
        // The listener is set before loadAd so that the load result reaches it.
        nativeAdLoader.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The held ad is destroyed before the loader itself, and both are destroyed before
        // super.onDestroy.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        super.onDestroy();
    }

    private void toggleFullscreen() {
        if (isFullscreen) {
            // SYSTEM_UI_FLAG_VISIBLE clears the fullscreen flags, so the status and navigation
            // bars return.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            isFullscreen = false;
        } else {
            // IMMERSIVE_STICKY keeps the bars hidden again after the user swipes them in.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
            isFullscreen = true;
        }
    }
}

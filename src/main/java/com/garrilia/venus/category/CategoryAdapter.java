/*
 * Shows each category as a grid cell with its name and image, and on a tap opens VideoListActivity
 * with the category name, putting a full-screen interstitial ad in front when one has loaded. The
 * constructor starts the first ad load and installs a listener that keeps isAdReady in step with
 * the ad and reloads it after it closes or fails to show. Each tap installs a new listener tied to
 * the tapped name, so navigation waits until the ad is closed or fails. The owner calls destroy to
 * release the ad.
 */
package com.garrilia.venus.category;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garrilia.venus.R;
import com.garrilia.venus.videos.VideoListActivity;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private List<Category> categories;
    private Context context;
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Set true only in onAdLoaded and false on hide or failure; it decides whether a tap shows the
     * ad first or navigates at once.
     */
    private boolean isAdReady = false;

    public CategoryAdapter(List<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;

        // Initialize AppLovin Interstitial Ad
        maxInterstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", context);
        // Stays in effect only until the first tap, which replaces it with a listener that also
        // navigates.
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                isAdReady = true;
                System.out.println("Ad ad on later app displaye onAdLoaded: ");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.i("Ad","ad on later app displaye onInterstitialDisplayed: ");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                isAdReady = false;
                // Loads the next ad so a later tap can show one.
                maxInterstitialAd.loadAd(); // Reload ad for next time
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // No reload here, so the flag stays false and taps navigate directly.
                isAdReady = false;
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                isAdReady = false;
                maxInterstitialAd.loadAd(); // Reload if display failed
            }
        });

        // Load the ad initially
        maxInterstitialAd.loadAd();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener below is set again on every bind because holders are recycled; a reused
        // cell thus opens the category it now shows.
        Category category = categories.get(position);
        holder.textCategoryName.setText(category.getName());
        holder.imageCategory.setImageResource(category.getImageResId());

        holder.itemView.setOnClickListener(v -> {
            String selectedCategoryName = category.getName();

            // Check if interstitial ad is ready
            if (isAdReady) {
                // Show an interstitial ad
                maxInterstitialAd.showAd();

            } else {
                // If ad is not ready, navigate directly to VideoListActivity
                navigateToVideoList(selectedCategoryName);
            }
            // Set after showAd on every tap, so onAdHidden and onAdDisplayFailed navigate to the
            // last tapped category. Example: tap "Frozen" with an ad loaded, the ad shows, the
            // user closes it, and VideoListActivity opens with "Frozen" while the next ad loads.
            // With no ad ready, navigation already happened above and this listener only tracks
            // later loads.
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Log.i("Ad","ad on starting app displaye onAdLoaded: ");
                    isAdReady = true;
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    Log.i("Ad","ad on starting app displaye onInterstitialDisplayed: ");
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // Navigate once the ad is closed
                    isAdReady = false;
                    navigateToVideoList(selectedCategoryName);
                    maxInterstitialAd.loadAd();
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    // Navigate anyway when the ad cannot be shown
                    isAdReady = false;
                    // Navigation still happens when the ad cannot be shown, so the tap is not
                    // lost.
                    navigateToVideoList(selectedCategoryName);
                    maxInterstitialAd.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                }
            });


        });
    }
    private void navigateToVideoList(String categoryName) {
        Intent intent = new Intent(context, VideoListActivity.class);
        // The category name travels under the key "categoryName".
        intent.putExtra("categoryName", categoryName);
        context.startActivity(intent);
    }

    /** Releases the interstitial; called when the view that holds this adapter is destroyed. */
    public void destroy() {
        maxInterstitialAd.destroy();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Looks up both views once per holder so binding only sets their contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageCategory;
        TextView textCategoryName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageCategory = itemView.findViewById(R.id.imageCategory);
            textCategoryName = itemView.findViewById(R.id.textCategoryName);
        }
    }
}

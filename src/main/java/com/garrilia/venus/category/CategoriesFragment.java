package com.garrilia.venus.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.garrilia.venus.R;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends Fragment {
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private List<Category> categoryList;

    private MaxAdView maxAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewCategories);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));


        // Initialize categoryList
        categoryList = getCategories();

        adapter = new CategoryAdapter(categoryList, getContext());
        recyclerView.setAdapter(adapter);

        // Initialize and load the banner ad
        ViewGroup bannerAdContainer = view.findViewById(R.id.bannerAdContainer);



        // Runs the ad setup after SDK initialization; skipped when the fragment was detached by
        // the time it fires, as requireContext would throw.
        AppLovinSdk.getInstance(requireContext()).initializeSdk(appLovinSdkConfiguration -> {
            if (!isAdded()) {
                return;
            }
            // Load banner ad after SDK initialization
            System.out.println("load banner");
            maxAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", MaxAdFormat.BANNER, requireContext());
            // Added to the container each time the view is created; destroyed with that view.
            bannerAdContainer.addView(maxAdView);
            maxAdView.loadAd();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The ads belong to the view, which onCreateView makes anew each time.
        // maxAdView is null when the SDK callback has not run yet, so there is nothing to release.
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        adapter.destroy();
        super.onDestroyView();
    }

    /**
     * Order here is the grid order, two per row; names are passed on as the categoryName extra.
     */
    private List<Category> getCategories() {
        List<Category> categories = new ArrayList<>();
        categories.add(new Category("Toy Story", R.drawable.logo_toystory));
        categories.add(new Category("Frozen", R.drawable.logo_frozen));
        categories.add(new Category("Inside Out", R.drawable.logo_insdd));
        categories.add(new Category("The Lion King", R.drawable.logo_lionking));
        categories.add(new Category("COCO", R.drawable.logo_coco));
        categories.add(new Category("Wall-E", R.drawable.logo_walle));
        categories.add(new Category("SpiderMan Into the verse", R.drawable.logo_spirderman));
        categories.add(new Category("Kung fu Panda", R.drawable.logo_kungfupanda));
        categories.add(new Category("Ice Age", R.drawable.logo_iceage));
        categories.add(new Category("Zootopia", R.drawable.img));


        return categories;
    }
}

package com.garrilia.venus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrilia.venus.dao.AppDatabase;
import com.garrilia.venus.util.ViewPagerAdapter;

// Main Activity class extending AppCompatActivity
public class MainActivity extends AppCompatActivity {
    // Declare UI components and database instance
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Filled in only by onCreate, so getDatabase returns null until a MainActivity has been
     * created; later instances, such as after a rotation, keep using the same Room database.
     */
    private static AppDatabase database;

    // Override onCreate method, called when the activity is starting
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main); // Set the content view

        // Initialize the AppLovin SDK with the configuration
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", this)
                .setMediationProvider("max")
                .build();
        // The listener only prints; nothing below waits on it, so tabs and the database are set up
        // before or while the SDK initializes.
        AppLovinSdk.getInstance(this).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
                System.out.println("AppLovinSDK SDK initialized successfully!");
            }
        });

        // Find TabLayout and ViewPager2 by ID
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Setup ViewPager2 with its adapter
        viewPagerAdapter = new ViewPagerAdapter(this);
        // The adapter must be set before the mediator is attached, because attach builds one tab
        // per adapter page.
        viewPager.setAdapter(viewPagerAdapter);

        // Link TabLayout and ViewPager2 with a TabLayoutMediator
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Set text labels for tabs based on their position
            if (position == 0)
            {
                tab.setText("Categories");
            } else if (position == 1)
            {
                tab.setText("Shorts");
            }
            else
            {
                // Every position other than 0 and 1 gets this label, so a fourth page would also
                // read Episodes.
                tab.setText("Episodes");
            }
        }).attach();

        // Initialize the Room database
        if (database == null) {
            database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "videos-db").build();
        }
    }

    // Static method to get the database instance
    public static AppDatabase getDatabase()
    {
        // May be null if called before the activity's onCreate has run.
        return database;
    }
}

/*
 * Launches the app, prints its tabs and category rows, and renders the screen to a PNG as a
 * runnable check. It asserts nothing and fails only if launching, drawing or writing the file
 * throws.
 */
package com.garrilia.venus;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host does: launches MainActivity, lets it settle, writes a picture of the
 * screen to target/start.png and prints the tabs and the category grid. Run by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One simulated second lets posted layout passes and callbacks settle before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView grid = activity.findViewById(R.id.recyclerViewCategories);
        // Only rows laid out on the 411x891 dp screen are children, so categories below the
        // visible area are not printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.textCategoryName);
            System.out.println("Category: " + name.getText());
        }

        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height, which NATIVE graphics mode turns
        // into real pixels to draw into.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // there or the stream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The quality value of 100 is ignored for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start.png");
    }
}

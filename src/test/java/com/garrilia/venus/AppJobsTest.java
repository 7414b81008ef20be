/*
 * Drives the app end to end under Robolectric. Each test starts MainActivity on a fresh empty
 * database, moves between pages, taps rows and opens the activities those taps target, then checks
 * the screens and the Room cache. AppRulesTest shares the static helpers. The helpers advance the
 * paused main looper by hand, because posted work runs only when the looper is idled. Database
 * reads go through a worker thread because Room refuses the test's main thread. waitUntil polls
 * the looper and real time together, so work on the app's background threads can finish.
 */
package com.garrilia.venus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.venus.dao.VideoDao;
import com.garrilia.venus.dao.VideoEntity;
import com.garrilia.venus.videos.VideoListActivity;
import com.garrilia.venus.videos.VideoPlayerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** One test per job of the app, each started from MainActivity as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    static void idle() {
        // Runs every task posted to the main looper within the next simulated second, such as
        // layout passes and delayed callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times. Each pass advances the looper by 50 ms of simulated time and
        // sleeps 10 ms of real time, so background threads get at least two seconds of wall clock
        // before the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Room refuses the main thread, which is the test's thread here. */
    static <T> T onWorker(Callable<T> work) throws Exception {
        // Creates a new single-thread executor for each call and shuts it down afterwards, so no
        // worker outlives the call. The 10-second timeout on get turns a hung query into a
        // TimeoutException.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    /** Starts the app with an empty database, as a fresh install would. */
    static MainActivity start() {
        // Clears MainActivity's static database field so that the next launch builds a new
        // database and no rows from an earlier test carry over.
        ReflectionHelpers.setStaticField(MainActivity.class, "database", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static RecyclerView page(MainActivity main, int position, int listId) {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        idle();
        return main.findViewById(listId);
    }

    /** Taps a row and returns the intent that the tap started, if any. */
    static Intent tap(Activity activity, RecyclerView list, int row) {
        // The row must be laid out. getChildAt returns null, and this call throws, for a row that
        // is not on screen.
        list.getChildAt(row).performClick();
        idle();
        // Returns null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView filledList(VideoListActivity list) throws InterruptedException {
        RecyclerView videos = list.findViewById(R.id.recyclerViewVideos);
        // Video lists fill from a background thread, so this waits until at least one row is laid
        // out.
        waitUntil(() -> videos.getChildCount() > 0);
        return videos;
    }

    static String rowText(RecyclerView list, int row, int textId) {
        return ((TextView) list.getChildAt(row).findViewById(textId)).getText().toString();
    }

    static List<VideoEntity> stored(String category, String playlist) throws Exception {
        // Null for either filter matches any value, as videoDaoFiltersWithNullAsAnyAndReplacesById
        // checks.
        return onWorker(() -> MainActivity.getDatabase().videoDao().getVideos(category, playlist));
    }

    static void waitUntilStored(String category, int count) throws InterruptedException {
        waitUntil(() -> {
            try {
                return stored(category, null).size() == count;
            } catch (Exception e) {
                // Wraps the checked exception so that it can leave the BooleanSupplier lambda and
                // fail the test.
                throw new AssertionError(e);
            }
        });
    }

    /** A video list whose raw files do not parse; the worker thread is the only one reading them. */
    public static class BadRawData extends VideoListActivity {
        @Override
        public Resources getResources() {
            Resources real = super.getResources();
            // Only lookups off the main thread are replaced, so inflating the activity's layout
            // and reading its strings still work.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return real;
            }
            return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                @Override
                public InputStream openRawResource(int id) {
                    // Every raw resource opened from a worker reads as an unterminated JSON array,
                    // so parsing fails whatever id is asked for.
                    return new ByteArrayInputStream("{\"data\": [".getBytes());
                }
            };
        }
    }

    @Test
    public void startShowsThreeTabsAndBuildsTheDatabase() {
        MainActivity main = start();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Categories", tabs.getTabAt(0).getText());
        assertEquals("Shorts", tabs.getTabAt(1).getText());
        assertEquals("Episodes", tabs.getTabAt(2).getText());
        assertNotNull(MainActivity.getDatabase());
    }

    @Test
    public void categoriesTabShowsTenCategoriesAndABanner() {
        MainActivity main = start();
        RecyclerView grid = main.findViewById(R.id.recyclerViewCategories);
        // The grid holds ten categories; row 0 must be Toy Story with its own logo drawable.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("Toy Story", rowText(grid, 0, R.id.textCategoryName));
        ImageView logo = grid.getChildAt(0).findViewById(R.id.imageCategory);
        assertEquals(R.drawable.logo_toystory, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Exactly one child means the banner view was added to its container.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerAdContainer)).getChildCount());
    }

    @Test
    public void openingACategoryListsItsVideosAndStoresThem() throws Exception {
        MainActivity main = start();
        Intent intent = tap(main, main.findViewById(R.id.recyclerViewCategories), 0);
        // The category tap passes the name on, and the opened list uses it as its title.
        assertEquals("Toy Story", intent.getStringExtra("categoryName"));

        VideoListActivity list = open(VideoListActivity.class, intent);
        assertEquals("Toy Story", list.getTitle().toString());
        RecyclerView videos = filledList(list);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("Toy Story - Sample clip 1", rowText(videos, 0, R.id.textVideoTitle));
        // Waits for the two rows to be written to Room, since that write runs off the main thread
        // and may finish after the list shows.
        waitUntilStored("Toy Story", 2);
    }

    @Test
    public void episodesTabOpensThePlaylistsVideos() throws Exception {
        MainActivity main = start();
        RecyclerView playlists = page(main, 2, R.id.recyclerView);
        assertEquals(10, playlists.getAdapter().getItemCount());
        assertEquals("Kung Fu Panda", rowText(playlists, 0, R.id.tv_video_name));

        Intent intent = tap(main, playlists, 0);
        // Row 0 of the episodes page carries this playlist id, and the list opened with it shows
        // Kung Fu Panda clips.
        assertEquals("PL86SiVwkw_of08oNMgIvpyxZcZqWAzFao", intent.getStringExtra("PLAYLIST_ID"));
        RecyclerView videos = filledList(open(VideoListActivity.class, intent));
        assertEquals("Kung Fu Panda - Sample clip 1", rowText(videos, 0, R.id.textVideoTitle));
    }

    @Test
    public void shortsTabShowsEachShortsThumbnail() {
        RecyclerView shorts = page(start(), 1, R.id.recyclerViewShorts);
        ImageView thumbnail = shorts.getChildAt(0).findViewById(R.id.imageVideoThumbnail);
        // Shorts rows show a fixed drawable rather than a thumbnail loaded from a URL.
        assertEquals(R.drawable.shortzz, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingAVideoOpensThePlayerWithItsDetails() throws Exception {
        MainActivity main = start();
        VideoListActivity list = open(VideoListActivity.class,
                tap(main, main.findViewById(R.id.recyclerViewCategories), 1));
        Intent intent = tap(list, filledList(list), 0);

        VideoPlayerActivity player = open(VideoPlayerActivity.class, intent);
        assertEquals("cFrozen0001", intent.getStringExtra("videoId"));
        assertEquals("Frozen - Sample clip 1", ((TextView) player.findViewById(R.id.videoTitle)).getText().toString());
        assertEquals("Frozen Channel", ((TextView) player.findViewById(R.id.channelName)).getText().toString());
        assertEquals("Published on: 2024-01-11T10:00:00Z", ((TextView) player.findViewById(R.id.publishDate)).getText().toString());
        // No view count reaches the player from a category list, so the label shows only its
        // prefix.
        assertEquals("Views: ", ((TextView) player.findViewById(R.id.viewCount)).getText().toString());
        player.findViewById(R.id.youtubePlayerView).performClick();
        // A tap on the player view sets the fullscreen flag on the window's decor view.
        assertTrue((player.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void videoCacheStoresFiltersAndDeletes() throws Exception {
        start();
        VideoDao dao = MainActivity.getDatabase().videoDao();
        onWorker(() -> {
            // One row is filed under a category and one under a playlist. Both have id 0, so Room
            // assigns their keys.
            dao.insertVideos(Arrays.asList(
                    new VideoEntity("v1", "One", "u", "c", "d", "Frozen", null),
                    new VideoEntity("v2", "Two", "u", "c", "d", null, "PL1")));
            return null;
        });
        assertEquals("One", stored("Frozen", null).get(0).title);
        onWorker(() -> {
            dao.deleteVideos("Frozen", null);
            return null;
        });
        assertEquals(0, stored("Frozen", null).size());
        // Deleting by category leaves the playlist row, so an unfiltered read finds one row.
        assertEquals(1, stored(null, null).size());
    }

    @Test
    public void badRawDataShowsTheParseErrorToast() throws Exception {
        MainActivity main = start();
        Intent intent = tap(main, main.findViewById(R.id.recyclerViewCategories), 0);
        // Keeps the tap's extras but opens the subclass whose raw reads fail.
        intent.setClass(main, BadRawData.class);
        open(BadRawData.class, intent);
        // The parse failure is reported by a toast, which can appear only after the worker thread
        // has failed.
        waitUntil(() -> "Error parsing category data".equals(ShadowToast.getTextOfLatestToast()));
    }
}

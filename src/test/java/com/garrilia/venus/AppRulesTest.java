/*
 * Checks the rules that the app's jobs rest on, using AppJobsTest's helpers. It covers how
 * VideoDao filters, replaces and deletes; that a cached category skips the raw file; and that
 * parsed videos reach the adapter only through the main thread. It also checks that ad callbacks
 * arriving after their fragment or activity is gone do not crash, that a filled interstitial
 * delays the next screen until it closes, and that a tap on the player toggles fullscreen.
 * AppLovinSdk.fill is a static switch that the ad tests turn on.
 */
package com.garrilia.venus;

import static com.garrilia.venus.AppJobsTest.filledList;
import static com.garrilia.venus.AppJobsTest.idle;
import static com.garrilia.venus.AppJobsTest.onWorker;
import static com.garrilia.venus.AppJobsTest.open;
import static com.garrilia.venus.AppJobsTest.page;
import static com.garrilia.venus.AppJobsTest.rowText;
import static com.garrilia.venus.AppJobsTest.start;
import static com.garrilia.venus.AppJobsTest.stored;
import static com.garrilia.venus.AppJobsTest.tap;
import static com.garrilia.venus.AppJobsTest.waitUntilStored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;
import com.garrilia.venus.category.CategoriesFragment;
import com.garrilia.venus.dao.VideoDao;
import com.garrilia.venus.dao.VideoEntity;
import com.garrilia.venus.videos.VideoListActivity;
import com.garrilia.venus.videos.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The rules and branches that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @After
    public void noFill() {
        // Runs after every test, even a failing one, so a filled ad never carries over into the
        // next test.
        AppLovinSdk.fill = false;
    }

    /** Holds the worker thread at its raw-file read until the test lets it go. */
    public static class HeldRawData extends VideoListActivity {
        /**
         * Created with the activity. The worker's first getResources call blocks on it for up to
         * 10 seconds and then goes ahead anyway.
         */
        final CountDownLatch go = new CountDownLatch(1);

        @Override
        public Resources getResources() {
            // Only the worker thread waits, because the main thread must keep going to inflate the
            // layout.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    go.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return super.getResources();
        }
    }

    private static VideoEntity video(int id, String title, String category, String playlist) {
        // videoId is "v" plus the title, so "cat" gives "vcat". An id of 0 lets Room assign a key;
        // any other id is used as given.
        VideoEntity video = new VideoEntity("v" + title, title, "u", "c", "d", category, playlist);
        video.id = id;
        return video;
    }

    @Test
    public void videoDaoFiltersWithNullAsAnyAndReplacesById() throws Exception {
        start();
        VideoDao dao = MainActivity.getDatabase().videoDao();
        onWorker(() -> {
            // Four rows: A only, P only, A and P with id 7, and B and P. So A matches 2 rows, P
            // matches 3, and A together with P matches just "both".
            dao.insertVideos(Arrays.asList(video(0, "cat", "A", null), video(0, "list", null, "P"),
                    video(7, "both", "A", "P"), video(0, "other", "B", "P")));
            return null;
        });
        assertEquals(4, stored(null, null).size());
        assertEquals(2, stored("A", null).size());
        assertEquals(3, stored(null, "P").size());
        List<VideoEntity> both = stored("A", "P");
        assertEquals(1, both.size());
        assertEquals("both", both.get(0).title);

        List<VideoEntity> all = stored(null, null);
        // Keys assigned by Room are non-zero and distinct.
        assertNotEquals(0, all.get(0).id);
        assertNotEquals(all.get(0).id, all.get(1).id);

        onWorker(() -> {
            // Inserting id 7 again replaces the stored row instead of adding one, so the count
            // stays at 4.
            dao.insertVideos(Arrays.asList(video(7, "replaced", "A", "P")));
            return null;
        });
        assertEquals(4, stored(null, null).size());
        assertEquals("replaced", stored("A", "P").get(0).title);

        onWorker(() -> {
            // The first delete removes "both". The second, with null matching any category,
            // removes "list" and "other", which leaves only "cat".
            dao.deleteVideos("A", "P");
            dao.deleteVideos(null, "P");
            return null;
        });
        List<VideoEntity> left = stored(null, null);
        assertEquals(1, left.size());
        assertEquals("cat", left.get(0).title);
        onWorker(() -> {
            // With both filters null, every row is deleted.
            dao.deleteVideos(null, null);
            return null;
        });
        assertEquals(0, stored(null, null).size());
    }

    @Test
    public void aStoredCategoryIsServedFromTheDatabaseWithoutReadingTheRawFile() throws Exception {
        MainActivity main = start();
        Intent intent = tap(main, main.findViewById(R.id.recyclerViewCategories), 0);
        // The first open reads the raw file and stores Toy Story's two rows.
        filledList(open(VideoListActivity.class, intent));
        waitUntilStored("Toy Story", 2);

        ShadowToast.reset();
        intent.setClass(main, AppJobsTest.BadRawData.class);
        // Reopened with raw reads that would fail. The list still fills, so its rows came from the
        // database.
        RecyclerView videos = filledList(open(AppJobsTest.BadRawData.class, intent));
        assertEquals("Toy Story - Sample clip 2", rowText(videos, 1, R.id.textVideoTitle));
        idle();
        // Had the raw file been read, its parse-error toast would show here.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videosReadFromTheRawFileReachTheAdapterOnlyOnTheMainThread() throws Exception {
        MainActivity main = start();
        Intent intent = tap(main, main.findViewById(R.id.recyclerViewCategories), 0);
        HeldRawData list = open(HeldRawData.class, intent.setClass(main, HeldRawData.class));
        // Releases the worker. It parses and stores the rows, but the adapter must stay empty
        // until the main looper runs.
        list.go.countDown();
        // Uses real sleeps only and never idles the looper, so nothing posted to the main thread
        // can run during the wait.
        for (int i = 0; i < 500 && stored("Toy Story", null).isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(2, stored("Toy Story", null).size());
        // The rows are stored yet none are shown, because the list is handed over by a task posted
        // to the main thread, not set from the worker.
        assertEquals(0, list.<RecyclerView>findViewById(R.id.recyclerViewVideos).getAdapter().getItemCount());
        // filledList idles the looper, which runs that posted task.
        assertEquals(2, filledList(list).getAdapter().getItemCount());
    }

    @Test
    public void sdkAndAdCallbacksThatArriveAfterTheirFragmentIsGoneDoNotCrash() {
        AppLovinSdk.fill = true;
        // Built directly rather than through start(), so the controller is kept for the recreate
        // call below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        CategoriesFragment categories = new CategoriesFragment();
        // The fragment is added and removed at once, so any callback aimed at it arrives after it
        // is detached.
        fragments.beginTransaction().add(categories, "gone before the SDK calls back").commitNow();
        fragments.beginTransaction().remove(categories).commitNow();

        // Taps a playlist so that an interstitial is showing. recreate then destroys the activity
        // before its pending callbacks run on idle.
        page(controller.get(), 2, R.id.recyclerView).getChildAt(1).performClick();
        controller.recreate();
        idle();
    }

    @Test
    public void anInterstitialOpensTheListOnlyAfterItCloses() {
        AppLovinSdk.fill = true;
        MainActivity main = start();
        // Row 2 is Inside Out. With an ad filled, the tap shows the interstitial first and starts
        // nothing yet.
        main.<RecyclerView>findViewById(R.id.recyclerViewCategories).getChildAt(2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Idling lets the ad close, and only then does the list start.
        idle();
        assertEquals("Inside Out", shadowOf(main).getNextStartedActivity().getStringExtra("categoryName"));

        page(main, 2, R.id.recyclerView).getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertEquals("PLXZxGbjCd-t0bmjUwCIFG2qcizyteNWi7",
                shadowOf(main).getNextStartedActivity().getStringExtra("PLAYLIST_ID"));
    }

    @Test
    public void withNoAdTheListOpensAtOnce() {
        MainActivity main = start();
        main.<RecyclerView>findViewById(R.id.recyclerViewCategories).getChildAt(2).performClick();
        // With no ad, the activity starts during the click itself, without idling.
        assertNotNull(shadowOf(main).getNextStartedActivity());

        page(main, 2, R.id.recyclerView).getChildAt(1).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aTapOnThePlayerTogglesFullScreenBothWays() {
        // Supplies only the extras the player reads; the explicit class name targets this app's
        // package.
        Intent intent = new Intent().putExtra("videoId", "x").putExtra("title", "t");
        VideoPlayerActivity player = open(VideoPlayerActivity.class,
                intent.setClassName("com.garrilia.venus", VideoPlayerActivity.class.getName()));
        View decor = player.getWindow().getDecorView();
        View youtube = player.findViewById(R.id.youtubePlayerView);
        // The first tap sets the fullscreen flag and the second clears it.
        youtube.performClick();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        youtube.performClick();
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}

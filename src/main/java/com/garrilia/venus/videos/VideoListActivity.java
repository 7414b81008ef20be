/*
 * Shows the videos of one category or playlist, named by intent extras, in a RecyclerView.
 * onCreate wires an empty list to the adapter, then fetchVideos runs on a worker thread. It first
 * asks the database DAO for stored rows, and if none come back it parses a bundled raw JSON file
 * and stores the parsed rows. The shared list is changed only inside runOnUiThread, and each
 * change is followed by notifyDataSetChanged.
 */
package com.garrilia.venus.videos;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.venus.MainActivity;
import com.garrilia.venus.R;
import com.garrilia.venus.dao.VideoEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private VideoAdapter videoAdapter;
    private List<Video> videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // Either extra may be absent; a null categoryName makes fetchVideos read the playlist JSON
        // file instead of the categories file.
        String categoryName = getIntent().getStringExtra("categoryName");
        String playlistId = getIntent().getStringExtra("PLAYLIST_ID");

        setTitle(categoryName);

        // The same list instance is shared with the adapter, so later updates mutate it in place
        // rather than replacing it.
        videoList = new ArrayList<>();
        videoAdapter = new VideoAdapter(videoList, this);
        recyclerView = findViewById(R.id.recyclerViewVideos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(videoAdapter);

        fetchVideos(categoryName, playlistId);
    }

    private void fetchVideos(String categoryName, String playlistId) {
        new Thread(() -> {
            List<VideoEntity> cachedVideos = MainActivity.getDatabase().videoDao().getVideos(categoryName, playlistId); // Fetch videos from database
            // This runs on the worker thread started above, so the database query does not block
            // the UI; an empty result selects the JSON fallback.
            if (!cachedVideos.isEmpty()) {
                // Use the cached data if available
                runOnUiThread(() -> {
                    videoList.clear();
                    for (VideoEntity video : cachedVideos) {
                        // Cached rows carry no view count, so an empty string is stored.
                        videoList.add(new Video(video.videoId, video.title, video.thumbnailUrl, video.channelName, video.publishDate, ""));
                    }
                    videoAdapter.notifyDataSetChanged();
                });
            } else {
                // If no cached data is available, read the local JSON file
                String jsonData;
                if (categoryName != null) {
                    jsonData = readJsonFromRaw(R.raw.categories); // Read from categories.json
                    parseCategoryJsonData(jsonData, categoryName, playlistId);
                } else {
                    jsonData = readJsonFromRaw(R.raw.playlist); // Read from playlist.json
                    // With categoryName null, only playlistId can match a playlist name, because
                    // equalsIgnoreCase returns false for a null argument.
                    parseCategoryJsonData(jsonData, categoryName,playlistId);
                }
            }
        }).start();
    }

    /**
     * Copies the raw resource into memory one byte at a time and decodes it with the platform
     * default charset. On an IOException, the bytes read so far are still returned.
     */
    private String readJsonFromRaw(int resourceId) {
        InputStream inputStream = getResources().openRawResource(resourceId);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int data;
        try {
            while ((data = inputStream.read()) != -1) {
                outputStream.write(data);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toString();
    }

    /**
     * Called on the worker thread; the videos are collected here and handed to videoList on the UI
     * thread, where the adapter reads it.
     */
    private void parseCategoryJsonData(String jsonResponse, String categoryName,String playlistId) {
        try {
            JSONObject json = new JSONObject(jsonResponse);
            // Expected shape: a data array of playlists, each with a name and an items array of
            // objects holding videoId, title, thumbnailUrl, channelTitle and publishedAt; any
            // missing key throws and lands in the catch.
            JSONArray items = json.getJSONArray("data");
            List<VideoEntity> videosToCache = new ArrayList<>(); // List to hold videos for caching
            List<Video> parsedVideos = new ArrayList<>();

            for (int i = 0; i < items.length(); i++) {
                // A playlist matches when its name equals the category name or the playlist id,
                // ignoring case; for example, name "music" matches categoryName "Music".
                JSONObject playlist = items.getJSONObject(i);

                // Check if the current playlist's name matches the category name
                if (playlist.getString("name").equalsIgnoreCase(categoryName) || playlist.getString("name").equalsIgnoreCase(playlistId)) {
                    JSONArray videoItems = playlist.getJSONArray("items");

                    for (int j = 0; j < videoItems.length(); j++) {
                        JSONObject videoItem = videoItems.getJSONObject(j);
                        String videoId = videoItem.getString("videoId");
                        String title = videoItem.getString("title");
                        String thumbnailUrl = videoItem.getString("thumbnailUrl");
                        String channelName = videoItem.getString("channelTitle");
                        String publishDate = videoItem.getString("publishedAt");

                        Video video = new Video(videoId, title, thumbnailUrl, channelName, publishDate, "");
                        parsedVideos.add(video);

                        // Prepare video entity for caching
                        videosToCache.add(new VideoEntity(videoId, title, thumbnailUrl, channelName, publishDate,categoryName,playlistId));
                    }
                    // Only the first matching playlist is used; later playlists with the same name
                    // are skipped.
                    break; // Exit after finding the matching playlist
                }
            }

            // Runs even when nothing matched, in which case the list is cleared to empty.
            runOnUiThread(() -> {
                videoList.clear();
                videoList.addAll(parsedVideos);
                videoAdapter.notifyDataSetChanged();
            });

            // Cache the videos in a background thread
            new Thread(() -> {
                // Each entity is tagged with the same categoryName and playlistId pair that
                // fetchVideos queries with; an empty list is inserted too when nothing matched.
                MainActivity.getDatabase().videoDao().insertVideos(videosToCache); // Insert videos into the database
            }).start();

        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error, nothing is cached and the list keeps what it showed; the toast is
            // posted to the UI thread because this method runs on the worker.
            runOnUiThread(() -> Toast.makeText(this, "Error parsing category data", Toast.LENGTH_SHORT).show());
        }
    }

}

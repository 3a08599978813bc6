package com.pellavan.ffcapturesdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.ffcapturesdk.databinding.ActivityCaptureVideoOptionsBinding;
import com.pellavan.ffcapturesdk.ffmpegrecorder.PlaybackActivity;
import com.pellavan.ffcapturesdk.logging.FFLogger;
import com.pellavan.ffcapturesdk.model.FFVideoItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The details of a recorded or picked video (title, internal title, stock number) with a preview
 * of it. Saving returns the video item under FFCaptureSdk.VIDEO_ITEM; "retake" returns nothing.
 */
public class CaptureVideoOptionsActivity extends AppCompatActivity {
    private ActivityCaptureVideoOptionsBinding binding;
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureVideoOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        videoPath = getIntent().getStringExtra(FFCaptureSdk.VIDEO_PATH);

        Bitmap frame = firstFrame(videoPath);
        binding.tvNoData.setVisibility(frame == null ? View.VISIBLE : View.GONE);
        if (frame != null) {
            binding.imagePreview.setImageBitmap(frame);
        }
        binding.imagePlay.setOnClickListener(v -> {
            Intent play = new Intent(this, PlaybackActivity.class);
            play.putExtra(PlaybackActivity.INTENT_NAME_VIDEO_PATH, videoPath);
            startActivity(play);
        });
        binding.tvRetake.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ff_video_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save_video) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        String title = text(binding.etVideoTitle);
        if (TextUtils.isEmpty(title)) {
            binding.etVideoTitle.setError(getString(R.string.video_title_required));
            return;
        }
        SimpleDateFormat serverTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        serverTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        FFVideoItem video = new FFVideoItem("", title, text(binding.etVideoInternalTitle), "", "", "", "",
                videoPath, "", "", text(binding.etVideoStock), "", serverTime.format(new Date()), true);
        Intent result = new Intent();
        result.putExtra(FFCaptureSdk.VIDEO_ITEM, video);
        setResult(RESULT_OK, result);
        finish();
    }

    private static String text(android.widget.EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private Bitmap firstFrame(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("content:") || path.startsWith("file:")) {
                retriever.setDataSource(this, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            FFLogger.e("No preview for " + path + ": " + e.getMessage());
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}

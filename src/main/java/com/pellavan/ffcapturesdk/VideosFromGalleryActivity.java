package com.pellavan.ffcapturesdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.ffcapturesdk.databinding.ActivityVideosFromGalleryBinding;

/**
 * Lets the user take a video from the device's gallery, then asks for its details
 * (CaptureVideoOptionsActivity) and hands the resulting video item back to the caller.
 */
public class VideosFromGalleryActivity extends AppCompatActivity {
    private static final int PICK_VIDEO = 1;
    private static final int VIDEO_OPTIONS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityVideosFromGalleryBinding.inflate(getLayoutInflater()).getRoot());
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("video/*");
            startActivityForResult(pick, PICK_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO) {
            Uri video = data != null ? data.getData() : null;
            if (resultCode != Activity.RESULT_OK || video == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Intent options = new Intent(this, CaptureVideoOptionsActivity.class);
            options.putExtra(FFCaptureSdk.VIDEO_PATH, video.toString());
            options.putExtra(FFCaptureSdk.ROOFTOP_KEY, getIntent().getStringExtra(FFCaptureSdk.ROOFTOP_KEY));
            startActivityForResult(options, VIDEO_OPTIONS);
        } else if (requestCode == VIDEO_OPTIONS) {
            setResult(resultCode, data);
            finish();
        }
    }
}

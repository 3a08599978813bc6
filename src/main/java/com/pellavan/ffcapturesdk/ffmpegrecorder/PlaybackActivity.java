/*
 * Plays the video file whose path arrives as an intent extra in a VideoView with standard media
 * controls, keeping the screen on while it plays. Pausing the activity pauses the video and
 * remembers its position. Resuming seeks back to that position and restarts, and destroying the
 * activity stops playback.
 */
package com.pellavan.ffcapturesdk.ffmpegrecorder;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.ffcapturesdk.R;

/**
 * Plays a recorded video.
 */
public class PlaybackActivity extends AppCompatActivity {

  public static final String INTENT_NAME_VIDEO_PATH = "INTENT_NAME_VIDEO_PATH";
  private VideoView videoView;
  /**
   * Position in milliseconds, saved in onPause and restored in onResume; it starts at 0.
   */
  private int playbackPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_playback);
    videoView = (VideoView) findViewById(R.id.vv_playback);
    String videoPath = getIntent().getStringExtra(INTENT_NAME_VIDEO_PATH);
    // Without a path, the activity closes before it configures or starts the view.
    if (videoPath == null) {
      finish();
      return;
    }
    videoView.setVideoPath(videoPath);
    videoView.setKeepScreenOn(true);

    MediaController mediaController = new MediaController(this);
    videoView.setMediaController(mediaController);
    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
      }
    });

    videoView.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    videoView.stopPlayback();
  }

  @Override
  protected void onPause() {
    super.onPause();
    videoView.pause();
    playbackPosition = videoView.getCurrentPosition();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume also runs right after onCreate, when playbackPosition is still 0, so the first seek
    // goes to the start.
    videoView.seekTo(playbackPosition);
    videoView.start();
  }
}

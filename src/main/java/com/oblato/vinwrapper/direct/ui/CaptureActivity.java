package com.oblato.vinwrapper.direct.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.oblato.vinwrapper.R;
import com.oblato.vinwrapper.direct.util.VinLog;
import com.oblato.vinwrapper.direct.util.VinScanResult;

/**
 * Hosts the VIN capture screen. Terminates when VIN is successfully
 * captured or user cancelled the scan.
 *
 * Returns captured VIN using Activity Result mechanism:
 *  - in case of success, returned intent's bundle will contain following information:
 *      -- KEY_IMAGE (byte[]) image data where VIN was captured from
 *      -- KEY_READER_TYPE reader type the VIN was decoded with
 *      -- KEY_INTERVAL (long) capture interval in milliseconds
 *      -- KEY_VIN (String) captured VIN
 *  - when the keyboard button is pressed, RESULT_VIN_KEYBOARD is returned with KEY_IMAGE
 *  - when the tips button is pressed, RESULT_SHOW_TIPS is returned
 *  - in case of failure (or pressing "Back" button), RESULT_CANCELED is returned
 */
public class CaptureActivity extends AppCompatActivity implements CaptureVinFragment.VinScan {

  /**
   * Optional parameter. If true barcode logo will be displayed.
   */
  @Deprecated
  public static final String EXTRA_SHOW_LOGO = "com.oblato.vinwrapper.CAPTURE_ACTIVITY_EXTRA_SHOW_LOGO";

  /**
   * Optional parameter. If false keyboard button will not be visible.
   */
  @Deprecated
  public static final String EXTRA_SHOW_KB = "com.oblato.vinwrapper.CAPTURE_ACTIVITY_SHOW_KB";

  /**
   * Optional parameter. Whether the scanner tips button may be shown.
   */
  @Deprecated
  public static final String EXTRA_SHOW_TIPS = "com.oblato.vinwrapper.CAPTURE_ACTIVITY_SHOW_TIPS";

  /**
   * Bundle key for the image holding scanned barcode
   */
  @Deprecated
  public static final String KEY_IMAGE = "com.oblato.vinwrapper.CAPTURE_ACTIVITY_IMAGE";

  /**
   * Barcode type - captured VIN is decoded from this
   */
  @Deprecated
  public static final String KEY_READER_TYPE = "com.oblato.vinwrapper.KEY_READER_TYPE";

  /**
   * Capture interval in milliseconds - only returned when barcode was successfully
   * captured
   */
  @Deprecated
  public static final String KEY_INTERVAL = "com.oblato.vinwrapper.KEY_INTERVAL";

  /**
   * Captured VIN scanned from KEY_IMAGE barcode - only returned when barcode was successfully captured
   */
  @Deprecated
  public static final String KEY_VIN = "com.oblato.vinwrapper.CAPTURE_ACTIVITY_VIN";

  /**
   * Key for the server id passed to the capture fragment
   */
  @Deprecated
  public static final String KEY_SERVER = "com.oblato.vinwrapper.CAPTURE_ACTIVITY_SERVER";

  /**
   * Specific result code when Keyboard button is pressed on the scanner screen
   */
  @Deprecated
  public static final int RESULT_VIN_KEYBOARD = 0x70000001;

  /**
   * Specific result code when Scanner Tips button is pressed on the scanner screen
   */
  @Deprecated
  public static final int RESULT_SHOW_TIPS = 0x70000000;

  private static String TAG = "CaptureActivity: ";

  /**
   * Initialize capture activity, which uses camera and image analysis to read barcode image.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature only takes effect before content is added, so it must stay ahead of
    // setContentView.
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

    setContentView(R.layout.capture_vin);
    // Each extra is read with a false default, so a caller that sets none gets no keyboard button,
    // no logo and no tips button. A missing server id is passed to the fragment as null.
    final String server_id = getIntent().getStringExtra(KEY_SERVER);
    final boolean showKeyboard = getIntent().getBooleanExtra(EXTRA_SHOW_KB, false);
    final boolean showLogo = getIntent().getBooleanExtra(EXTRA_SHOW_LOGO, false);
    final boolean showTips = getIntent().getBooleanExtra(EXTRA_SHOW_TIPS, false);
    // replace rather than add keeps only one CaptureVinFragment in fragment_holder. The lookups
    // below rely on that single fragment.
    CaptureVinFragment fragment = CaptureVinFragment.Companion.getInstance(this, server_id, showKeyboard, showLogo, showTips);
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, fragment).commit();
    // Defaulting to RESULT_CANCELED means any exit that bypasses the result handlers, such as the
    // system finishing the activity, reports a cancel and never a stale or empty success.
    setResult(Activity.RESULT_CANCELED);
  }

  /**
   * Callback from the fragment. Every branch ends in finish(), so at most one result is delivered
   * per scan. An action not listed here leaves the activity running.
   */
  @Override
  public void onResult(VinScanResult result) {
    switch (result.getVinScanAction()) {
      case VIN_RECEIVED:
        onVinReceived(result);
        break;
      case CANCELED:
        onVinCanceled(result.getIntervalInMiliseconds());
        break;
      case VIN_KEYBOARD_PRESSED:
        onKeyboardButtonClicked(result.getImageData());
        break;
      case TIPS_PRESSED:
        onTipsButtonClick();
        break;
      case PERMISSIONS_DENIIED:
        onPermissionsDenied();
        break;
    }
  }

  protected void onVinReceived(VinScanResult result) {
    VinLog.d(TAG + "onVinReceived: " + result.getVin());
    Intent returnIntent = new Intent();
    returnIntent.putExtra(KEY_IMAGE, result.getImageData());
    returnIntent.putExtra(KEY_READER_TYPE, result.getReaderType());
    // The interval is a long in milliseconds, so a caller must read it with getLongExtra;
    // getIntExtra would return its default.
    returnIntent.putExtra(KEY_INTERVAL, result.getIntervalInMiliseconds());
    returnIntent.putExtra(KEY_VIN, result.getVin());
    setResult(Activity.RESULT_OK, returnIntent);
    finish();
  }

  /**
   * The interval is accepted but not returned. A cancel carries no extras, so the caller gets a
   * null data intent.
   */
  protected void onVinCanceled(long intervalInMiliseconds) {
    VinLog.e(TAG + "onVinCanceled");
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Only the image is returned, and it may be null when no frame was captured. No VIN or reader
   * type is included.
   */
  protected void onKeyboardButtonClicked(byte[] imageData) {
    VinLog.d(TAG + "onKeyboardButtonClicked");
    Intent returnIntent = new Intent();
    returnIntent.putExtra(KEY_IMAGE, imageData);
    setResult(RESULT_VIN_KEYBOARD, returnIntent);
    finish();
  }

  protected void onTipsButtonClick() {
    VinLog.d(TAG + "onTipsButtonClick");
    setResult(RESULT_SHOW_TIPS);
    finish();
  }

  protected void onPermissionsDenied() {
    VinLog.e(TAG + "onPermissionsDenied");
    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Back is consumed here and routed through the cancel path, so the default back handling never
   * runs while this screen is shown.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
      onVinCanceled(getIntervalInMillis());
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Returns 0 when fragment_holder holds no CaptureVinFragment, for example before the transaction
   * has been committed.
   */
  private long getIntervalInMillis() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    if (fragment != null && fragment instanceof CaptureVinFragment) {
      return ((CaptureVinFragment) fragment).getIntervalInMillis();
    }
    return 0;
  }

  /**
   * Returns null, not an empty array, when no capture fragment is attached.
   */
  protected byte[] getNotModifiedCurrentImage() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    if (fragment != null && fragment instanceof CaptureVinFragment) {
      return ((CaptureVinFragment) fragment).getNotModifiedCurrentImage();
    }
    return null;
  }

  /**
   * Like the height getter, this yields 0 when no fragment is attached, so callers must treat 0 as
   * no image rather than as a size.
   */
  protected int getCurrentImageWidth(){
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    if (fragment != null && fragment instanceof CaptureVinFragment) {
      return ((CaptureVinFragment) fragment).getCurrentImageWidth();
    }
    return 0;
  }

  protected int getCurrentImageHeight(){
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    if (fragment != null && fragment instanceof CaptureVinFragment) {
      return ((CaptureVinFragment) fragment).getCurrentImageHeight();
    }
    return 0;
  }

  /**
   * init must be called first. Every other setter writes into the intent it creates, and calling a
   * setter before init throws a NullPointerException.
   */
  public static class IntentBuilder {
    private Intent intent;

    public IntentBuilder init(Context context) {
      intent = new Intent(context, CaptureActivity.class);
      return this;
    }

    public IntentBuilder setShowKeyboard(boolean show) {
      intent.putExtra(EXTRA_SHOW_KB, show);
      return this;
    }

    public IntentBuilder setShowTips(boolean show) {
      intent.putExtra(EXTRA_SHOW_TIPS, show);
      return this;
    }

    public IntentBuilder setShowLogo(boolean show) {
      intent.putExtra(EXTRA_SHOW_LOGO, show);
      return this;
    }

    /**
     * The value is stored under KEY_SERVER and read back in onCreate as server_id.
     */
    public IntentBuilder setServer(String serverUrl) {
      intent.putExtra(KEY_SERVER, serverUrl);
      return this;
    }

    public Intent create() {
      return intent;
    }
  }
}

/*
 * Fetches one page of videos on a background thread using two HTTPS GET requests. The first
 * request registers with the token to get a rooftop key, which is taken from shared preferences
 * instead for pages other than the first. The second request asks for the page of videos using
 * that key, the limit, the page number and the search text. A progress dialog that cannot be
 * cancelled stays up while this runs; onPostExecute dismisses it, parses the JSON into FFVideoItem
 * objects inside an FFVideoPageResponse, and reports through the VideosListAsyncResponse listener.
 * The errorMessage field is shared by every step and carries failure text from the background work
 * to onPostExecute.
 */
package com.pellavan.ffcapturesdk.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.pellavan.ffcapturesdk.R;
import com.pellavan.ffcapturesdk.logging.FFLogger;
import com.pellavan.ffcapturesdk.model.FFVideoItem;
import com.pellavan.ffcapturesdk.model.FFVideoPageResponse;
import com.pellavan.ffcapturesdk.util.Utils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideosListAsyncTask extends AsyncTask<String, String, String> {
    private String token;
    private int page, limit;
    /**
     * responseBody holds the videos JSON. onPreExecute resets it to empty, and it is set only when
     * registration yields a non-empty rooftop key.
     */
    private String searchQuery, responseBody = "";
    public VideosListAsyncResponse response = null;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * registerSdk, fetchVideosList, both stream readers and onPostExecute all write to this field.
     * Depending on the path it holds raw registration text, a server or resource failure message,
     * or the registration-success string. onPostExecute reports it as the failure reason when the
     * result is empty and this field is non-empty.
     */
    private String errorMessage = "";

    /**
     * Throws once getInstance has created the shared instance. This constructor sets no context,
     * token or listener, and onPreExecute needs the context.
     */
    public VideosListAsyncTask() {
        if (mInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the instance of this class.");
        }
    }

    /**
     * Only this constructor sets the context, token, paging values and listener that a run uses.
     * registerSdk also checks pageNo: any value other than 1 lets it reuse a cached rooftop key.
     */
    public VideosListAsyncTask(Context context, String token,
                               int pageNo, int resultLimit, String searchQuery, VideosListAsyncResponse response) {
        this.token = token;
        this.page = pageNo;
        this.limit = resultLimit;
        this.searchQuery = searchQuery;
        this.context = context;
        this.response = response;
    }

    /**
     * Created lazily and shared. It is volatile so that the double-checked locking in getInstance
     * publishes a fully built object to other threads.
     */
    public volatile static VideosListAsyncTask mInstance;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static VideosListAsyncTask getInstance() {
        if (mInstance == null) {
            synchronized (VideosListAsyncTask.class) {
                if (mInstance == null)
                    mInstance = new VideosListAsyncTask();
            }
        }
        return mInstance;
    }

    /**
     * This method will be used as a prep method prior to the threading of the background task.
     * We will use this to show a progress to the user while the data is retrieved in the background.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread with the stored context. Because the dialog is not cancelable, the
        // user cannot dismiss it; it stays until onPostExecute, or one of its catch blocks,
        // dismisses it.
        progressDialog = new ProgressDialog(context, R.style.CustomProgress);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Clears the body from any earlier run, so a run whose registration fails returns an empty
        // result.
        responseBody = "";
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Registration must come first because the videos request needs the rooftop key. An
            // empty key skips the second request and leaves responseBody empty, so onPostExecute
            // reports errorMessage instead.
            String rooftopKey = registerSdk(token);
            if (rooftopKey != null && !rooftopKey.isEmpty()) {
                responseBody = fetchVideosList(rooftopKey, limit, page, searchQuery);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.readLogNew(this.getClass().getSimpleName(), " Exception on doInBackground " + ex.getMessage());
            return "";
        }
        return responseBody;
    }

    /**
     * This method will process the method to dismiss the progress dialog. It will also pass
     * the result back to the response listener given to this AsyncTask.
     * @param result response body of the videos request, empty on failure
     */
    @Override
    protected void onPostExecute(String result) {
        try {
            FFLogger.d("VideosListAsyncTask response data " + result);
            progressDialog.dismiss();
            ArrayList<FFVideoItem> allVideos = new ArrayList<>(), selectedVideos = new ArrayList<>();
            // The result is classified in order. An empty result with error text reports that
            // text. An empty result without error text reports the generic request-failed string.
            // A body longer than 100 characters is parsed as a page. Everything else fails: for
            // example, a 60-character JSON body, or a null result, which matches none of the first
            // three tests.
            if (result != null && result.isEmpty() && errorMessage != null && !errorMessage.isEmpty()) {
                response.onFailedResult(errorMessage);
            } else if (result != null && result.isEmpty()) {
                errorMessage = context.getResources().getString(R.string.request_failed_msg);
                response.onFailedResult(errorMessage);
            } else if (result != null && result.length() > 100) {
                // A missing or mistyped data object or videos array throws JSONException, and
                // Integer.parseInt throws NumberFormatException on non-numeric text. The catch
                // blocks below only log and dismiss, so in either case the listener gets neither
                // callback.
                JSONObject data = new JSONObject(result).getJSONObject(Utils.data);
                int total_pages = Integer.parseInt(Utils.getJSONString(data,Utils.total_pages));
                int limitPerPage = Integer.parseInt(Utils.getJSONString(data,Utils.limit_per_page));
                int currentPage = Integer.parseInt(Utils.getJSONString(data,Utils.currentPage));
                int totalCount = Integer.parseInt(Utils.getJSONString(data,Utils.totalCount));
                JSONArray videos = data.getJSONArray(Utils.videos);
                // Each array entry becomes one FFVideoItem, kept in server order. Every item is
                // built with the same trailing false argument.
                for (int i = 0; i < videos.length(); i++) {
                    JSONObject videoItem = videos.getJSONObject(i);
                    String videoKey = Utils.getJSONString(videoItem,Utils.videoKey);
                    String videoTitle = Utils.getJSONString(videoItem,Utils.videoTitle);
                    String videoInternalTitle = Utils.getJSONString(videoItem,Utils.videoInternalTitle);
                    String videoDescription = Utils.getJSONString(videoItem,Utils.videoDescription);
                    String posterImage = Utils.getJSONString(videoItem,Utils.posterImage);
                    String posterImageWPlay = Utils.getJSONString(videoItem,Utils.posterImageWPlay);
                    String animatedGIF = Utils.getJSONString(videoItem,Utils.animatedGIF);
                    String playerURL = Utils.getJSONString(videoItem,Utils.playerURL);
                    String landingPageURL = Utils.getJSONString(videoItem,Utils.landingPageURL);
                    String html = Utils.getJSONString(videoItem,Utils.html);
                    String vin = Utils.getJSONString(videoItem,Utils.vin);
                    String stock = Utils.getJSONString(videoItem,Utils.stock);
                    String videoCreateTime = Utils.getJSONString(videoItem,Utils.videoCreateTime);
                    FFVideoItem item = new FFVideoItem(videoKey,videoTitle,videoInternalTitle,videoDescription,
                            posterImage,posterImageWPlay,animatedGIF,playerURL,landingPageURL,html,stock,vin,
                            videoCreateTime,false);
                    allVideos.add(item);
                    Utils.readLogNew(this.getClass().getSimpleName(), " videoItem " + item);
                }
                // selectedVideos is still empty at this point; allVideos holds every item parsed
                // from this page.
                FFVideoPageResponse videoPageResponse = new FFVideoPageResponse(total_pages,limitPerPage,currentPage,totalCount,selectedVideos,allVideos);
                response.onSuccessResult(videoPageResponse);
            } else {
                errorMessage = context.getResources().getString(R.string.request_failed_msg);
                response.onFailedResult(errorMessage);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            Utils.readLogNew(this.getClass().getSimpleName(), " JSONException on onPostExecute " + ex.getMessage());
            // Dismissing here covers an exception thrown before the dismiss at the top of the try
            // block.
            progressDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.readLogNew(this.getClass().getSimpleName(), " Exception on onPostExecute " + ex.getMessage());
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the rooftop key, or an empty string when none is obtained. For pages other than 1, a
     * key saved earlier is returned without a network call; page 1 always registers again. When
     * the HTTP status is 200 and the JSON has code 200 and data.rooftop_key, the key is saved and
     * isSDKRegistered is set true. Any other JSON code clears the saved key and sets
     * isSDKRegistered false. A non-200 HTTP status leaves preferences unchanged.
     */
    private String registerSdk(String tokenData) {
        String rooftopKeyData = "";
        String requestURL = "";
        try {
            if (page != 1) {
                SharedPreferences sp = context.getSharedPreferences(Utils.preferencesName, Context.MODE_PRIVATE);
                String rooftopkey = sp.getString("rooftop_key", "");
                if (rooftopkey != null && !rooftopkey.isEmpty()) {
                    return rooftopkey;
                }
            }
            requestURL = "https://admin.videoplatform.example/ava/php/sdk2_video_picker.php?" + context.getResources().getString(R.string.action_url)
                    +context.getResources().getString(R.string.action_registration_link)+
                        context.getResources().getString(R.string.token_url) + tokenData;

            Utils.readLogNew("url  requestURL " + requestURL, Utils.VERBOSE_LOG);

            URL url = new URL(requestURL);
            Utils.readLogNew("url Base Url " + url, Utils.VERBOSE_LOG);
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Both connect and read time out after 20 seconds. A timeout throws into the catch
            // below, which returns an empty key.
            httpsURLConnection.setConnectTimeout(20000);// millis
            httpsURLConnection.setReadTimeout(20000);
            httpsURLConnection.setRequestMethod("GET");
            httpsURLConnection.setRequestProperty("Content-Type", "application/json");
            httpsURLConnection.setDoInput(true);
            httpsURLConnection.connect();
            int codeStr = httpsURLConnection.getResponseCode();
            Utils.readLogNew("HttpConn Result Code " + codeStr, Utils.VERBOSE_LOG);
            if (codeStr != 200) {
                // The error body becomes errorMessage, and rooftopKeyData stays empty.
                errorMessage = readStream(httpsURLConnection.getErrorStream());
            } else {
                // errorMessage holds the raw response text until a code field replaces it. So a
                // body with no code, or with code 200 but no data.rooftop_key, passes that raw
                // text to onFailedResult.
                errorMessage = readStream(httpsURLConnection.getInputStream());
                Utils.readLogNew("url  responseStr " + errorMessage, Utils.VERBOSE_LOG);
                JSONObject responseJObj = new JSONObject(errorMessage);
                if (responseJObj.has("code")) {
                    int code = responseJObj.getInt("code");
                    if (code == 200) {
                        JSONObject dataObj = null;
                        if (responseJObj.has("data")) {
                            dataObj = responseJObj.getJSONObject("data");
                            if (dataObj.has("rooftop_key")) {
                                rooftopKeyData = dataObj.getString("rooftop_key");
                                String editorKey = dataObj.getString("rooftop_key");
                                SharedPreferences.Editor ed = context.getSharedPreferences(Utils.preferencesName, Context.MODE_PRIVATE).edit();
                                ed.putString("rooftop_key", editorKey);
                                ed.putBoolean("isSDKRegistered", true);
                                ed.apply();
                                ed.commit();
                                errorMessage = context.getResources().getString(R.string.registration_success);
                            }
                        }
                    } else {
                        SharedPreferences.Editor ed = context.getSharedPreferences(Utils.preferencesName, Context.MODE_PRIVATE).edit();
                        ed.putString("rooftop_key", "");
                        ed.putBoolean("isSDKRegistered", false);
                        ed.apply();
                        ed.commit();
                        if (responseJObj.has("msg")) {
                            errorMessage = responseJObj.getString("msg");
                        } else {
                            errorMessage = context.getResources().getString(R.string.request_failed_msg);
                        }
                    }
                }
            }
            httpsURLConnection.disconnect();
            Utils.readLogNew("HttpConn Result " + errorMessage, Utils.VERBOSE_LOG);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.readLogNew("Exception " + e.getMessage(), Utils.ERROR_LOG);
            // This appends rather than replaces, so text gathered before the exception, such as a
            // raw response body, comes before the registration-failed note.
            errorMessage = errorMessage + context.getResources().getString(R.string.registration_failed) + " Register " + e.getMessage();
            Utils.readLogNew("Exception " + errorMessage, Utils.ERROR_LOG);
            return "";
        }

        return rooftopKeyData;
    }

    /**
     * Joins lines with no separators, so line breaks in the body are lost. If an IOException
     * occurs while reading, it returns whatever was read before the error. Failures while closing
     * are appended to errorMessage.
     */
    private String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = r.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    errorMessage = errorMessage + context.getResources().getString(R.string.registration_failed) + " InputStreamReader " + e.getMessage();
                    Utils.readLogNew("Exception " + errorMessage, Utils.ERROR_LOG);
                }
            }
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    errorMessage = errorMessage + context.getResources().getString(R.string.registration_failed) + " InputStreamReader Close " + e.getMessage();
                    Utils.readLogNew("Exception " + errorMessage, Utils.ERROR_LOG);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the raw body only when the HTTP status is 200 and the JSON either has no code field
     * or has code 200. Otherwise it sets errorMessage to the server's msg or the failed_upload
     * string and returns empty. Any exception, including a body that is not valid JSON, also
     * returns empty with failed_upload.
     */
    private String fetchVideosList(String rooftopKey, int limit, int pageNo, String searchQuery) {
        String postResponseText = "";
        try {
            String requestURL = "https://admin.videoplatform.example/ava/php/sdk2_video_picker.php?" + context.getResources().getString(R.string.action_url)
                    + context.getResources().getString(R.string.action_videos_link)
                    + context.getResources().getString(R.string.rooftopkey) + rooftopKey
                    + context.getResources().getString(R.string.limit_key) + limit
                    + context.getResources().getString(R.string.page_key) + pageNo
                    + context.getResources().getString(R.string.search_key) + searchQuery;
            Utils.readLogNew("url  requestURL " + requestURL, Utils.VERBOSE_LOG);
            URL url = new URL(requestURL);
            Utils.readLogNew(" - get Videos List request Url" + url, Utils.VERBOSE_LOG);
            HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setRequestMethod("GET");
            conn.connect();
            int codeStr = conn.getResponseCode();
            if (codeStr == 200) {
                InputStream is = conn.getInputStream();
                postResponseText = readStreamText(is);
                Utils.readLogNew("url  responseStr " + errorMessage, Utils.VERBOSE_LOG);
                JSONObject responseJObj = new JSONObject(postResponseText);
                if (responseJObj.has("code")) {
                    int code = responseJObj.getInt("code");
                    if (code == 200) {
                        if (responseJObj.has("msg")) {
                            Utils.readLogNew("url codeStr == 200 responseStr " + responseJObj.getString("msg"), Utils.VERBOSE_LOG);
                        }
                    } else {
                        if (responseJObj.has("msg")) {
                            errorMessage = responseJObj.getString("msg");
                        } else {
                            errorMessage = context.getResources().getString(R.string.failed_upload);
                        }
                        // Returning empty makes onPostExecute take its first branch, which reports
                        // the message set just above.
                        return "";
                    }
                }
            } else {
                errorMessage = context.getResources().getString(R.string.failed_upload);
                return "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.readLogNew(ex.getMessage(), Utils.VERBOSE_LOG);
            errorMessage = context.getResources().getString(R.string.failed_upload);
            Utils.readLogNew("Exception " + errorMessage, Utils.ERROR_LOG);
            return "";
        }
        return postResponseText;
    }

    /**
     * Joins lines the same way as readStream. It logs read errors and appends the exception
     * message to errorMessage, returns any partial text, and closes only the InputStream.
     */
    private String readStreamText(InputStream is) {
        // Wrap the stream in a line reader
        InputStreamReader isReader = new InputStreamReader(is);
        StringBuilder sb = new StringBuilder();
        String str;
        try {
            BufferedReader reader = new BufferedReader(isReader);
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Utils.readLogNew(" - Exception " + e.getMessage(), Utils.ERROR_LOG);
            errorMessage += e.getMessage();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                errorMessage += e.getMessage();
            }
        }
        return sb.toString();
    }
}

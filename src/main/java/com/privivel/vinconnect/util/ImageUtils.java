package com.privivel.vinconnect.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Pair;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utilities for resizing images before upload
 */
public class ImageUtils {
    /**
     * Cap on the longer side used by getResizedHeightAndWidth; an image with both sides under this
     * keeps its size.
     */
    public static final int LONGEST_SIDE_PX = 800;
    public static final int TARGET_FILE_SIZE = 1000000; // 1Mb

    /**
     * Decode an image file at a sample size chosen so that the result is roughly below the
     * given size, and rotate it according to its EXIF orientation.
     *
     * @param imageFile a File that points to an actual image in internal storage
     * @param targetSize desired size in bytes
     * @return the decoded and rotated Bitmap, or null if the file could not be decoded
     */
    public static Bitmap getResizedBitmap(File imageFile, int targetSize) throws IOException {
        Bitmap bitmap;
        int inSampleSize;
        ExifInterface exif;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size grows until fileLength / n² is at most targetSize; a 3,500,000 byte file
        // against 1,000,000 gives n = 2, since 3,500,000 / 4 = 875,000.
        inSampleSize = calculateInSampleSize(imageFile.length(), targetSize);
        options.inSampleSize = inSampleSize;
        // EXIF is read from the file before decoding because the decoded Bitmap carries no
        // orientation.
        exif = new ExifInterface(imageFile);
        bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
        return rotateBitmap(bitmap, getExifAngle(exif));
    }

    /**
     * Resize a Bitmap's resolution to an optimal resolution for uploading.
     *
     * @param path a String absolute path to the file containing the Bitmap
     * @return A Bitmap with new resolution, or null if shit's fucked up
     */
    public static Bitmap getResizedBitmap(String path, int height, int width) throws IOException {
        int inSampleSize;
        ExifInterface exif;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only outWidth and outHeight, so the full image is not held in memory
        // while the sample size is chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        inSampleSize = calculateInSampleSize(options, height, width);
        options.inSampleSize = inSampleSize;
        // Must be reset, or the second decode would again return no pixels.
        options.inJustDecodeBounds = false;
        exif = new ExifInterface(path);
        Bitmap returnBitmap = BitmapFactory.decodeFile(path, options);
        return rotateBitmap(returnBitmap, getExifAngle(exif));
    }

    /**
     * Helper method for resizing a non-file Bitmap while keeping aspect ratio
     *
     * @param src A Bitmap with resolution 1280 by 720
     * @return  A Bitmap with resolution 800 by 450, or null if they pass in some trash
     */
    public static Bitmap getResizedBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }
        Pair<Integer, Integer> dimens = getResizedHeightAndWidth(src.getHeight(), src.getWidth());

        int height = dimens.first;
        int width = dimens.second;

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(src, width, height, false);
        // createScaledBitmap may hand back the source itself when no scaling is needed; recycling
        // it then would invalidate the returned Bitmap.
        if (!resizedBitmap.equals(src)) {
            src.recycle();
        }
        return resizedBitmap;
    }

    private static Pair<Integer, Integer> getResizedHeightAndWidth(int height, int width) {
        int maxDimension = LONGEST_SIDE_PX;

        // If the image is already small enough, don't resize
        if (height < maxDimension && width < maxDimension) {
            return new Pair<>(height, width);
        }

        float shorterSide, longerSide;
        if (height > width) {
            shorterSide = width;
            longerSide = height;
        } else {
            shorterSide = height;
            longerSide = width;
        }

        // Keeps the aspect ratio: 1280 by 720 gives round(720 / 1280 * 800) = 450 for the shorter
        // side.
        int scaledDimension = Math.round(shorterSide / longerSide * maxDimension);

        // A square image takes the else branch, so both sides become 800.
        int newHeight = (height > width ? maxDimension : scaledDimension);
        int newWidth = (height > width ? scaledDimension : maxDimension);

        return new Pair<>(newHeight, newWidth);
    }

    /**
     * A simple helper method to calculate the inSampleSize attribute of a BitmapFacory.Options object
     * @param options A BitmapFacory.Options object
     * @param reqHeight desired image height in pixels
     * @param reqWidth desired image width in pixels
     * @return the smallest power of two that brings both sides below the desired size
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqHeight, int reqWidth) {
        int inSampleSize = 1;
        int rawHeight = options.outHeight;
        int rawWidth = options.outWidth;

        // Doubles until both sides fall strictly below the request; a 3000 by 4000 source against
        // 800 by 800 ends at 8, giving 375 by 500.
        while (rawHeight / inSampleSize >= reqHeight ||
                rawWidth / inSampleSize >= reqWidth)
            inSampleSize *= 2;

        return inSampleSize;
    }

    /**
     *  Helper method to calculate an image sample size based on the desired file size
     * @param rawFileSize Size in bytes of the source file
     * @param desiredSize Desired size in bytes of the destination file
     * @return A sample size for a BitmapFactory.Options instance
     */
    private static int calculateInSampleSize(long rawFileSize, long desiredSize) {
        int inSampleSize = 1;
        // Sampling by n cuts the pixel count by n², which is taken as an estimate of the file
        // size; steps are by 1, not by powers of two.
        while (rawFileSize / (Math.pow(inSampleSize,2)) > desiredSize) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Rotate a bitmap to the correct orientation
     *
     * @param bitmap The Bitmap to rotate
     * @param degrees The rotation angle in degrees
     * @return The rotated Bitmap
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Don't rotate the image if the rotation angle is zero
        if (degrees == 0 || bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }

        Matrix m = new Matrix();
        // Rotation is about the centre; createBitmap with a matrix sizes the result to the rotated
        // bounds, so width and height swap for 90 and 270.
        m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        // As with scaling, the input is recycled only when a new Bitmap was produced.
        if (!bitmap.equals(rotatedBitmap)) {
            bitmap.recycle();
        }
        return rotatedBitmap;
    }

    /**
     * Get the current orientation of the file
     *
     * @param exif ExifInterface with the attribute data read
     * @return The rotation angle in degrees
     */
    private static int getExifAngle(ExifInterface exif) {
        int degrees;
        // A missing tag counts as normal orientation (1); flipped and transposed values also fall
        // to 0 degrees.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
            case ExifInterface.ORIENTATION_ROTATE_90 : degrees = 90; break;
            case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
            case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            default:                                   degrees = 0;
        }

        return degrees;
    }

    /**
     * Rewrite a bitmap at a different density for file upload
     *
     * @param imageFile  The file containing the source image
     * @return  boolean, true if the image was successfully saved,
     *          otherwise false
     */
    public static boolean saveResizedImage(File imageFile) {
        FileOutputStream out = null;
        boolean saveSuccess = false;

        Bitmap sourceBitmap = null;
        try {
            // The whole file is decoded before the stream is opened, because opening a
            // FileOutputStream on the same file truncates it; a file that does not decode is left
            // as it is.
            sourceBitmap = getResizedBitmap(imageFile, TARGET_FILE_SIZE);
            if (sourceBitmap != null) {
                out = new FileOutputStream(imageFile);
                // Success is set before compress runs, so its return value is not what this
                // reports.
                saveSuccess = true;
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                // The caller gets only a flag, so the Bitmap is always released here.
                if (sourceBitmap != null) {
                    sourceBitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return saveSuccess;
    }

    /**
     * Returns a byte array out of a bitmap
     *
     * @param bitmap  The BItmap to convert to a byte array
     * @return  The byte array representation of the bitmap
     */
    public static byte[] toByteArray(Bitmap bitmap) throws IOException {
        // A recycled Bitmap cannot be compressed, so it yields null, like a null input.
        if (bitmap == null || bitmap.isRecycled()) return null;

        byte[] byteArray;
        ByteArrayOutputStream byteStream = null;

        try {
            byteStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
            byteArray = byteStream.toByteArray();
            byteStream.flush();
        } finally {
            if (byteStream != null) {
                byteStream.close();
            }
        }

        return byteArray;
    }

    /**
     * Create a temp file that the user takes a photo to be stored in.
     *
     * @param context The current Context
     * @return A File in which to put the user's taken photo
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        DateFormat format = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
        // The date part uses US medium format, so the prefix holds spaces and a comma;
        // createTempFile appends a unique number after the trailing underscore.
        String imageFileName = "JPEG_" + format.format(new Date()) + "_";
        // App-specific external storage; it can be null when that storage is unavailable, in which
        // case createTempFile uses the system temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }
}

/*
 * A RequestOptions subtype whose overrides only narrow the return type to GlideOptions, so chained
 * calls keep the subtype. Each override delegates to the superclass and casts the result. Two
 * static factories lazily build shared fit-center and circle-crop option sets.
 * GlideRequests.setRequestOptions converts any other RequestOptions into this type.
 */
package com.privivel.design_system.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Transformation;
import androidx.annotation.NonNull;
import com.bumptech.glide.request.RequestOptions;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated
 * classes.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Created on the first fitCenterTransform call and then reused by every later caller.
   */
  private static GlideOptions fitCenterTransform2;

  /**
   * Created on the first circleCropTransform call and then reused by every later caller.
   */
  private static GlideOptions circleCrop0;

  /**
   * @see RequestOptions#fitCenterTransform()
   */
  @CheckResult
  @NonNull
  public static GlideOptions fitCenterTransform() {
    if (GlideOptions.fitCenterTransform2 == null) {
      // autoClone makes the shared instance copy itself before any further change, so one caller's
      // chained options cannot alter the cached set for others.
      GlideOptions.fitCenterTransform2 =
          new GlideOptions().fitCenter().autoClone();
    }
    return GlideOptions.fitCenterTransform2;
  }

  /**
   * @see RequestOptions#circleCropTransform()
   */
  @CheckResult
  @NonNull
  public static GlideOptions circleCropTransform() {
    if (GlideOptions.circleCrop0 == null) {
      GlideOptions.circleCrop0 =
          new GlideOptions().circleCrop().autoClone();
    }
    return GlideOptions.circleCrop0;
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions fitCenter() {
    // The cast holds because the superclass returns this object, or a copy of it, with the same
    // runtime type.
    return (GlideOptions) super.fitCenter();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions placeholder(@DrawableRes int id) {
    return (GlideOptions) super.placeholder(id);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions error(@DrawableRes int id) {
    return (GlideOptions) super.error(id);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @NonNull
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    // super.clone() keeps the runtime class, so the copy is a GlideOptions.
    return (GlideOptions) super.clone();
  }
}

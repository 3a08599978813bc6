package com.skydoves.landscapist.placeholder.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.skydoves.landscapist.ImageBySource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin

/** Placeholder plugin for constructing Placeholder layouts. */
sealed class PlaceholderPlugin {

    /** A plugin that handles the loading state of an image. */
    data class Loading(
        /** A placeholder rendering only while the [ImageState] is [ImageState.Loading]. */
        val source: Any?,
    ) : PlaceholderPlugin(), ImagePlugin.LoadingStatePlugin {

        @Composable
        override fun compose(
            modifier: Modifier,
            imageOptions: ImageOptions?,
        ): ImagePlugin {
            // Draws nothing without a source or without options, since alignment, scale, filter
            // and alpha all come from imageOptions.
            if (source != null && imageOptions != null) {
                ImageBySource(
                    source = source,
                    modifier = modifier,
                    alignment = imageOptions.alignment,
                    contentScale = imageOptions.contentScale,
                    contentDescription = imageOptions.contentDescription,
                    colorFilter = imageOptions.colorFilter,
                    alpha = imageOptions.alpha,
                )
            }
            // Returns this plugin unchanged. Drawing happens only as a side effect of composing.
            return this
        }
    }

    /** A plugin that handles the failure state of an image. */
    data class Failure(
        /** A placeholder rendering only while the [ImageState] is [ImageState.Failure]. */
        val source: Any?,
    ) : PlaceholderPlugin(), ImagePlugin.FailureStatePlugin {

        @Composable
        override fun compose(
            modifier: Modifier,
            imageOptions: ImageOptions?,
            throwable: Throwable?,
        ): ImagePlugin {
            // Same guard as Loading. The throwable does not affect what is drawn.
            if (source != null && imageOptions != null) {
                ImageBySource(
                    source = source,
                    modifier = modifier,
                    alignment = imageOptions.alignment,
                    contentScale = imageOptions.contentScale,
                    contentDescription = imageOptions.contentDescription,
                    colorFilter = imageOptions.colorFilter,
                    alpha = imageOptions.alpha,
                )
            }
            // Returns this plugin unchanged, whether or not anything was drawn.
            return this
        }
    }
}

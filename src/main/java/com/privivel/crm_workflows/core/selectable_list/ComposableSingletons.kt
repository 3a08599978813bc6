package com.privivel.crm_workflows.core.selectable_list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.privivel.design_system.color.ColorsPalette

/**
 * Static composable lambdas that capture no runtime state.
 *
 * Keeping them as singletons preserves their identity, so Compose can
 * compare their references efficiently between compositions.
 */
internal object `ComposableSingletons$SelectionItemScreenKt` {
    // Static lambda #1 — white back-arrow icon.
    //
    // Type: `@Composable () -> Unit`
    // Renders: `Icon(AutoMirrored.Filled.ArrowBack, contentDescription="back", tint=white)`
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "back",
            tint = ColorsPalette.white
        )
    }
}

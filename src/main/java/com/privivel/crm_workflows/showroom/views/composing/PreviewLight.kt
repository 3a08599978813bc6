package com.privivel.crm_workflows.showroom.views.composing

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview in light mode with a background.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class PreviewLight

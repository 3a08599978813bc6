/*
 * A compose screen that puts SelectableView under a blue title bar inside a Scaffold and reports
 * every outcome through the single onSelected callback.
 */
package com.privivel.crm_workflows.core.selectable_list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.selectable_view.SelectableItem
import com.privivel.design_system.views.selectable_view.SelectableView

/**
 * Full-screen pick list with a title bar; back reports null, a tap reports the picked item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionItemScreen(
    title: String,
    items: List<SelectableItem>,
    selected: SelectableItem?,
    onSelected: (SelectableItem?) -> Unit
) {
    // The caller tells back from a pick by null versus a non-null item, so onSelected must accept
    // null. selected is handed to SelectableView unchanged as its current item, and innerPadding
    // keeps the list clear of the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(
                        onClick = { onSelected(null) },
                        content = `ComposableSingletons$SelectionItemScreenKt`.`lambda-1`
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ColorsPalette.blue700,
                    titleContentColor = ColorsPalette.white,
                )
            )
        }
    ) { innerPadding ->
        SelectableView(
            modifier = Modifier.padding(innerPadding),
            itemList = items,
            item = selected,
            onItemSelected = { item -> onSelected(item) }
        )
    }
}

/*
 * Provides a searchable single-choice list for any SelectableItem type. SelectableView keeps the
 * full list, the typed query and the chosen item. On each recomposition it filters the list by a
 * case-insensitive title match and passes the result to SelectableContentView, which draws a
 * header showing the current choice and one radio row per item. A click travels up through the
 * callbacks: the inner view stores the item, then the outer view stores it and forwards it to the
 * caller. SearchView is a separate text field that reports each edit to its caller.
 */
package com.privivel.design_system.views.selectable_view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivel.custom_views.R
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.theme.VinConnectTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T: SelectableItem> SelectableView(modifier: Modifier = Modifier, itemList: List<T>,  item : T?=null, onItemSelected: (T) -> Unit) {

    // Remembered with itemList as the key, so a new itemList argument to this call site replaces
    // the kept list.
    val itemListState = remember(itemList) { mutableStateOf(itemList) }
    // Remembered without a key, so only the first item argument seeds the selection. Later item
    // values are ignored while this call site stays in composition.
    val itemSelectedState =  remember { mutableStateOf(item) }
    val query = remember { mutableStateOf("") }

    val active = remember { mutableStateOf(false) }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        // A traversalIndex of -1 places the search bar before its siblings, which default to 0, in
        // accessibility traversal order.
        SearchBar(
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .semantics { traversalIndex = -1f},
            query = query.value,
            onQueryChange =  { query.value = it},
            onSearch = { active.value = false },
            active = true,
            onActiveChange = { active.value = it},
            colors =SearchBarDefaults.colors(
                 containerColor =  ColorsPalette.white,
                 dividerColor = ColorsPalette.gray200,
            ),
            placeholder = {
                Text(text = stringResource(id = R.string.search))
            },
            trailingIcon = {
                Icon(Icons.Default.Search, null)
            },
        ){
            // An empty query keeps every item, because contains with an empty string is always
            // true. For example, typing "EM2" keeps only "Item2" out of Item1, Item2 and Item3,
            // since case is ignored.
            val filteredItems = itemListState.value.filter {
                it.title.contains(query.value, ignoreCase = true)
            }
            // The outer state is set before onItemSelected runs, so the stored selection already
            // matches when the caller reacts.
            SelectableContentView(list =filteredItems, item=itemSelectedState.value) {
                itemSelectedState.value = it
                onItemSelected(it)
            }
        }
    }
}

@Composable
fun SearchView(
    onSearch: (String) -> Unit
) {
    // Focus is tracked only to switch the placeholder text. TextField shows the placeholder only
    // while the value is empty.
    val isFocused = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        Box(contentAlignment = Alignment.TopStart) {
            // Each edit is stored and passed to onSearch at once, so the caller receives every
            // intermediate string.
            TextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    onSearch(it)
                },
                modifier = Modifier
                    .fillMaxWidth().onFocusChanged {
                        isFocused.value = it.isFocused
                    },
                singleLine = true,
                maxLines = 1,
                textStyle = TextStyle(
                    textDecoration = TextDecoration.Underline
                ),
                placeholder = {
                    if(isFocused.value){
                        Text(
                            text =stringResource(id = R.string.search),
                            color = ColorsPalette.white
                        )
                    }
                    else {
                        Text(
                            text = stringResource(id = R.string.manager_turnover_top_bar_title),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                },
                trailingIcon = {
                    Icon(Icons.Default.Search, null)
                }
            )
        }
    }
}

/**
 * Draws the selection header, a divider and a lazily built list of radio rows for a list that has
 * already been filtered.
 */
@Composable
private fun <T : SelectableItem> SelectableContentView(
    list : List<T>,
    item:T? = null,
    onItemSelected: (T) -> Unit
   ) {

    // Seeded once from item and changed afterwards only by clicks in this view. The header and
    // radio buttons follow this local copy, and it persists while the filtered list changes around
    // it.
    val itemSelectedState =  remember { mutableStateOf(item) }
    val selectedSelectable = itemSelectedState.value

    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text =    stringResource(id = R.string.currently_item_selected),
            modifier = Modifier.padding(end = 8.dp),
            fontSize = 14.sp,
        )
        // Falls back to the task_none string while nothing is selected, as when item is null.
        Text(
            text =    selectedSelectable?.title ?: stringResource(id = R.string.task_none),
            color = ColorsPalette.gray300,
            fontSize = 14.sp,
        )
    }
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        color = ColorsPalette.gray200,
    )
    LazyColumn {
        // No key is given, so rows are tracked by their position in the filtered list.
        items(list) { itemSelectable ->
            val isSelected = itemSelectable == selectedSelectable
            // The whole row is selectable, and the radio button repeats the same onClick, so
            // tapping either the text or the button selects the item. Both paths call
            // onItemSelected before updating the local state.
            val modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = isSelected,
                    onClick = {
                        onItemSelected(itemSelectable)
                        itemSelectedState.value = itemSelectable
                    }
                )
                .padding(horizontal = 8.dp)
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = itemSelectable == selectedSelectable,
                    onClick = {
                        onItemSelected(itemSelectable)
                        itemSelectedState.value = itemSelectable
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = ColorsPalette.blue700
                    ),
                )
                // This is the same title that the search filter matches against.
                Text(
                    text =  itemSelectable.title,
                    fontSize = 14.sp,)
            }
        }
    }
}

@Preview
@Composable
fun SelectableViewPreview() {
    val itemList =remember { mutableStateOf(listOf("Item1", "Item2", "Item3").map { it.getSelectable() }) }
    VinConnectTheme {
        // The preselected value is built separately from the list entries, so it is shown as
        // selected only if it compares equal with the matching entry.
        SelectableView(itemList = itemList.value, item = "Item2".getSelectable()) {
        }
    }
}

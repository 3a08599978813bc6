/*
 * Shows a Compose list of selectable items and reports the chosen item's title to the fragment
 * that opened it. On first creation the list and current selection come from the arguments built
 * by newInstance; after recreation they come from saved state. Only titles are stored, and items
 * are rebuilt through getSelectable. A tap sets a fragment result on the parent manager, then pops
 * the back stack.
 */
package com.privivel.design_system.views.selectable_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.privivel.design_system.theme.VinConnectTheme

const val KEY_ITEM_SELECTED = "key:itemSelected"
const val KEY_ITEM_LIST = "key:visit"

class SelectableItemFragment : Fragment() {

    lateinit var itemList: List<SelectableItem>
    var itemSelected: SelectableItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Saved state wins over arguments. A missing list becomes empty, so itemList is always
            // initialized before onCreateView reads it.
            itemList = savedInstanceState.getStringArrayList(KEY_ITEM_LIST)?.map { it.getSelectable() }.orEmpty()
            itemSelected = savedInstanceState.getString(KEY_ITEM_SELECTED)?.getSelectable()
        } else {
            // requireArguments throws if the fragment was created without newInstance.
            itemList = requireArguments().getStringArrayList(KEY_ITEM_LIST)?.map { it.getSelectable() }.orEmpty()
            itemSelected = requireArguments().getString(KEY_ITEM_SELECTED)?.getSelectable()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only titles survive, so restored items are always string-backed, whatever type was set
        // before.
        outState.putString(KEY_ITEM_SELECTED, itemSelected?.title)
        outState.putStringArrayList(KEY_ITEM_LIST, ArrayList(itemList.map { it.title }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VinConnectTheme {
                    SelectableView(
                        itemList = itemList,
                        item = itemSelected
                    ) {
                        // The result key equals KEY_ITEM_SELECTED, so the caller must listen under
                        // that key on the same manager.
                        parentFragmentManager.setFragmentResult(
                            KEY_ITEM_SELECTED,
                            bundleOf(KEY_ITEM_SELECTED to it.title)
                        )
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * The list is copied into an ArrayList so getStringArrayList can read it back; a null
         * selection stays absent on read.
         */
        fun newInstance(itemList: List<String>, itemSelected: String?) = SelectableItemFragment().apply {
            arguments = bundleOf(
                KEY_ITEM_LIST to ArrayList(itemList),
                KEY_ITEM_SELECTED to itemSelected
            )
        }
    }
}

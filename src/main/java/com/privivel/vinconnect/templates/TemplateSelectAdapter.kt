package com.privivel.vinconnect.templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.core.interfaces.SectionItem
import com.privivel.vinconnect.core.list.BaseSectionListAdapter
import com.privivel.vinconnect.databinding.EmailTemplateHeaderBinding
import com.privivel.vinconnect.databinding.EmailTemplateListItemBinding
import com.privivel.vinconnect.templates.models.TemplateListItem

/**
 * Template list with category headers: headers show the category name, rows the template name.
 */
class TemplateSelectAdapter : BaseSectionListAdapter<SectionItem<String>>() {

    /**
     * Shows the given list in place of the current one (the fragment passes the whole list, or the
     * search matches).
     */
    override fun setItems(items: List<SectionItem<String>>?) {
        this.items.clear()
        items?.let { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun isHeader(position: Int): Boolean = getItem(position)?.isHeader() == true

    override fun onCreateSectionItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewHolder(EmailTemplateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HeaderViewHolder(EmailTemplateHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindSectionHeader(holder: RecyclerView.ViewHolder, item: SectionItem<String>) {
        (holder as? HeaderViewHolder)?.binding?.run {
            column1Row1.text = item.item
            // As in SectionHeaderViewHolder: no under bar above the first header.
            underbar.visibility = if (holder.bindingAdapterPosition > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onBindSectionItem(holder: RecyclerView.ViewHolder, item: SectionItem<String>) {
        (holder as? ItemViewHolder)?.binding?.column1Row1?.text = (item as? TemplateListItem)?.templateName
    }

    /** Headers are not selectable. */
    override fun canSelect(item: SectionItem<String>): Boolean = !item.isHeader()

    private class HeaderViewHolder(val binding: EmailTemplateHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private class ItemViewHolder(val binding: EmailTemplateListItemBinding) : RecyclerView.ViewHolder(binding.root)
}

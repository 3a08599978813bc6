/*
 * Keeps a lead's vehicles in one flat list of ItemHolder entries: a PRIMARY header, the primary
 * vehicle, then an INTEREST header followed by the other vehicles, plus optional footers. Adding a
 * vehicle inserts it as the new primary and pushes the old primary into the interest section.
 * Removing the primary promotes the next vehicle. Dragging rows re-derives each moved vehicle's
 * vehicleInterestType from the entry above it. Changes are reported through
 * Callbacks.onListUpdated, and refused deletions through onDeleteLocked.
 */
package com.privivel.vinconnect.leads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.core.list.BaseListAdapter;
import com.privivel.vinconnect.core.list.BaseSectionViewHolder;
import com.privivel.vinconnect.core.list.SectionHeaderViewHolder;
import com.privivel.vinconnect.leads.models.LeadVehicle;
import com.privivel.vinconnect.leads.models.LeadVehicleCategory;

import java.util.Collections;

/**
 * Used to display and edit a list of leadVehicles a user is interested in with their lead
 */
public class EditLeadVehiclesAdapter extends BaseListAdapter<EditLeadVehiclesAdapter.ItemHolder, BaseSectionViewHolder> implements ListItemViewHolder.OnImageSelected, SectionItemTouchHelperCallback.ItemTouchAdapter {
    
    /**
     * Receives list updates, refused deletions and drag starts; onDrag and listUpdated tolerate it
     * being null.
     */
    private Callbacks listener;
    
    public interface Callbacks {
        void onListUpdated();
        void onDeleteLocked();
        void onDragSelected(RecyclerView.ViewHolder holder);
    }

    /*
       ItemHolder allows us to add other objects to the list such as headers and footers
    */
    public static class ItemHolder {
        /**
         * Holds a LeadVehicle for vehicle rows, and for header rows the LeadVehicleCategory that
         * the header shows.
         */
        private Object item;
        private boolean isHeader;
        private boolean isFooter;

        public ItemHolder(Object item, boolean isHeader) {
            this(item, isHeader, false);
        }
        
        public ItemHolder(Object item, boolean isHeader, boolean isFooter) {
            this.setHeader(isHeader);
            this.setFooter(isFooter);
            this.item = item;
        }

        public Object getItem() {
            return item;
        }

        public void setItem(Object item) {
            this.item = item;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        public boolean isFooter() {
            return isFooter;
        }

        public void setFooter(boolean footer) {
            isFooter = footer;
        }

        @Override
        public String toString() {
            if (item != null) {
                return item.toString();
            } else {
                return null;
            }
        }
    }

    public EditLeadVehiclesAdapter(Callbacks listener) {
        this.listener = listener;
    }

    @Override
    public BaseSectionViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the section header, including the footer type, gets a
        // ListItemViewHolder wired to this adapter for remove and drag events.
        if (viewType != R.id.section_header) {
            ListItemViewHolder holder = ListItemViewHolder.createViewHolder(parent);
            holder.setListener(this);
            return holder;
        } else {
            return SectionHeaderViewHolder.createViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseSectionViewHolder holder, EditLeadVehiclesAdapter.ItemHolder item) {
        holder.bindData(item.getItem());
    }

    @Override
    public int getItemViewType(int position) {
        EditLeadVehiclesAdapter.ItemHolder item = getItem(position);
        if (item.isHeader()) {
            return R.id.section_header;
        } else if (item.isFooter()) {
            return R.id.list_footer;
        } else {
            return super.getItemViewType(position);
        }
    }

    public boolean isHeader(int position) {
        EditLeadVehiclesAdapter.ItemHolder item = getItem(position);
        return item != null && item.isHeader();
    }

    @Override
    public void onRemove(ListItemViewHolder holder) {
        // With a single entry left, the deletion is refused outright; otherwise removeItem applies
        // its own stricter count check.
        if (items.size() > 1) {
            removeItem(holder.getBindingAdapterPosition());
        } else {
            listener.onDeleteLocked();
        }
    }

    @Override
    public void onDrag(ListItemViewHolder holder) {
        if (listener != null) {
            listener.onDragSelected(holder);
        }
    }

    @Override
    public EditLeadVehiclesAdapter.ItemHolder removeItem(int position) {
        //always require one item
        if (items.size() > 3) {
            EditLeadVehiclesAdapter.ItemHolder removedItem = super.removeItem(position);
            if (removedItem != null) {
                if (!removeHeader(position - 1) && getCategory(removedItem) == LeadVehicleCategory.PRIMARY) {
                    //primary removed, move an item from interest list to primary
                    moveItem(findNextNoHeaderPosition(position), position);
                    //take header with it
                    removeHeader(position + 1);
                    //update category
                    updateCategory(getItem(position), LeadVehicleCategory.PRIMARY);
                }
                listUpdated();
            }
            return removedItem;
        } else {
            listener.onDeleteLocked();
            return null;
        }
    }

    /**
     * Removes the header only when nothing or a footer follows it, meaning its section is empty,
     * and reports whether a header was removed.
     */
    private boolean removeHeader(int position) {
        if (!isHeader(position)) {
            return false;
        }

        EditLeadVehiclesAdapter.ItemHolder nextItem = getItem(position + 1);
        if (nextItem == null || nextItem.isFooter()) {
            return super.removeItem(position) != null;
        } else {
            return false;
        }
    }

    @Override
    public boolean addItem(EditLeadVehiclesAdapter.ItemHolder itemHolder, int position) {
        //always must have primary
        if (getRealItemCount() <= 0 || getItem(0).isFooter()) {
            addHeader(LeadVehicleCategory.PRIMARY, 0);
        }

        // The caller's position is replaced: a new vehicle always goes directly below the PRIMARY
        // header and is marked PRIMARY.
        position = 1;
        updateCategory(itemHolder, LeadVehicleCategory.PRIMARY);
        
        if (super.addItem(itemHolder, position) && getRealItemCount() - 1 > 2) {
            //we've added more than one item, move the previous primary to the interested category
            int header = findNextHeaderPosition(2);
            if (header > 0 && moveItem(2, header)) {
                //set category
                updateCategory(getItem(header), LeadVehicleCategory.INTEREST);
            } else {
                //need to add as header too
                updateCategory(getItem(2), LeadVehicleCategory.INTEREST);
                addHeader(LeadVehicleCategory.INTEREST, 2);
            }
            listUpdated();
        }

        return false;
    }

    private void updateCategory(ItemHolder item, LeadVehicleCategory category) {
        if (item.getItem() instanceof LeadVehicle) {
            ((LeadVehicle)item.getItem()).vehicleInterestType = category;
        }
    }

    /**
     * Scans forward starting after currentItem and returns the first header index, or -1 once the
     * end of the real items is reached.
     */
    private int findNextHeaderPosition(int currentItem) {
        while (true) {
            currentItem ++;
            if (currentItem >= getRealItemCount()) {
                return -1;
            }
            if (getItem(currentItem).isHeader()) {
                return currentItem;
            }
        }
    }
    
    /**
     * Unlike findNextHeaderPosition, this includes startingIndex itself and skips both headers and
     * footers; it returns -1 when no vehicle follows.
     */
    private int findNextNoHeaderPosition(int startingIndex) {
        for (int i = startingIndex; i < getRealItemCount(); i++) {
            EditLeadVehiclesAdapter.ItemHolder item = getItem(i);
            if (item.isHeader() || item.isFooter()) {
                continue;
            }
            return i;
        }
        return -1;
    }
    
    /**
     * Uses the base addItem directly, so this class's reordering and re-categorizing addItem is
     * not triggered for headers.
     */
    private void addHeader(LeadVehicleCategory category, int position) {
        super.addItem(new ItemHolder(category, true), position);
    }

    /**
     * Headers store their category as the item itself, so any holder that is not a vehicle is cast
     * to LeadVehicleCategory.
     */
    private LeadVehicleCategory getCategory(EditLeadVehiclesAdapter.ItemHolder itemHolder) {
        if (itemHolder.getItem() instanceof LeadVehicle) {
            return ((LeadVehicle) itemHolder.getItem()).vehicleInterestType;
        } else {
            return (LeadVehicleCategory)itemHolder.getItem();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        //fix categories
        updateCategoryIfNeeded(fromPosition);
        updateCategoryIfNeeded(toPosition);

        listUpdated();

        return true;
    }

    /**
     * Headers and footers are skipped, so only a vehicle takes the category of the entry above
     * it.
     */
    private void updateCategoryIfNeeded(int position) {
        EditLeadVehiclesAdapter.ItemHolder item = getItem(position);
        if (item != null && !item.isFooter() && !item.isHeader()) {
            //take the category from the item before the current one
            EditLeadVehiclesAdapter.ItemHolder previousItem = getItem(position - 1);
            if (previousItem != null && previousItem.getItem() != null) {
                LeadVehicleCategory category = null;
                if (previousItem.getItem() instanceof LeadVehicleCategory) {
                    category = (LeadVehicleCategory)previousItem.getItem();
                } else if (previousItem.getItem() instanceof LeadVehicle) {
                    category = ((LeadVehicle)previousItem.getItem()).vehicleInterestType;
                }
                // A null category, such as when the entry above is neither a category nor a
                // vehicle, leaves the vehicle's category unchanged.
                if (category != null) {
                    ((LeadVehicle)item.getItem()).vehicleInterestType = category;
                }
            }
        }
    }

    private void listUpdated() {
        if (listener != null) {
            listener.onListUpdated();
        }
    }
}

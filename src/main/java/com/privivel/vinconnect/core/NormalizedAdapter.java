package com.privivel.vinconnect.core;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.core.list.BaseListAdapter;

/**
 * List adapter that lays out every row with the same photo_list_item layout and fills its fixed
 * slots from per-item hooks that subclasses override.
 */
public abstract class NormalizedAdapter<T> extends BaseListAdapter<T, NormalizedAdapter.NormalViewHolder> {
    @Override
    public NormalViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return NormalizedAdapter.onCreateImageViewHolder(parent);
    }

    /**
     * Abstract row contract, so binding code works against the slots and not a concrete view
     * layout.
     */
    public abstract static class NormalViewHolder extends RecyclerView.ViewHolder {
        public NormalViewHolder(View itemView) {
            super(itemView);
        }

        public abstract ImageView getImageView();

        public abstract TextView getMainTitle();

        public abstract TextView getSubTitle();

        public abstract TextView getMainText();

        public abstract TextView getMessageOne();

        public abstract TextView getMessageTwo();

        public abstract TextView getMessageThree();

        public abstract TextView getImageBadge();

        public abstract void setMainTitle(CharSequence text);

        public abstract void setSubTitle(CharSequence text);

        public abstract void setMainText(CharSequence text);

        public abstract void setMessageOne(CharSequence text);

        public abstract void setMessageTwo(CharSequence text);

        public abstract void setMessageThree(CharSequence text);

        public abstract void setLeftIcon(Drawable icon);

        public abstract void setTitleLineCount(int count);

        public abstract void setMainTextLineCount(int count);

        public abstract void setOverdue(boolean overdue);

        public abstract void setBadgeCount(CharSequence text);
    }

    /**
     * Handler for setting/extracting the image for the row.
     * <p>
     * By default it does nothing.
     *
     * @param image the image that needs to be set
     * @param item  the model object
     */
    protected void setImageView(ImageView image, T item) {
    }

    /**
     * modify this function to add functionality to get the main title of the row.
     *
     * @param item the model object for the row
     * @return the CharSequence to set in the row
     */
    protected abstract CharSequence getMainTitle(T item);

    /**
     * modify this function to add functionality to get the sub title of the row.
     *
     * @param item the model object for the row
     * @return the CharSequence to set in the row
     */
    protected abstract CharSequence getSubTitle(T item);

    /**
     * modify this function to add functionality to get the main text of the row.
     *
     * @param item the model object for the row
     * @return the CharSequence to set in the row
     */
    protected abstract CharSequence getMainText(T item);

    /**
     * modify this function to add functionality to get the first message text of the row.
     *
     * @param item the model object for the row
     * @return the CharSequence to set in the row
     */
    protected abstract CharSequence getMessageOne(T item);

    /**
     * modify this function to add functionality to get the second message text of the row.
     *
     * @param item the model object for the row
     * @return the CharSequence to set in the row
     */
    protected abstract CharSequence getMessageTwo(T item);

    /**
     * modify this function to add functionality to get the third message text of the row.
     *
     * @param item the model object for the row
     * @return the CharSequence to set in the row
     */
    protected abstract CharSequence getMessageThree(T item);

    /**
     * modify this function to add functionality to set the overdue.
     *
     * @param item the model object for the row
     * @return TRUE if set to overdue, FALSE if not set to overdue
     */
    protected boolean isOverdue(T item) {
        return false;
    }

    /**
     * modify this function to add functionality to draw the left icon.
     *
     * @param item the model object for the row
     * @return the Drawable of the left image, or null to hide it
     */
    protected Drawable getLeftIcon(T item) {
        return null;
    }

    /**
     * modify this function to add functionality to get the max lines of the Title text is displayed.
     *
     * @param item the model object for the row
     * @return the max line of the Title text is displayed
     */
    protected int getMaxLineCountTitle(T item) {
        return 1;
    }

    /**
     * modify this function to add functionality to get the max lines of the MainText text is displayed.
     *
     * @param item the model object for the row
     * @return the max line of the MainText text is displayed
     */
    protected int getMaxLineCountMainText(T item) {
        return 1;
    }

    @Override
    public void onBindViewHolder(final NormalViewHolder holder, T listItem) {
        // Null items are skipped, so a recycled row with a null item keeps the text and state from
        // its last bind.
        if (listItem != null) {
            setImageView(holder.getImageView(), listItem);

            holder.setMainTitle(getMainTitle(listItem));
            holder.setSubTitle(getSubTitle(listItem));
            holder.setMainText(getMainText(listItem));
            holder.setMessageOne(getMessageOne(listItem));
            holder.setMessageTwo(getMessageTwo(listItem));
            holder.setMessageThree(getMessageThree(listItem));
            // Null from getLeftIcon hides the icon view rather than leaving empty space.
            holder.setLeftIcon(getLeftIcon(listItem));
            holder.setTitleLineCount(getMaxLineCountTitle(listItem));
            holder.setMainTextLineCount(getMaxLineCountMainText(listItem));
            // The badge is never set during binding; setBadgeCount has to be called on its own.
            holder.setOverdue(isOverdue(listItem));

        }
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches rows itself; the parent
     * is passed only for layout params.
     */
    public static NormalViewHolder onCreateImageViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_list_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Concrete holder tied to the ids in photo_list_item; any view missing from that layout stays
     * null and its setter throws.
     */
    public static class ViewHolder extends NormalViewHolder {
        public ImageView image;
        public TextView mainTitle;
        public TextView subTitle;
        public TextView mainText;
        public TextView messageOne;
        public TextView messageTwo;
        public TextView messageThree;
        public ImageView iconLeft;
        public View overdue;
        public TextView imageBadge;
        private final Drawable drawable;

        public ViewHolder(View v) {
            super(v);
            // The tinted flag is prepared once per holder and is not used by any method in this
            // class.
            drawable = ContextCompat.getDrawable(v.getContext(), R.drawable.ic_flag);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(v.getContext(), R.color.dark_red));

            this.image = v.findViewById(R.id.thumbnail);
            this.mainTitle = v.findViewById(R.id.column_1_row_1);
            this.subTitle = v.findViewById(R.id.column_1_row_2);
            this.mainText = v.findViewById(R.id.column_1_row_3);
            this.messageOne = v.findViewById(R.id.column_2_row_1);
            this.messageTwo = v.findViewById(R.id.column_2_row_2);
            this.messageThree = v.findViewById(R.id.column_2_row_3);
            this.iconLeft = v.findViewById(R.id.left_icon);
            this.overdue = v.findViewById(R.id.overdue_bar);
            this.imageBadge = v.findViewById(R.id.imageBadge);

        }

        @Override
        public ImageView getImageView() {
            return image;
        }

        public TextView getMainTitle() {
            return mainTitle;
        }

        public TextView getSubTitle() {
            return subTitle;
        }

        public TextView getMainText() {
            return mainText;
        }

        public TextView getMessageOne() {
            return messageOne;
        }

        public TextView getMessageTwo() {
            return messageTwo;
        }

        public TextView getMessageThree() {
            return messageThree;
        }

        public TextView getImageBadge() {
            return imageBadge;
        }

        public void setMainTitle(CharSequence mainCol) {
            this.mainTitle.setText(mainCol);
        }

        @Override
        public void setSubTitle(CharSequence subTitle) {
            this.subTitle.setText(subTitle);
        }

        public void setMainText(CharSequence mainText) {
            this.mainText.setText(mainText);
        }

        public void setMessageOne(CharSequence messageOne) {
            this.messageOne.setText(messageOne);
        }

        public void setMessageTwo(CharSequence messageTwo) {
            this.messageTwo.setText(messageTwo);
        }

        public void setMessageThree(CharSequence messageThree) {
            this.messageThree.setText(messageThree);
        }

        public void setLeftIcon(Drawable drawable) {
            this.iconLeft.setImageDrawable(drawable);
            this.iconLeft.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public void setTitleLineCount(int count) {
            this.mainTitle.setMaxLines(count);
        }

        @Override
        public void setMainTextLineCount(int count) {
            this.mainText.setMaxLines(count);
        }

        @Override
        public void setOverdue(boolean isOverdue) {
            if (!isOverdue) {
                overdue.setVisibility(View.GONE);
            } else {
                overdue.setVisibility(View.VISIBLE);
                // The bar is sized to the row's unconstrained measured height so it spans the
                // whole item; the height is changed on the existing layout params without calling
                // requestLayout.
                overdue.getLayoutParams().height = ViewHolder.getHeight(itemView);
            }
        }

        @Override
        public void setBadgeCount(CharSequence text) {
            // After it is made visible, the badge is never hidden again by this class, so a
            // recycled row keeps it shown.
            imageBadge.setVisibility(View.VISIBLE);
            if (text == null) {
                // A null count is shown as "0" instead of clearing the badge text.
                imageBadge.setText("0");
            } else {
                imageBadge.setText(text);
            }
        }

        public static int getHeight(View view) {
            // Measures with UNSPECIFIED in both directions, so the result is the content's natural
            // height, which can differ from the height the parent actually gives the row.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return view.getMeasuredHeight();
        }
    }


}

/*
 * Backs a grid of chosen image paths, each drawn through ImageUtil with a delete button, plus one
 * trailing add cell while fewer than selectMax images are held. Taps on the add cell go to the
 * listener given in the constructor. Taps on a delete button report the row's current position to
 * the delete listener, which must remove the entry and refresh the grid itself. setList and
 * setSelectMax only store values, so callers refresh the adapter after using them.
 */
package com.alverex.gxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen images, each with a delete button, followed by an add cell while fewer than
 * selectMax images are chosen.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position, View viewById);
    }

    private Context mContext;
    private List<String> list = new ArrayList<>();
    /**
     * Defaults to 9 when setSelectMax is never called.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemDeleteListener mOnItemDeleteListener;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setList(List<String> list) {
        // The caller's list is kept by reference, so later edits to it change what the grid shows
        // once it is refreshed.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mOnItemDeleteListener = listener;
    }

    private boolean isAddCell(int position) {
        // Only the slot one past the last image can be the add cell. getItemCount adds that slot
        // only while the list is below selectMax, so a full list never reaches it.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // With 3 images and selectMax 9 there are 4 cells and position 3 is the add cell; with 9
        // images there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled between the add cell and image cells, so each branch resets the
        // picture, the delete visibility and the click listener it depends on.
        if (isAddCell(position)) {
            holder.image.setImageResource(R.drawable.grid_image_add);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null)
                        mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            new ImageUtil().showImage(mContext, list.get(position), holder.image, false);
            holder.delete.setVisibility(View.VISIBLE);
            // Clears an add-cell listener left over from recycling, so tapping a photo does not
            // open the picker.
            holder.image.setOnClickListener(null);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays correct after earlier rows
                    // were removed; NO_POSITION, seen while the holder is being detached, is
                    // ignored.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && mOnItemDeleteListener != null)
                        mOnItemDeleteListener.onItemDelete(index, v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.grid_image_iv);
            delete = view.findViewById(R.id.grid_image_del);
        }
    }
}

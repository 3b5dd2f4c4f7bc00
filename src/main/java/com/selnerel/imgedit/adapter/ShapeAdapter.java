package com.selnerel.imgedit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shape icons in a row; the selected item shows its highlighted icon.
 */
public class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private final List<Integer> icons;

    private final List<Integer> selectedIcons;

    private int selected = RecyclerView.NO_POSITION;

    public ShapeAdapter(Context context, List<Integer> icons, List<Integer> selectedIcons) {
        this.context = context;
        this.icons = icons;
        this.selectedIcons = selectedIcons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        int size = parent.getHeight();
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(
                position == selected ? selectedIcons.get(position) : icons.get(position));
        holder.itemView.setOnClickListener(view -> onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    /**
     * Selects that item alone.
     */
    public void onItemSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }
}

/*
 * Shows a row of icon tiles, one per entry of icons, and draws the selectedIcons entry at the one
 * selected position instead. A tap stores its position and redraws the whole list, and
 * clearSelection returns every tile to its plain icon. selectedIcons is read at the same index as
 * icons, so it must be at least as long.
 */
package com.selnerel.imgedit.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Integer> icons;

    private final List<Integer> selectedIcons;

    private int selected = RecyclerView.NO_POSITION;

    public ShapeAdapter(android.content.Context context, List<Integer> icons, List<Integer> selectedIcons) {
        this.icons = icons;
        this.selectedIcons = selectedIcons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Tiles are squares as tall as the list, read when each holder is created, so a list not
        // yet laid out gives tiles of size zero.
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

    public void onItemSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }
}

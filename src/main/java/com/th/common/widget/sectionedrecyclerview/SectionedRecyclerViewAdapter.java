/*
 * A RecyclerView adapter for a list in sections: each section is a header row, its item rows and,
 * where hasFooterInSection says so, a footer row. Subclasses give the counts and create and bind
 * the three kinds of holder; positions are mapped to (section, position in section) anew each time
 * the RecyclerView asks for the item count, so changed data needs only notifyDataSetChanged.
 */
package com.th.common.widget.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /**
     * For each adapter position: its section, its index inside the section (items only), and
     * whether it is the header or the footer.
     */
    private final List<int[]> positions = new ArrayList<>();
    private static final int KIND_HEADER = 0;
    private static final int KIND_ITEM = 1;
    private static final int KIND_FOOTER = 2;

    private void setupPositions() {
        positions.clear();
        for (int section = 0, count = getSectionCount(); section < count; section++) {
            positions.add(new int[]{section, 0, KIND_HEADER});
            for (int i = 0, items = getItemCountForSection(section); i < items; i++) {
                positions.add(new int[]{section, i, KIND_ITEM});
            }
            if (hasFooterInSection(section)) {
                positions.add(new int[]{section, 0, KIND_FOOTER});
            }
        }
    }

    @Override
    public int getItemCount() {
        setupPositions();
        return positions.size();
    }

    @Override
    public int getItemViewType(int position) {
        int[] p = positions.get(position);
        if (p[2] == KIND_HEADER) {
            return getSectionHeaderViewType(p[0]);
        } else if (p[2] == KIND_FOOTER) {
            return getSectionFooterViewType(p[0]);
        }
        return getSectionItemViewType(p[0], p[1]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isSectionHeaderViewType(viewType)) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (isSectionFooterViewType(viewType)) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] p = positions.get(position);
        if (p[2] == KIND_HEADER) {
            onBindSectionHeaderViewHolder((H) holder, p[0]);
        } else if (p[2] == KIND_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, p[0]);
        } else {
            onBindItemViewHolder((VH) holder, p[0], p[1]);
        }
    }

    public boolean isSectionHeaderPosition(int position) {
        return positions.get(position)[2] == KIND_HEADER;
    }

    public boolean isSectionFooterPosition(int position) {
        return positions.get(position)[2] == KIND_FOOTER;
    }

    protected int getSectionHeaderViewType(int section) {
        return TYPE_SECTION_HEADER;
    }

    protected int getSectionFooterViewType(int section) {
        return TYPE_SECTION_FOOTER;
    }

    protected int getSectionItemViewType(int section, int position) {
        return TYPE_ITEM;
    }

    protected boolean isSectionHeaderViewType(int viewType) {
        return viewType == TYPE_SECTION_HEADER;
    }

    protected boolean isSectionFooterViewType(int viewType) {
        return viewType == TYPE_SECTION_FOOTER;
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}

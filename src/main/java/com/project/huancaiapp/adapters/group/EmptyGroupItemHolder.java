/*
 * Holds the placeholder row of a section with no groups and binds no data of its own.
 */
package com.project.huancaiapp.adapters.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyGroupItemHolder extends RecyclerView.ViewHolder {

    public EmptyGroupItemHolder(View itemView) {
        super(itemView);

    }

}

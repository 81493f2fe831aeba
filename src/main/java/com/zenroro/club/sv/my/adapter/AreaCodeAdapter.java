/*
 * Shows a list of area codes, each with a check icon; after a tap exactly one code is selected,
 * and the tapped code is reported to an optional listener. The list is held by reference, so
 * selection flags are written onto the caller's own objects.
 */
package com.zenroro.club.sv.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.base.ui.view.areacode.AreaCode;
import com.beltetix.hila.R;

import java.util.List;

public class AreaCodeAdapter extends RecyclerView.Adapter<AreaCodeAdapter.AreaCodeViewHolder> {

    private List<AreaCode> areaCodes;
    private AreaSelectListener listener;

    public AreaCodeAdapter(List<AreaCode> areaCodes, AreaSelectListener listener) {
        this.areaCodes = areaCodes;
        this.listener = listener;
    }

    @Override
    public AreaCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaCodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.area_default_code_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(AreaCodeViewHolder holder, int position) {
        AreaCode areaCode = areaCodes.get(position);
        holder.nameText.setText(areaCode.getName());
        holder.itemView.setTag(areaCode);

        // The icon is set in both branches so that a reused row never keeps the previous row's
        // state.
        if (areaCode.isSelected()) {
            holder.checkIcon.setBackgroundResource(R.drawable.icon_area_select);
        } else {
            holder.checkIcon.setBackgroundResource(R.drawable.icon_area_select_nor);
        }

        // Clears every flag, sets the tapped one and redraws all rows so the old check goes off;
        // the position comes from this bind and is refreshed whenever notifyDataSetChanged rebinds
        // the rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (AreaCode code : areaCodes) {
                    code.setSelected(false);
                }
                areaCodes.get(position).setSelected(true);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAreaSelected(areaCode);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return areaCodes.size();
    }


    class AreaCodeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView checkIcon;

        public AreaCodeViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.area_code_item_name);
            checkIcon = itemView.findViewById(R.id.item_choice_iv_check_status);
        }
    }


    /**
     * Called after the flags change, with the tapped code.
     */
    public interface AreaSelectListener {
        void onAreaSelected(AreaCode areaCode);
    }
}

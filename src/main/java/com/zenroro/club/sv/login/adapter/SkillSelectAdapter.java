/*
 * Shows skills as toggle chips. Their sids are kept as strings in selectedSkills, and a tap can
 * add one only while fewer than three are held. Each tap toggles the chip and redraws the whole
 * list. setSkills supplies the data and does not refresh; a null list yields no items.
 * useAltLayout picks between two item layouts.
 */
package com.zenroro.club.sv.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.bean.Skill;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class SkillSelectAdapter extends RecyclerView.Adapter<SkillSelectAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Ids are stored as String.valueOf(sid) so contains and remove match by String.equals. This
     * also lets them match ids passed in from an intent.
     */
    private List<String> selectedSkills = new ArrayList<>();
    private List<Skill> skills;
    private boolean useAltLayout;

    public SkillSelectAdapter(Context context, boolean useAltLayout) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.useAltLayout = useAltLayout;
    }

    /**
     * Returns the live list, so callers see later taps.
     */
    public List<String> getSelectedSkills() {
        return selectedSkills;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is logged and not rethrown.
        try {
            final Skill skill = skills.get(position);
            // The listener is set again on each bind so a recycled holder acts on the skill at its
            // current position.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedSkills.contains(String.valueOf(skill.getSid()))) {
                        // The String argument picks remove(Object), removing by value and not by
                        // index.
                        selectedSkills.remove(String.valueOf(skill.getSid()));
                    } else {
                        // 最多选择三个
                        if (selectedSkills.size() < 3) {
                            selectedSkills.add(String.valueOf(skill.getSid()));
                        } else {
                            UserViewUtils.showToastRes(R.string.choose_more_three);
                            return;
                        }
                    }
                    // Redraws all cells, since the chip styles depend on the shared selection
                    // list.
                    SkillSelectAdapter.this.notifyDataSetChanged();
                }
            });
            holder.textView.setText(skill.getName());
            if (selectedSkills.contains(String.valueOf(skill.getSid()))) {
                holder.textView.setBackgroundResource(R.drawable.shape_rect_corners_50_main_btn_color);
                holder.textView.setTextColor(context.getResources().getColor(R.color.main_btn_text_color));
            } else {
                holder.textView.setBackgroundResource(R.drawable.shape_rect_corners_50_transparent_stroke_1dp_dddddd);
                holder.textView.setTextColor(context.getResources().getColor(R.color.gray_99));
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (useAltLayout) {
            layout = R.layout.new_like_skill_item_layout2;
        } else {
            layout = R.layout.new_like_skill_item_layout;
        }
        View view = inflater.inflate(layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The holder's text view is set here, not in the ViewHolder constructor.
        holder.textView = view.findViewById(R.id.new_like_top_skill_item_text);
        return holder;
    }

    /**
     * Does not notify, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setSkills(List<Skill> skills) {
        this.skills = skills;
    }

    @Override
    public int getItemCount() {
        if (skills == null) {
            return 0;
        }
        return skills.size();
    }

    /**
     * Replaces the list reference without checking the cap. If more than three ids are passed in,
     * further adds are refused until deselection brings the count below three.
     */
    public void setSelectedSkills(List<String> selectedSkills) {
        this.selectedSkills = selectedSkills;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Binds SkillGirlBean items to item_attention rows: circular avatar, nickname, skill, age and a
 * check mark. It also builds a comma-joined string of the selected uids. Selection state lives on
 * each bean's isSelect flag, and this adapter only reads it.
 */
package com.zenroro.club.sv.login.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.SkillGirlResponse;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<SkillGirlResponse.SkillGirlBean, BaseViewHolder> {
    public AttentionAdapter(List<SkillGirlResponse.SkillGirlBean> data) {
        super(R.layout.item_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillGirlResponse.SkillGirlBean item) {
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.item_attention_iv_circular),item.getAppface());
        helper.setText(R.id.item_attention_tv_nickname,item.getNickname())
                .setText(R.id.item_attention_tv_features,item.getSkill())
                .setText(R.id.item_attention_tv_age,item.getAge()+"")
                .setBackgroundRes(R.id.item_attention_iv_status, item.isSelect()?R.drawable.shape_circle_check:R.drawable.shape_circle_uncheck)
                .setImageResource(R.id.item_attention_iv_status,item.isSelect()? R.drawable.dialog_signin_ok:0);
    }

    /**
     * Collects uids of beans whose isSelect is true, in list order, then joins them. For example,
     * uids 12 (selected), 30 (not) and 45 (selected) give "12,45". No selection gives "".
     */
    public String getSelectedUids(){
        List<SkillGirlResponse.SkillGirlBean> data = getData();
        List<String> lastsids=new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (SkillGirlResponse.SkillGirlBean bean:data) {
            if(bean.isSelect()){
                lastsids.add(bean.getUid()+"");
            }
        }
        for (int i = 0; i < lastsids.size(); i++) {
            if (i < lastsids.size() - 1) {
                sb.append(lastsids.get(i)).append(",");
            } else {
                sb.append(lastsids.get(i));
            }
        }
        return sb.toString();
    }
}

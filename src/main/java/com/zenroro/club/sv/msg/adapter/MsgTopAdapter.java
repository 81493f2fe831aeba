/*
 * Feeds MsgTopUser rows to three registered item providers, picking each row's provider by view
 * type. getViewType maps rows with a contact to 2 (FuncItemProvider), rows with no contact and an
 * empty uid to 1 (MatchItemProvider), and all others to 0 (UserItemProvider). These numbers match
 * the viewType each provider returns.
 */
package com.zenroro.club.sv.msg.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.zenroro.club.sv.bean.MsgTopUser;
import com.zenroro.club.sv.msg.adapter.provider.FuncItemProvider;
import com.zenroro.club.sv.msg.adapter.provider.MatchItemProvider;
import com.zenroro.club.sv.msg.adapter.provider.UserItemProvider;

public class MsgTopAdapter extends MultipleItemRvAdapter<MsgTopUser,BaseViewHolder> {

    private FuncItemProvider funcProvider;
    private MatchItemProvider matchProvider;

    @Override
    protected int getViewType(MsgTopUser msgTopUser) {
        if(msgTopUser.getContact()!=null){

            return 2;
        }else {
            // TextUtils.isEmpty treats a null uid and "" alike, so both route to the match row.
            if(TextUtils.isEmpty(msgTopUser.getUid())){
                return 1;
            }else {
                return 0;
            }
        }

    }

    @Override
    public void registerItemProvider() {
        funcProvider = new FuncItemProvider();
        mProviderDelegate.registerProvider(funcProvider);
        //关系
        UserItemProvider userProvider = new UserItemProvider();
        mProviderDelegate.registerProvider(userProvider);
        //匹配
        matchProvider = new MatchItemProvider();
        mProviderDelegate.registerProvider(matchProvider);
    }

    protected MsgTopAdapter() {
        super(null);
    }
}

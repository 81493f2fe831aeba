/*
 * Click handler attached to a rank row's avatar. It keeps that row's RankInfo and, on click,
 * passes the user's uid to the SDK game listener's onSelectSource.
 */
package com.mz.luckygame.view.rank.adapter;

import android.view.View;

import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.PlayInfo;
import com.mz.luckygame.model.RankInfo;

import game.core.GameDataProvider;
import game.core.GameSdk;

final class AvatarClickListener implements android.view.View.OnClickListener {
    final RankInfo info;

    AvatarClickListener(RankInfo info) {
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        GameDataProvider<PlayInfo<GameRoundInfo>> provider = GameSdk.getInstance().getGameListener();
        String uid = this.info.getUid();
        provider.onSelectSource(uid);
    }
}

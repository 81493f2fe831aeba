/*
 * Wraps one secret-friend record as a SECRETSPACEITEM row, which is the data SecretSpaceCardHolder
 * reads.
 */
package com.zenroro.club.sv.feed.card.model;

import com.zenroro.club.sv.bean.http.SecretFriendsRespone;

public class SecretSpaceItem extends CardItem<SecretFriendsRespone.SecretFriendBean>  {

    public SecretSpaceItem(SecretFriendsRespone.SecretFriendBean bean) {
        super(ItemType.SECRETSPACEITEM, bean);
    }
}

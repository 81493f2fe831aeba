// Stands in for the NetEase IM SDK: a user's profile.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getName();

    String getAvatar();
}

// Stands in for the NetEase IM SDK: per-message delivery switches; enablePersist and enableUnreadCount are honoured.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableSelfSync = true;
    public boolean enablePush = true;
    public boolean enablePersist = true;
    public boolean enableUnreadCount = true;
    public boolean enableRoute = true;
}

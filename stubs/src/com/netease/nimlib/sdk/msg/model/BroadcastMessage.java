// Stands in for the NetEase IM SDK: an all-users broadcast (none is produced in process).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class BroadcastMessage implements Serializable {
}

// Stands in for the NetEase IM SDK: a read receipt of a P2P session (none is produced in process).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageReceipt implements Serializable {
}

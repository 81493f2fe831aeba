// Stands in for the NetEase IM SDK: private-deployment server addresses (none are used in process).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class ServerAddresses implements Serializable {
}

// Stands in for the NetEase IM SDK: third-party push settings.
package com.netease.nimlib.sdk.mixpush;

import java.io.Serializable;

public class MixPushConfig implements Serializable {
    public String fcmCertificateName;
}

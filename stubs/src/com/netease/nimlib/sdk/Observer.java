// Stands in for the NetEase IM SDK: observer of one kind of SDK event.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}

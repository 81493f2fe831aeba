// Stands in for the NetEase IM SDK: pending result that can be abandoned.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocableFuture<T> {
    boolean abort();
}

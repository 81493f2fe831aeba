/*
 * Wraps response data with a status code, where only code 0 counts as success.
 */
package com.zenroro.club.sv.newhila.mvvm.base;

public final class Result<T> {

  private T data;
  private int code;

  public Result(int code, T data) {
    this.code = code;
    this.data = data;
  }

  public final T getData() {
    return data;
  }

  public final boolean isSuccess() {
    return code == 0;
  }
}

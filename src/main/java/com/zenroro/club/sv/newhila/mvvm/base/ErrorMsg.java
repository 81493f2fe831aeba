/*
 * Parcelable error holding a numeric code and a message, written to and rebuilt from a Parcel
 * through CREATOR. writeToParcel and the Parcel constructor must keep the same int-then-string
 * order.
 */
package com.zenroro.club.sv.newhila.mvvm.base;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ErrorMsg implements Parcelable {

  public static final Creator CREATOR = new Creator();
  private int code;
  private String message;

  public ErrorMsg() {
    // Mask 3 sets both bits, which gives code 0 and the fixed fallback text.
    this(0, null, 3, null);
  }

  public ErrorMsg(int code, String msg) {
    // A null msg throws here, so message is never null after this constructor.
    Intrinsics.checkNotNullParameter(msg, "msg");
    this.code = code;
    this.message = msg;
  }

  public static final class Creator implements Parcelable.Creator<ErrorMsg> {

    private Creator() {
    }

    @Override
    public ErrorMsg createFromParcel(Parcel parcel) {
      return new ErrorMsg(parcel);
    }

    @Override
    public ErrorMsg[] newArray(int size) {
      return new ErrorMsg[size];
    }
  }

  public ErrorMsg(Parcel parcel) {
    int readInt = parcel.readInt();
    String readString = parcel.readString();
    // A null string read from the parcel becomes empty text, which keeps message non-null.
    if (readString == null) {
      readString = "";
    }
    this.code = readInt;
    this.message = readString;
  }

  public final String getMessage() {
    return this.message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.code);
    parcel.writeString(this.message);
  }

  // Bits of mask select the default for code (1) and msg (2)
  public ErrorMsg(int code, String msg, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "网络不稳定~" : msg);
  }
}

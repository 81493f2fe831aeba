/*
 * AndroidViewModel base that keeps one MutableLiveData of ErrorMsg. Subclasses post failures to it
 * and screens observe it through getErrorLiveData.
 */
package com.zenroro.club.sv.newhila.mvvm.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewModel extends AndroidViewModel {

  private final MutableLiveData<ErrorMsg> errorLiveData;

  public BaseViewModel(Application application) {
    super(application);
    // Throws when application is null, reporting it under the name context.
    Intrinsics.checkNotNullParameter(application, "context");
    new MutableLiveData();
    new MutableLiveData();
    this.errorLiveData = new MutableLiveData<>();
  }

  public final MutableLiveData<ErrorMsg> getErrorLiveData() {
    return this.errorLiveData;
  }
}

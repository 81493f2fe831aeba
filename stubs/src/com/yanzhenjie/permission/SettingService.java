// Stands in for AndPermission (com.yanzhenjie.permission.SettingService): execute() opens this app's
// system settings page; cancel() gives up.
package com.yanzhenjie.permission;

public interface SettingService {
    void execute();

    void cancel();
}

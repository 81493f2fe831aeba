// Stands in for the NetEase IM SDK: entry point; services are in-process implementations, and what
// other accounts send comes from the stand-in server (impl.ServerPush).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.impl.ChatRoomServiceImpl;
import com.netease.nimlib.sdk.impl.ClientServices;
import com.netease.nimlib.sdk.impl.Core;
import com.netease.nimlib.sdk.impl.MsgServiceImpl;
import com.netease.nimlib.sdk.impl.ServerPush;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import stubs.link.ServerLink;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static NimStrings strings = new NimStrings();

    static {
        ChatRoomServiceImpl rooms = new ChatRoomServiceImpl();
        ClientServices client = new ClientServices(rooms);
        services.put(ChatRoomService.class, rooms);
        services.put(AuthService.class, client);
        services.put(MixPushService.class, client);
        MsgServiceImpl messages = new MsgServiceImpl();
        services.put(MsgService.class, messages);
        ServerLink.poll(new ServerPush(messages, rooms));
    }

    /** Services, and for the *Observer / *Observe interfaces a registrar of their observers. */
    public static synchronized <T> T getService(Class<T> type) {
        return type.cast(services.computeIfAbsent(type, NIMClient::observerRegistrar));
    }

    private static Object observerRegistrar(Class<?> type) {
        if (!type.getSimpleName().matches(".*Observer?")) {
            throw new IllegalArgumentException("no such service: " + type.getName());
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            Core.observe(type.getSimpleName() + "." + method.getName(), (Observer<?>) args[0], (Boolean) args[1]);
            return null;
        });
    }

    public static StatusCode getStatus() {
        return Core.status;
    }

    public static void updateStrings(NimStrings nimStrings) {
        // The strings are only kept here and nothing in this stub reads them, whereas the SDK uses
        // them for its status-bar notifications.
        strings = nimStrings;
    }
}

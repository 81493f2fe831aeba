package com.zenroro.club.sv.room;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A room-side interface (LiveRoomView, RoomObserver, ...) as the room passes it: records each call. */
public final class Calls {
    public final List<String> names = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();

    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : "room";
            synchronized (this) { names.add(m.getName()); args.add(a == null ? new Object[0] : a); }
            Class<?> r = m.getReturnType();
            if (r == String.class) return m.getName().equals("name") ? "room" : null; // RoomObserver's key
            if (r == int.class) return 0;
            return r == long.class ? (Object) 0L : r == boolean.class ? (Object) false : null;
        }));
    }

    /** Arguments of the first call of that name, or null. */
    public synchronized Object[] first(String name) {
        int i = names.indexOf(name);
        return i < 0 ? null : args.get(i);
    }
}

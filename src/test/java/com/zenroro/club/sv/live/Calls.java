package com.zenroro.club.sv.live;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

/** Test support: records the calls the room's views make on a room interface ("name[args]"). */
public final class Calls extends ArrayList<String> {

    /** A recorder of iface; int methods answer intAnswer, boolean ones false. */
    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> iface, int intAnswer) {
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "recorder";
            add(m.getName() + Arrays.toString(a == null ? new Object[0] : a));
            return m.getReturnType() == int.class ? intAnswer : m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }
}

/*
 * Resolves an interface to one cached implementation. A miss reads the BindService annotation,
 * creates the named class through its no-argument constructor, and caches the instance in a static
 * map keyed by the interface's class name.
 */
package com.zenroro.club.sv.gift.observer;

import java.util.HashMap;

public class ServiceClient {

    private static HashMap<String, Object> mServiceHashMap = new HashMap<>();

    public static <T> T getService(Class<T> service){
        String key = service.getName();
        Object cache = mServiceHashMap.get(key);
        if (cache != null){
            return (T) cache;
        }
        BindService bindService = service.getAnnotation(BindService.class);
        if (bindService != null){
            String implName = bindService.value();
            try {
                Class<?> serviceCls = Class.forName(implName);
                Object object = serviceCls.newInstance();
                mServiceHashMap.put(key, object);
                return (T) object;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Reached when the annotation is absent or when loading or creating the class fails. In
        // the second case the stack trace is printed first.
        throw new RuntimeException("未找到" + key + "的实现");
    }

}

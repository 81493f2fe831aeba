/*
 * Copies property values between two objects by reflection, matching fields by name. copyFields
 * gathers the fields of source and target across their class hierarchies. For each target field
 * that the source also has, it calls a source getter and passes a non-null result to a matching
 * target setter. Methods are collected from each class, its superclasses and their interfaces,
 * keyed by signature, and made accessible when the security manager permits. Reflection failures
 * are swallowed or printed, so a field that cannot be read or written is simply left as it was.
 */
package com.zenroro.club.sv.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ReflectPermission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BeanUtils {
    // Matches case-insensitively against "get" plus the field name, or exactly against the bare
    // field name, and the first match in array order wins. For field name, both getName and a
    // method called name qualify, but an "is" getter does not. Returns null when nothing matches.
    public static Method getGetter(Method[] methodArr, String fieldName) {
        for (int i = 0; i < methodArr.length; i++) {
            if (methodArr[i].getName().equalsIgnoreCase("get" + fieldName)) {
                return methodArr[i];
            }
            if (methodArr[i].getName().equals(fieldName)) {
                return methodArr[i];
            }
        }
        return null;
    }

    // Case-insensitive match on "set" plus the field name. Parameter types are not checked, so the
    // first method with that name in array order is returned, or null if there is none.
    public static Method getSetter(Method[] methodArr, String fieldName) {
        for (int i = 0; i < methodArr.length; i++) {
            if (methodArr[i].getName().equalsIgnoreCase("set" + fieldName)) {
                return methodArr[i];
            }
        }
        return null;
    }

    // Builds a key from the return type, '#', the method name, then ':' and comma-separated
    // parameter type names. For example, a no-arg getter gives java.lang.String#getName and a
    // setter gives void#setAge:int.
    private static String methodSignature(Method method) {
        StringBuilder sb = new StringBuilder();
        Class<?> returnType = method.getReturnType();
        if (returnType != null) {
            sb.append(returnType.getName());
            sb.append('#');
        }
        sb.append(method.getName());
        Class<?>[] parameters = method.getParameterTypes();
        for (int i = 0; i < parameters.length; ++i) {
            if (i == 0) {
                sb.append(':');
            } else {
                sb.append(',');
            }
            sb.append(parameters[i].getName());
        }
        return sb.toString();
    }

    // Bridge methods are skipped, and only the first method seen for a signature is kept. A
    // subclass declaration therefore shadows an identical one found later in a superclass or
    // interface.
    private static void addNonBridgeMethods(Map<String, Method> map, Method[] methods) {
        for (Method m : methods) {
            if (!m.isBridge()) {
                String signature = methodSignature(m);
                if (!map.containsKey(signature)) {
                    if (canSetAccessible()) {
                        try {
                            m.setAccessible(true);
                        } catch (Exception ex) {
                        }
                    }
                    map.put(signature, m);
                }
            }
        }
    }

    // Walks from cls up to, but not including, Object, adding each class's declared methods before
    // its interfaces' public methods. This subclass-first order decides which duplicate survives.
    // The returned array follows HashMap iteration order, not declaration order.
    private static Method[] getAllMethods(final Class<?> cls) {
        Map<String, Method> map = new HashMap<>();
        Class<?> cur = cls;
        while (cur != null && cur != Object.class) {
            Method[] methods = cur.getDeclaredMethods();
            addNonBridgeMethods(map, methods);
            Class<?>[] intFaces = cur.getInterfaces();
            for (Class<?> intFaceCls : intFaces) {
                Method[] intFaceMethods = intFaceCls.getMethods();
                addNonBridgeMethods(map, intFaceMethods);
            }
            cur = cur.getSuperclass();
        }
        return map.values().toArray(new Method[map.size()]);
    }

    // Compares by name only, so a superclass field counts as present when a field of the same name
    // is already listed, whatever its type.
    public static boolean containsField(ArrayList<Field> fieldList, Field field) {
        for (Field f : fieldList) {
            if (f.getName().equals(field.getName())) {
                return true;
            }
        }
        return false;
    }

    // Does nothing for a null value, a null method array or an empty collection, so an empty list
    // on the source never replaces the target's value. When no setter matches, the call returns
    // quietly.
    static void invokeSetter(Method[] methodArr, Object ret, String fieldName, Object t) {
        if (ret == null || methodArr == null) {
            return;
        }
        if (ret instanceof Collection && ((Collection) ret).size() <= 0) {
            return;
        }
        Method s = null;
        try {
            s = getSetter(methodArr, fieldName);
            s.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (s == null) {
            return;
        }
        try {
            s.invoke(t, new Object[]{ret});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Any failure, including finding no getter, yields null, and copyFields treats null as "skip
    // this field".
    private static Object invokeGetter(Method[] methodArr, String fieldName, Object obj) {
        Object ret = null;
        try {
            Method g = getGetter(methodArr, fieldName);
            g.setAccessible(true);
            ret = g.invoke(obj, new Object[0]);
        } catch (Exception e) {
        }
        return ret;
    }

    // Only fields present by name on both sides are considered, and null source values are never
    // copied, so the target keeps its existing value for those fields.
    public static void copyFields(Object s, Object t) {
        if(s == null || t == null){
            return;
        }

        Class sClazz = s.getClass();
        Class tClazz = t.getClass();

        Field[] sfields = getAllFields(sClazz);
        Field[] tfields = getAllFields(tClazz);
        Map<String, Field> sFieldsMap = new HashMap<String, Field>();
        for (Field sf : sfields) {
            sFieldsMap.put(sf.getName(), sf);
        }
        Method[] sgmethods = getAllMethods(sClazz);
        Method[] stmethods = getAllMethods(tClazz);
        for (Field tf : tfields) {
            String fieldName = tf.getName();
            if (sFieldsMap.containsKey(fieldName)) {
                //get
                Object ret = invokeGetter(sgmethods, fieldName, s);
                if(ret == null){
                    continue;
                }
                //set
                invokeSetter(stmethods, ret, fieldName, t);
            }
        }
    }


    // Returns false only when a security manager is installed and denies suppressAccessChecks.
    // With no security manager it returns true.
    public static boolean canSetAccessible() {
        try {
            SecurityManager securityManager = System.getSecurityManager();
            if (securityManager != null) {
                /*
                * 会抛异常
                * */
                securityManager.checkPermission(new ReflectPermission("suppressAccessChecks"));
            }
        } catch (SecurityException se) {
            return false;
        }
        return true;
    }



    // Recurses up the hierarchy, stopping before Object. A superclass field is added only when no
    // field of that name is already listed, so the subclass's field wins. Static fields are
    // included as well.
    public static Field[] getAllFields(Class<?> clazz) {
        ArrayList<Field> list = new ArrayList<Field>();
        Field[] arr = clazz.getDeclaredFields();
        if (arr != null && arr.length > 0) {
            list.addAll(Arrays.asList(arr));
        }
        Class<?> superClass =  clazz.getSuperclass();
        if(superClass != Object.class){
            Field[] superArr = getAllFields(superClass);
            if (superArr != null && superArr.length > 0) {
                for (Field f : superArr) {
                    if(!containsField(list, f)){
                        list.add(f);
                    }
                }
            }
        }
        Field[] fieldArray = new Field[list.size()];
        return list.toArray(fieldArray);
    }
}

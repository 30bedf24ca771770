package c.c.d.q.t.z0.p;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Realtime Database's class mapper: beans to maps by getters, and back by setters. */
public final class a_2 {
    /** Builds a bean of the given class from a stored map. */
    public static <T> T b(Object value, Class<T> type) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            Map<?, ?> map = (Map<?, ?>) value;
            for (Method setter : type.getMethods()) {
                if (setter.getName().startsWith("set") && setter.getParameterCount() == 1) {
                    Object field = map.get(property(setter.getName()));
                    if (field instanceof Number && setter.getParameterTypes()[0] == int.class) {
                        field = ((Number) field).intValue();
                    }
                    if (field != null) {
                        setter.invoke(bean, field);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't map to " + type.getName(), e);
        }
    }

    /** Turns a bean into a map of its getters' values. */
    public static Map<String, Object> convertToPlainJavaTypes(Object bean) {
        Map<String, Object> map = new HashMap<>();
        try {
            for (Method getter : bean.getClass().getMethods()) {
                if (getter.getName().startsWith("get") && getter.getParameterCount() == 0
                        && getter.getDeclaringClass() != Object.class) {
                    map.put(property(getter.getName()), getter.invoke(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't map " + bean, e);
        }
        return map;
    }

    private static String property(String method) {
        return Character.toLowerCase(method.charAt(3)) + method.substring(4);
    }
}

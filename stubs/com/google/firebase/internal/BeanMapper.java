// Part of the Firebase stand-ins (the real SDKs are not served by any registry here): converts between stored values
// (null, Boolean, Long, Double, String, Timestamp, HashMap<String,Object>, ArrayList<Object>) and the app's classes,
// the way the real SDKs' class mappers do: bean setters/getters and public fields, with the property name taken
// from @PropertyName (database or firestore) where present. Gson's @SerializedName is not consulted.
package com.google.firebase.internal;

import com.google.firebase.Timestamp;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BeanMapper {
    private BeanMapper() {}

    /** Stored form of an app value. Dates become Timestamps when {@code firestore}, else their epoch millis. */
    public static Object toStore(Object value, boolean firestore) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof com.google.firebase.firestore.FieldValue) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Characters become one-letter strings in this stub, while the Firebase mappers refuse
        // Character values and ask for Strings.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return firestore ? new Timestamp((Date) value) : (Object) ((Date) value).getTime();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported: " + e.getKey());
                }
                out.put((String) e.getKey(), toStore(e.getValue(), firestore));
            }
            return out;
        }
        if (value instanceof Collection) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(toStore(o, firestore));
            return out;
        }
        // This stub turns arrays into lists, while the Firebase mappers reject arrays and ask for
        // Lists instead.
        if (value.getClass().isArray()) {
            ArrayList<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) out.add(toStore(Array.get(value, i), firestore));
            return out;
        }
        return beanToMap(value, firestore);
    }

    private static HashMap<String, Object> beanToMap(Object bean, boolean firestore) {
        HashMap<String, Object> out = new HashMap<>();
        // @Exclude is not consulted in this stub, so excluded getters and public fields are still
        // written, while the Firebase mappers skip them.
        for (Method m : bean.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                    || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) continue;
            String bean_name = beanName(m.getName(), true);
            if (bean_name == null) continue;
            String name = propertyName(m.getAnnotations(), bean_name);
            try {
                out.put(name, toStore(m.invoke(bean), firestore));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not read property " + name + " of " + bean.getClass().getName(), e);
            }
        }
        for (Field f : bean.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            String name = propertyName(f.getAnnotations(), f.getName());
            if (out.containsKey(name)) continue;
            try {
                out.put(name, toStore(f.get(bean), firestore));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return out;
    }

    /** A deep copy of a stored value, so snapshots never share mutable maps or lists with the store. */
    public static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
            return out;
        }
        if (value instanceof List) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(copy(o));
            return out;
        }
        return value;
    }

    /** Converts a stored value to {@code type}, creating beans through their no-argument constructor. */
    @SuppressWarnings("unchecked")
    public static <T> T fromStore(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        Class<?> raw = rawClass(type);
        if (value == null) {
            if (raw.isPrimitive()) {
                if (raw == boolean.class) return false;
                if (raw == char.class) return '\0';
                return convertNumber(0L, raw);
            }
            return null;
        }
        if (raw == Object.class) {
            return copy(value);
        }
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw mismatch(value, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(value, raw);
        }
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) {
            if (value instanceof Number) return convertNumber((Number) value, raw);
            throw mismatch(value, raw);
        }
        if (raw == Timestamp.class) {
            if (value instanceof Timestamp) return value;
            if (value instanceof Date) return new Timestamp((Date) value);
            throw mismatch(value, raw);
        }
        if (raw == Date.class) {
            if (value instanceof Timestamp) return ((Timestamp) value).toDate();
            if (value instanceof Date) return value;
            if (value instanceof Long) return new Date((Long) value);
            throw mismatch(value, raw);
        }
        if (raw.isEnum()) {
            if (value instanceof String) {
                for (Object c : raw.getEnumConstants()) {
                    if (((Enum<?>) c).name().equals(value)) return c;
                }
            }
            throw mismatch(value, raw);
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (!(value instanceof List)) throw mismatch(value, raw);
            Type item = typeArgument(type, 0);
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(convert(o, item));
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw mismatch(value, raw);
            Type item = typeArgument(type, 1);
            Map<String, Object> out = raw.isAssignableFrom(HashMap.class) ? new HashMap<>() : new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), convert(e.getValue(), item));
            return out;
        }
        if (!(value instanceof Map)) throw mismatch(value, raw);
        return mapToBean((Map<?, ?>) value, raw);
    }

    private static Object mapToBean(Map<?, ?> map, Class<?> raw) {
        Object bean;
        try {
            Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Class " + raw.getName() + " does not define a no-argument constructor.", e);
        }
        HashMap<String, Boolean> done = new HashMap<>();
        for (Method m : raw.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 1) continue;
            String bean_name = beanName(m.getName(), false);
            if (bean_name == null) continue;
            String name = propertyName(m.getAnnotations(), bean_name);
            // In this stub, map keys with no matching setter or public field are dropped silently,
            // while the Firebase mappers log a warning for each one, or throw under
            // @ThrowOnExtraProperties.
            if (!map.containsKey(name) || done.containsKey(name)) continue;
            try {
                m.invoke(bean, convert(map.get(name), m.getGenericParameterTypes()[0]));
                done.put(name, true);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set property " + name + " of " + raw.getName(), e);
            }
        }
        for (Field f : raw.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
            String name = propertyName(f.getAnnotations(), f.getName());
            if (!map.containsKey(name) || done.containsKey(name)) continue;
            try {
                f.set(bean, convert(map.get(name), f.getGenericType()));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return bean;
    }

    private static Object convertNumber(Number n, Class<?> raw) {
        if (raw == Long.class || raw == long.class) {
            if (n instanceof Double && (n.doubleValue() > Long.MAX_VALUE || n.doubleValue() < Long.MIN_VALUE)) throw mismatch(n, raw);
            return n.longValue();
        }
        if (raw == Integer.class || raw == int.class) {
            if (n.doubleValue() > Integer.MAX_VALUE || n.doubleValue() < Integer.MIN_VALUE) throw mismatch(n, raw);
            return n.intValue();
        }
        if (raw == Double.class || raw == double.class) return n.doubleValue();
        if (raw == Float.class || raw == float.class) return n.floatValue();
        // This stub fills short and byte targets by narrowing, so 70000 read as a short wraps
        // around, while the Firebase mappers refuse to deserialize to short or byte at all.
        if (raw == Short.class || raw == short.class) return n.shortValue();
        if (raw == Byte.class || raw == byte.class) return n.byteValue();
        if (raw == Number.class) return n;
        throw mismatch(n, raw);
    }

    private static RuntimeException mismatch(Object value, Class<?> raw) {
        return new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + raw.getName());
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > index) return args[index];
        }
        return Object.class;
    }

    /** Bean property name of a getter (get/is) or setter (set) method name, or null for other methods. */
    private static String beanName(String method, boolean getter) {
        String rest;
        if (getter && method.startsWith("get") && method.length() > 3) rest = method.substring(3);
        else if (getter && method.startsWith("is") && method.length() > 2) rest = method.substring(2);
        else if (!getter && method.startsWith("set") && method.length() > 3) rest = method.substring(3);
        else return null;
        if (!Character.isUpperCase(rest.charAt(0)) && rest.charAt(0) != '_') return null;
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static String propertyName(Annotation[] annotations, String fallback) {
        for (Annotation a : annotations) {
            if (a instanceof com.google.firebase.database.PropertyName) {
                return ((com.google.firebase.database.PropertyName) a).value();
            }
            if (a instanceof com.google.firebase.firestore.PropertyName) {
                return ((com.google.firebase.firestore.PropertyName) a).value();
            }
        }
        return fallback;
    }
}

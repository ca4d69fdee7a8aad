// Part of the in-memory replacement for Cloud Firestore: turns the app's objects into the plain
// values the store keeps (maps, lists, Long, Double, Boolean, String, Date, null) and back again,
// and orders and compares stored values for queries. Written for this app's models (Kotlin data
// classes with default values, nested lists of objects, nullable boxed numbers).
package com.google.firebase.firestore;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Converts app objects to stored plain values and back, recursing to a depth of 500. Beans are
 * handled through the getters, setters and public fields that properties() finds once per class
 * and caches. decodeValue follows the target's generic type to rebuild lists, maps, enums and
 * objects. compare and compareStrings give the order that queries use.
 */
final class ValueCodec {
    private static final String TAG = "FirestoreStandIn";
    private static final int MAX_DEPTH = 500;
    private static final Map<Class<?>, Properties> PROPERTIES = new ConcurrentHashMap<>();

    private ValueCodec() {}

    // ---------------------------------------------------------------- encoding

    /** Encodes document data: a Map with String keys or an object with properties. */
    static Map<String, Object> encodeDocument(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Document data must not be null");
        }
        Object encoded = encode(data, 0);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or an object with properties, got "
                    + data.getClass().getName());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) encoded;
        return map;
    }

    /** Encodes one value. FieldValue sentinels are kept as they are; the store resolves them. */
    static Object encode(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates a self-referencing object");
        }
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof FieldValue) {
            return value;
        }
        // Short and Byte are accepted here and stored as Long, while Firestore's mapper rejects
        // them and accepts only Integer, Long, Float and Double among numbers.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            throw new IllegalArgumentException("Numbers of type " + value.getClass().getName() + " are not supported");
        }
        if (value instanceof Character) {
            return value.toString();
        }
        // A Date is kept and read back as a Date here, whereas Firestore stores it as a Timestamp,
        // so reading such a field as an Object gives a Timestamp there.
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), encode(e.getValue(), depth + 1));
            }
            return out;
        }
        // Any Collection, a Set for instance, is encoded as a list here, while Firestore's mapper
        // accepts only Lists and throws for other collections.
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                out.add(encode(o, depth + 1));
            }
            return out;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing arrays is not supported, please use lists instead");
        }
        return encodeObject(value, depth);
    }

    private static Map<String, Object> encodeObject(Object bean, int depth) {
        Properties props = properties(bean.getClass());
        if (props.readable.isEmpty()) {
            throw new IllegalArgumentException("No properties to serialize found on class " + bean.getClass().getName());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : props.readable.entrySet()) {
            Object raw;
            try {
                Object accessor = e.getValue();
                raw = accessor instanceof Method ? ((Method) accessor).invoke(bean) : ((Field) accessor).get(bean);
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            } catch (InvocationTargetException ex) {
                throw new RuntimeException(ex.getCause());
            }
            out.put(e.getKey(), encode(raw, depth + 1));
        }
        return out;
    }

    // ---------------------------------------------------------------- decoding

    static <T> T decode(Map<String, Object> data, Class<T> type) {
        @SuppressWarnings("unchecked")
        T result = (T) decodeValue(data, type, 0);
        return result;
    }

    private static Object decodeValue(Object value, Type type, int depth) {
        if (depth > MAX_DEPTH) {
            throw new RuntimeException("Exceeded maximum depth of " + MAX_DEPTH);
        }
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return decodeValue(value, upper.length > 0 ? upper[0] : Object.class, depth);
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return decodeValue(value, bounds.length > 0 ? bounds[0] : Object.class, depth);
        }
        if (type instanceof GenericArrayType) {
            throw new RuntimeException("Converting to arrays is not supported, please use lists instead");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            Type[] args = pt.getActualTypeArguments();
            if (value == null) {
                return null;
            }
            if (raw.isAssignableFrom(ArrayList.class)) {
                return decodeList(value, args[0], depth);
            }
            if (raw.isAssignableFrom(HashMap.class)) {
                return decodeMap(value, args[1], depth);
            }
            return decodeValue(value, raw, depth);
        }
        Class<?> cls = (Class<?>) type;
        if (value == null) {
            return null;
        }
        if (cls == Object.class) {
            return copy(value);
        }
        if (cls == String.class) {
            if (value instanceof String) return value;
            throw mismatch(value, cls);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(value, cls);
        }
        // These narrow with intValue and the like, so a stored value outside the target's range
        // wraps silently; Firestore instead throws for a number outside the 32-bit range and does
        // not decode into short or byte at all.
        if (cls == Integer.class || cls == int.class) return number(value, cls).intValue();
        if (cls == Long.class || cls == long.class) return number(value, cls).longValue();
        if (cls == Double.class || cls == double.class) return number(value, cls).doubleValue();
        if (cls == Float.class || cls == float.class) return number(value, cls).floatValue();
        if (cls == Short.class || cls == short.class) return number(value, cls).shortValue();
        if (cls == Byte.class || cls == byte.class) return number(value, cls).byteValue();
        if (cls == Number.class) return number(value, cls);
        if (cls == Date.class) {
            if (value instanceof Date) return new Date(((Date) value).getTime());
            throw mismatch(value, cls);
        }
        if (cls.isEnum()) {
            if (value instanceof String) {
                for (Object constant : cls.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(value)) return constant;
                }
            }
            throw mismatch(value, cls);
        }
        if (cls.isArray()) {
            throw new RuntimeException("Converting to arrays is not supported, please use lists instead");
        }
        if (cls.isAssignableFrom(ArrayList.class)) {
            return decodeList(value, Object.class, depth);
        }
        if (cls.isAssignableFrom(HashMap.class)) {
            return decodeMap(value, Object.class, depth);
        }
        if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            return decodeObject(map, cls, depth);
        }
        throw mismatch(value, cls);
    }

    private static List<Object> decodeList(Object value, Type elementType, int depth) {
        if (!(value instanceof List)) {
            throw mismatch(value, List.class);
        }
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) value) {
            out.add(decodeValue(o, elementType, depth + 1));
        }
        return out;
    }

    private static Map<String, Object> decodeMap(Object value, Type valueType, int depth) {
        if (!(value instanceof Map)) {
            throw mismatch(value, Map.class);
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            out.put((String) e.getKey(), decodeValue(e.getValue(), valueType, depth + 1));
        }
        return out;
    }

    private static Object decodeObject(Map<String, Object> map, Class<?> cls, int depth) {
        if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
            throw new RuntimeException("Cannot create an instance of " + cls.getName() + ": it is abstract or an interface");
        }
        Object instance;
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            instance = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + cls.getName() + " does not define a no-argument constructor. "
                    + "For a Kotlin class give every constructor parameter a default value.");
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Properties props = properties(cls);
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object target = props.writable.get(e.getKey());
            if (target == null) {
                Log.w(TAG, "No setter/field for " + e.getKey() + " found on class " + cls.getName());
                continue;
            }
            try {
                if (target instanceof Method) {
                    Method setter = (Method) target;
                    Type paramType = setter.getGenericParameterTypes()[0];
                    Object converted = decodeValue(e.getValue(), paramType, depth + 1);
                    if (converted == null && setter.getParameterTypes()[0].isPrimitive()) continue;
                    setter.invoke(instance, converted);
                } else {
                    Field field = (Field) target;
                    Object converted = decodeValue(e.getValue(), field.getGenericType(), depth + 1);
                    if (converted == null && field.getType().isPrimitive()) continue;
                    field.set(instance, converted);
                }
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            } catch (InvocationTargetException ex) {
                Throwable cause = ex.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
        }
        return instance;
    }

    private static Number number(Object value, Class<?> target) {
        if (value instanceof Number) return (Number) value;
        throw mismatch(value, target);
    }

    private static RuntimeException mismatch(Object value, Class<?> target) {
        return new RuntimeException("Could not deserialize object. Failed to convert a value of type "
                + value.getClass().getName() + " to " + target.getName());
    }

    // ---------------------------------------------------------------- properties of a class

    /** What can be read from and written to instances of one class, keyed by stored field name. */
    private static final class Properties {
        final Map<String, Object> readable = new TreeMap<>();  // Method (getter) or Field
        final Map<String, Object> writable = new HashMap<>();  // Method (setter) or Field
    }

    private static Properties properties(Class<?> cls) {
        Properties cached = PROPERTIES.get(cls);
        if (cached != null) return cached;
        Properties props = new Properties();
        Map<String, Method> getters = new HashMap<>();
        Map<String, String> getterBaseNames = new HashMap<>();
        for (Method m : cls.getMethods()) {
            if (!isInstanceMember(m.getModifiers()) || m.isBridge() || m.isSynthetic()
                    || isPlatformType(m.getDeclaringClass()) || m.getParameterTypes().length != 0
                    || m.getReturnType() == void.class) {
                continue;
            }
            String name = m.getName();
            String base = null;
            if (name.startsWith("get") && name.length() > 3) {
                base = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                base = name.substring(2);
            }
            if (base == null) continue;
            String key = propertyName(base);
            if (!getters.containsKey(key)) {
                getters.put(key, m);
                getterBaseNames.put(key, base);
            }
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method m : cls.getMethods()) {
            if (!isInstanceMember(m.getModifiers()) || m.isBridge() || m.isSynthetic()
                    || isPlatformType(m.getDeclaringClass()) || m.getParameterTypes().length != 1) {
                continue;
            }
            String name = m.getName();
            if (!name.startsWith("set") || name.length() <= 3) continue;
            String key = propertyName(name.substring(3));
            Method existing = setters.get(key);
            Method getter = getters.get(key);
            if (existing == null || (getter != null && m.getParameterTypes()[0] == getter.getReturnType())) {
                setters.put(key, m);
            }
        }
        for (Map.Entry<String, Method> e : getters.entrySet()) {
            e.getValue().setAccessible(true);
            props.readable.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, Method> e : setters.entrySet()) {
            e.getValue().setAccessible(true);
            props.writable.put(e.getKey(), e.getValue());
        }
        for (Field f : cls.getFields()) {
            if (!isInstanceMember(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) {
                continue;
            }
            String key = f.getName();
            if (!props.readable.containsKey(key)) props.readable.put(key, f);
            if (!props.writable.containsKey(key) && !Modifier.isFinal(f.getModifiers())) props.writable.put(key, f);
        }
        // A read-only Kotlin property (val) has a getter but no setter: write its backing field.
        for (Map.Entry<String, Method> e : getters.entrySet()) {
            String key = e.getKey();
            if (props.writable.containsKey(key)) continue;
            Field backing = backingField(cls, getterBaseNames.get(key), e.getValue());
            if (backing != null) {
                backing.setAccessible(true);
                props.writable.put(key, backing);
            }
        }
        PROPERTIES.put(cls, props);
        return props;
    }

    private static Field backingField(Class<?> cls, String baseName, Method getter) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                String n = f.getName();
                if ((n.equalsIgnoreCase(baseName) || n.equals(getter.getName()))
                        && wrap(f.getType()).isAssignableFrom(wrap(getter.getReturnType()))) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return c;
    }

    /**
     * Members declared by the platform are not properties of the app's classes: Object.getClass(),
     * or the default Parcelable.getStability() that every Parcelable model would otherwise store.
     */
    private static boolean isPlatformType(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.") || n.startsWith("kotlin.");
    }

    private static boolean isInstanceMember(int modifiers) {
        return Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers);
    }

    /** The stored name of an accessor's property: its leading capitals lowered (GToken -> gtoken, UserID -> userID). */
    static String propertyName(String accessorSuffix) {
        int i = 0;
        while (i < accessorSuffix.length() && Character.isUpperCase(accessorSuffix.charAt(i))) {
            i++;
        }
        return accessorSuffix.substring(0, i).toLowerCase(Locale.ROOT) + accessorSuffix.substring(i);
    }

    // ---------------------------------------------------------------- copies and ordering

    /** A deep copy of a stored value, so that readers never share state with the store. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(copy(o));
            return out;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        if (v instanceof Map) return 6;
        return 7;
    }

    /** Orders values the way the server does: by type first, then by value. */
    static int compare(Object a, Object b) {
        int ta = typeOrder(a);
        int tb = typeOrder(b);
        if (ta != tb) return Integer.compare(ta, tb);
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if ((a instanceof Long) && (b instanceof Long)) return Long.compare((Long) a, (Long) b);
                // Double.compare places NaN above every other number, while Firestore orders NaN
                // before all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Date) a).compareTo((Date) b);
            case 4:
                return compareStrings((String) a, (String) b);
            case 5: {
                List<?> la = (List<?>) a;
                List<?> lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 6: {
                Iterator<? extends Map.Entry<?, ?>> ia = new TreeMap<>((Map<?, ?>) a).entrySet().iterator();
                Iterator<? extends Map.Entry<?, ?>> ib = new TreeMap<>((Map<?, ?>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<?, ?> ea = ia.next();
                    Map.Entry<?, ?> eb = ib.next();
                    int c = compareStrings((String) ea.getKey(), (String) eb.getKey());
                    if (c != 0) return c;
                    c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
            default:
                return 0;
        }
    }

    /** Compares by Unicode code point, which is the order of the strings' UTF-8 bytes. */
    static int compareStrings(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            int ca = a.codePointAt(i);
            int cb = b.codePointAt(j);
            if (ca != cb) return Integer.compare(ca, cb);
            i += Character.charCount(ca);
            j += Character.charCount(cb);
        }
        return Integer.compare(a.length() - i, b.length() - j);
    }
}

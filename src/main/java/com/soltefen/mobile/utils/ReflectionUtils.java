/*
 * Reflection helpers for reaching Android framework and app internals by class, field and method
 * name. A static initializer picks internal class and field names for the running API level and
 * records whether two optional classes can be loaded. Instance methods look up members by name,
 * type, index or argument count, make them accessible, and cache them in shared static maps keyed
 * by class and member. Lookups swallow failures and return null or false, so callers must check
 * results; clearCaches empties all three maps.
 */
package com.soltefen.mobile.utils;

import android.os.Build;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ReflectionUtils {
    public static final String RESOURCES_CLASS = "com.soltefen.mobile.R";
    public static final String WINDOW_MANAGER_GLOBAL_CLASS = "android.view.WindowManagerGlobal";
    public static final String WINDOW_MANAGER_IMPL_CLASS = "android.view.WindowManagerImpl";
    public static final String GET_INSTANCE_METHOD = "getInstance";
    public static final String GET_DEFAULT_METHOD = "getDefault";
    public static final String PHONE_WINDOW_IMPL_CLASS = "com.android.internal.policy.impl.PhoneWindow";
    public static final String PHONE_WINDOW_CLASS = "com.android.internal.policy.PhoneWindow";
    public static final String PHONE_WINDOW_IMPL_DECOR_VIEW_CLASS = "com.android.internal.policy.impl.PhoneWindow$DecorView";
    public static final String PHONE_WINDOW_DECOR_VIEW_CLASS = "com.android.internal.policy.PhoneWindow$DecorView";
    public static final String DECOR_VIEW_CLASS = "com.android.internal.policy.DecorView";
    public static final String OUTER_THIS_FIELD = "this$0";
    public static final String WINDOW_FIELD = "mWindow";
    public static final String STREAM_HANDLERS_FIELD = "streamHandlers";
    public static final String HANDLERS_FIELD = "handlers";
    public static final String FIREBASE_PERFORMANCE_CLASS = "com.google.firebase.perf.FirebasePerformance";
    public static final Logger LOGGER = LogFactory.getLogger(ReflectionUtils.class);
    /**
     * These mutable names start with the older defaults; the static block below rewrites them by
     * API level before any caller can read them.
     */
    public static String windowManagerGlobalClassName = WINDOW_MANAGER_GLOBAL_CLASS;
    public static String getInstanceMethodName = GET_INSTANCE_METHOD;
    public static String phoneWindowClassName = PHONE_WINDOW_IMPL_CLASS;
    public static String decorViewClassName = PHONE_WINDOW_IMPL_DECOR_VIEW_CLASS;
    public static String outerThisFieldName = OUTER_THIS_FIELD;
    public static String popupDecorViewClassName = "android.widget.PopupWindow$PopupDecorView";
    public static String streamHandlersFieldName = STREAM_HANDLERS_FIELD;
    /**
     * The caches are static, so this shared instance and any separately built instances all use
     * the same entries.
     */
    public static ReflectionUtils instance = new ReflectionUtils();

    public static final boolean resourcesAvailable;
    public static final boolean firebasePerformanceAvailable;

    static {
        // API levels below 23 (M) use the older popup container class name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            popupDecorViewClassName = "android.widget.PopupWindow$PopupViewContainer";
        }
        // From M on, the phone window classes sit outside the impl package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneWindowClassName = PHONE_WINDOW_CLASS;
            decorViewClassName = PHONE_WINDOW_DECOR_VIEW_CLASS;
        }
        // The checks run in order, so API 23 takes only the middle block, while 24 and later take
        // both, and this block's decor view name overrides the earlier one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            decorViewClassName = DECOR_VIEW_CLASS;
            outerThisFieldName = WINDOW_FIELD;
            streamHandlersFieldName = HANDLERS_FIELD;
        }
        // check if resource exists
        resourcesAvailable = getClassByName(RESOURCES_CLASS) != null;
        // check if FirebasePerformance exists
        firebasePerformanceAvailable = getClassByName(FIREBASE_PERFORMANCE_CLASS) != null;

    }

    /**
     * These maps are initialized after the static block in textual order, so the block must not
     * use them (getClassByName does not). Example keys are "a.B_mWindow" for a field by name and
     * "a.B_2" for a field by index.
     */
    public static Map<String, Field> fieldCache = new HashMap<>();
    public static Map<String, Method> methodCache = new HashMap<>();
    public static Map<String, Class> classCache = new HashMap<>();

    /**
     * Empties all three caches; later lookups rebuild their entries through reflection.
     */
    @Keep
    public static void clearCaches() {
        fieldCache.clear();
        methodCache.clear();
        classCache.clear();
    }

    /**
     * Returns null instead of throwing when the class is absent; it bypasses classCache, and
     * Class.forName also initializes the class.
     */
    public static Class<?> getClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            return null;
        }
    }

    public static ReflectionUtils getInstance() {
        return instance;
    }

    /**
     * Invokes a method using reflection by its number of parameters.
     * If the Method was called successfully will return an object containing the return value of
     * the method.
     *
     * @param clazz the type of class that contains the method that needs to be invoked
     * @param value the actual values given to the the method that is going to be invoked
     * @return the return value given by {@link Method#invoke(Object, Object...)}
     */

    public static Object invokeStaticMethodFromDeclaredClassByNumberOfParams(final Class clazz,
                                                                             final Object...
                                                                                         value) {
        // A null array returns null at once; a call with no arguments passes an empty array
        // instead, which matches zero-parameter methods.
        if (value == null) {
            return null;
        }
        try {
            Method[] methods = clazz.getDeclaredMethods();
            Method validMethod = null;
            // There is no break, so when several methods share the count, the last one returned by
            // getDeclaredMethods is used.
            for (Method method : methods) {
                if (value.length == method.getParameterTypes().length) {
                    validMethod = method;
                }

            }
            if (null == validMethod) {
                throw new NoSuchMethodException("method from class : " + clazz.getName() + " - Not " +
                        "Found!");
            }

            validMethod.setAccessible(true);
            // The method is invoked with a null receiver, so a non-static match throws; the catch
            // turns that, and the NoSuchMethodException above, into null.
            return validMethod.invoke(null, value);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isResourceAvailable() {
        return resourcesAvailable;
    }

    /**
     * Returns the value of the first field declared directly on className, not on its
     * superclasses, whose type name equals typeName; for example, "android.view.Window" matches a
     * field declared as Window.
     */
    public Object findFirstFieldFromObjectByType(Object caller, String className, String typeName) {
        if (caller == null || className == null || typeName == null) {
            return null;
        }

        String key = className + "_" + typeName;
        // A cached Field skips the scan, but a miss is never cached, so an absent field is
        // rescanned on every call.
        Field field = fieldCache.get(key);
        try {
            // If the field has not been requested yet, extract it using reflection.
            if (field == null) {
                Class<?> ownerClass = Class.forName(className);
                Field[] fields = ownerClass.getDeclaredFields();

                for (Field declaredField : fields) {
                    String declaredFieldTypeName = declaredField.getType().getName();
                    if (declaredFieldTypeName.equals(typeName)) {
                        // Make it accessible, otherwise we cant get the val.
                        declaredField.setAccessible(true);
                        field = declaredField;
                        fieldCache.put(key, declaredField);
                        break;
                    }
                }
            }
            if (field != null) {
                // Reading from an object of another class throws; the error is logged and null is
                // returned.
                return field.get(caller);
            }
        } catch (Throwable exception) {
            LOGGER.log('e', "failed to find " + typeName + " in " + className, exception);
        }
        return null;
    }

    /**
     * Returns the accessible Field itself, not its value. caller is only null-checked, and a null
     * or unknown className fails in Class.forName and yields null.
     */
    public Field getFieldFromObject(Object caller, String className, String fieldName) {
        if (caller == null || fieldName == null) {
            return null;
        }
        String key = className + "_" + fieldName;
        Field field = fieldCache.get(key);
        if (field == null) {
            try {
                Class<?> ownerClass = Class.forName(className);
                field = ownerClass.getDeclaredField(fieldName);
                field.setAccessible(true);
                fieldCache.put(key, field);
            } catch (Exception exception) {
                return null;
            }
        }
        return field;
    }


    /**
     * The index counts positions in getDeclaredFields; an index past the end throws and returns
     * null.
     */
    public Object getFieldFromObjectByIndex(Object caller, String className, int fieldIndex) {
        if (caller == null) {
            return null;
        }
        String key = className + "_" + fieldIndex;
        Field field = fieldCache.get(key);
        try {
            if (field == null) {
                Class<?> ownerClass = Class.forName(className);
                Field[] declaredFields = ownerClass.getDeclaredFields();
                field = declaredFields[fieldIndex];
                field.setAccessible(true);
                fieldCache.put(key, field);
            }
            return field.get(caller);
        } catch (Throwable exception) {
            return null;
        }
    }

    /**
     * Builds on getFieldFromObject, so it shares the same cache entry and returns null on any
     * lookup or access failure.
     */
    public Object getFieldValueFromObject(Object caller, String className, String fieldName) {
        Field field = getFieldFromObject(caller, className, fieldName);
        if (field == null) {
            return null;
        }
        try {
            return field.get(caller);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the declared methods whose parameter types equal, in order, the given elements
     * compared with equals. The elements must therefore be Class objects, such as String.class and
     * int.class. Results are not cached.
     */
    public Collection<Object> getMethodsByParamsFromObject(Class<?> ownerClass,
                                                           Object... fieldVal) {
        if (ownerClass == null) {
            return null;
        }
        List<Object> methodList = new ArrayList<>();
        try {
            Method[] methods = ownerClass.getDeclaredMethods();
            // Extract all methods that matches the number of args.
            for (Method method : methods) {

                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == fieldVal.length) {
                    int i = 0;
                    for (; i < parameterTypes.length; i++) {

                        // Breaks if there is a mismatch on any of the fields
                        if (!parameterTypes[i].equals(fieldVal[i])) {
                            break;
                        }
                    }
                    // Adds the method if the entire loop was successful without
                    // break.
                    if (i >= parameterTypes.length) {
                        // Reaching here means i passed every parameter without a mismatch; a
                        // zero-parameter method matches an empty fieldVal at once.
                        methodList.add(method);
                    }
                }
            }
        } catch (Throwable exception) {
            return null;
        }
        return methodList;
    }

    /**
     * Caches the resolved Class, then tests with isInstance, so subclasses and implementers also
     * give true; an unknown class name gives false and is not cached.
     */
    public boolean instanceOf(String className, Object object) {
        if (TextUtils.isEmpty(className) || object == null) {
            return false;
        }
        try {
            Class clazz = classCache.get(className);
            if (clazz == null) {
                clazz = Class.forName(className);
                classCache.put(className, clazz);
            }
            return clazz.isInstance(object);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Failures are caught and returned as null, including the NoSuchMethodException thrown inside,
     * despite the throws clause.
     */
    public Object invokeMethodFromObject(Object caller, String className, String methodName, Object... methodVal) throws
            NoSuchMethodException {
        if (caller == null || methodName == null) {
            return null;
        }
        // The key includes the argument runtime class names: ("x", 5) for method show on a.B gives
        // "a.B_show-java.lang.String_java.lang.Integer".
        String key = className + "_" + methodName + "-" + TextUtils.join("_", toClassNames(methodVal));
        Method method = methodCache.get(key);
        try {
            if (method == null) {
                Class<?> ownerClass = Class.forName(className);

                Method[] methods = ownerClass.getDeclaredMethods();
                for (Method declaredMethod : methods) {
                    String declaredMethodName = declaredMethod.getName();
                    // Names match by substring, so "show" also matches "showAt"; among matches
                    // with the right argument count, the last one found wins.
                    if (!declaredMethodName.contains(methodName)) {
                        continue;
                    }
                    // methodVal is null only when a caller passes an explicit null array; any
                    // method whose name matches then qualifies.
                    if (methodVal == null || methodVal.length == declaredMethod.getParameterTypes().length) {
                        method = declaredMethod;
                    }
                }
                if (null == method) {
                    throw new NoSuchMethodException("method : " + methodName + " from class : " + className + " - Not Found!");
                }
                method.setAccessible(true);
                methodCache.put(key, method);
            }
            // Invoke throws if the arguments do not fit the chosen method's parameters, and null
            // is returned.
            return method.invoke(caller, methodVal);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Same lookup and caching as invokeMethodFromObject, but invoked with a null receiver, so only
     * static methods succeed.
     */
    public Object invokeStaticMethodFromClass(String className, String methodName, Object... methodVal) {
        if (methodName == null) {
            return null;
        }
        String key = className + "_" + methodName + "-" + TextUtils.join("_", toClassNames(methodVal));
        Method method = methodCache.get(key);
        try {
            if (method == null) {
                Class<?> ownerClass = Class.forName(className);

                Method[] methods = ownerClass.getDeclaredMethods();
                for (Method declaredMethod : methods) {
                    String declaredMethodName = declaredMethod.getName();
                    if (!declaredMethodName.contains(methodName)) {
                        continue;
                    }
                    if (methodVal == null || methodVal.length == declaredMethod.getParameterTypes().length) {
                        method = declaredMethod;
                    }
                }
                if (null == method) {
                    throw new NoSuchMethodException("method : " + methodName + " from class : " + className + " - Not Found!");
                }
                method.setAccessible(true);
                methodCache.put(key, method);
            }
            return method.invoke(null, methodVal);
        } catch (Exception exception) {
            return null;
        }
    }

    public boolean isFirebasePerformanceExist() {
        return firebasePerformanceAvailable;
    }


    /**
     * Caches the resolved class, then tries each public constructor with the same argument count
     * until one accepts the arguments.
     */
    public Object newInstance(String className, Object... args) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            Class clazz = classCache.get(className);
            if (clazz == null) {
                clazz = Class.forName(className);
                classCache.put(className, clazz);
            }
            int argCount = args == null ? 0 : args.length;
            for (Constructor constructor : clazz.getConstructors()) {
                if (constructor.getParameterTypes().length != argCount) {
                    continue;
                }
                try {
                    constructor.setAccessible(true);
                    // A type mismatch throws IllegalArgumentException and moves on to the next
                    // candidate. Any other failure leaves through the outer catch and returns
                    // null.
                    return constructor.newInstance(args);
                } catch (IllegalArgumentException mismatch) {
                    // argument types do not match this constructor, try the next one
                }
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Maps each argument to its runtime class name, leaving null entries for null arguments; a
     * null array gives an empty array. The method cache keys above are built from it.
     */
    public final String[] toClassNames(Object[] args) {
        String[] classNames = new String[0];
        if (null != args) {
            classNames = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg != null) {
                    classNames[i] = args[i].getClass().getName();
                }
            }
        }
        return classNames;
    }
}

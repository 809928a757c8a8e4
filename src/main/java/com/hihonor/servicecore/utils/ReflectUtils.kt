package com.hihonor.servicecore.utils

import android.util.Log
import java.lang.reflect.AccessibleObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

const val LOG_TAG = "ServiceCoreReflect"

/**
 * 反射调用指定类的第一个构造方法创建实例
 *
 * @param aClass             指定的类
 * @param innerClassInstance 传给构造方法的对象
 * @return Any? 创建的实例
 */
fun getReflectConstructor(aClass: Class<*>?, innerClassInstance: Any?): Any? {
    if (aClass == null) {
        Log.e(LOG_TAG, "getReflectConstructor is null")
        return null
    }
    val constructors = aClass.declaredConstructors
    constructors[0].isAccessible = true
    var result: Any? = null
    try {
        result = constructors[0].newInstance(innerClassInstance)
    } catch (e: Throwable) {
        Log.e(LOG_TAG, "getReflectConstructor exception")
    }
    return result
}

/**
 * 设置 AccessibleObject 的可访问性
 *
 * @param accessibleObject  需要设置的 AccessibleObject（如 Field、Method、Constructor 等）
 * @param flag              true 表示可访问，false 表示不可访问
 * @return Unit 无返回值
 */
fun setAccessible(accessibleObject: AccessibleObject?, flag: Boolean) {
    // A null object is a no-op.
    if (accessibleObject == null) return
    accessibleObject.isAccessible = flag
}

/**
 * 反射获取指定类的指定字段为Boolean的值
 *
 * @param className   字段所在类的完整名称
 * @param filedName   字段的名称
 * @param def         出现异常时默认返回值
 * @return Boolean    指定字段为Boolean的值
 */
fun getBooleanFiled(className: String, filedName: String, def: Boolean): Boolean {
    var clazz: Class<*>? = null
    var result = def
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (clazz != null) {
        try {
            val field = clazz.getDeclaredField(filedName)
            setAccessible(field, true)
            result = field.getBoolean(clazz)
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return result
}

/**
 * 反射获取指定类实例的指定字段为Boolean的值
 *
 * @param obj         指定类对应的实例对象
 * @param className   字段所在类对应的Class
 * @param filedName   字段的名称
 * @return Boolean    指定字段的值
 */
fun getBooleanFiled(obj: Any, className: Class<*>?, filedName: String): Boolean {
    var result = false
    if (className != null) {
        try {
            val field = className.getDeclaredField(filedName)
            setAccessible(field, true)
            result = field.getBoolean(obj)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return result
}

/**
 * 反射获取指定类实例的指定字段为Int的值
 *
 * @param obj             指定类对应的实例对象
 * @param className       字段所在类对应的Class
 * @param filedName       字段的名称
 * @return Int            指定字段的值
 */
fun getIntFiled(obj: Any, className: Class<*>?, filedName: String): Int {
    var result = -1
    if (className != null) {
        try {
            val field = className.getDeclaredField(filedName)
            setAccessible(field, true)
            result = field.getInt(obj)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return result
}

/**
 * 反射获取指定实例的指定字段的值
 *
 * @param obj             指定类对应的实例对象
 * @param className       字段所在类对应的Class
 * @param filedName       字段的名称
 * @return Any?           指定字段的值
 */
fun getObjectFiled(obj: Any, className: Class<*>?, filedName: String): Any? {
    var result: Any? = null
    if (className != null) {
        try {
            val field = className.getDeclaredField(filedName)
            setAccessible(field, true)
            result = field.get(obj)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return result
}

/**
 * 反射调用指定类的指定方法
 *
 * @param className     待调用方法所在类或子类的名称
 * @param obj           待调用方法所在类的对象，为空时创建默认实例
 * @param funName       待调用方法的名称
 * @param paramsType    待调用方法所需参数的类型
 * @param params        待调用方法所需的参数
 * @return Any? 指定方法的返回值
 */
fun invokeFun(className: String, obj: Any?,
        funName: String, paramsType: Array<Class<*>>?, params: Array<Any?>?): Any? {
    var result: Any? = null
    if (paramsType == null || params == null || paramsType.size != params.size) {
        return result
    }
    var clazz: Class<*>? = null
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (clazz != null) {
        var instanceObject: Any? = obj
        if (instanceObject == null) {
            try {
                instanceObject = clazz.newInstance()
            } catch (e: InstantiationException) {
                Log.e(LOG_TAG, e.toString())
            } catch (e: IllegalAccessException) {
                Log.e(LOG_TAG, e.toString())
            }
        }
        if (instanceObject != null) {
            result = invokeFun(clazz, instanceObject, funName, paramsType, params)
        }
    }
    return result
}

/**
 * 以指定实例对象运行给定类名和函数名的函数
 *
 * @param className          待调用方法所在类或子类的名称
 * @param funName            待调用方法的名称
 * @param innerClassInstance 传给构造方法的对象
 * @param paramsType         待调用方法所需参数的类型
 * @param params             待调用方法所需的参数
 * @return Any? 指定方法的返回值
 */
fun invokeInnerFun(className: String, funName: String,
        innerClassInstance: Any?, paramsType: Array<Class<*>>?, params: Array<Any?>?): Any? {
    if (paramsType == null || params == null || paramsType.size != params.size) {
        return null
    }
    var clazz: Class<*>? = null
    var result: Any? = null
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (clazz != null) {
        val function = getReflectConstructor(clazz, innerClassInstance)
        if (function != null) {
            result = invokeFun(clazz, function, funName, paramsType, params)
        }
    }
    return result
}

/**
 * 以给定类的实例运行给定函数名的函数
 *
 * @param cls           待调用函数所在的类
 * @param obj           待调用函数所在类或子类的实例
 * @param funName       待调用函数的名称
 * @param paramsType    待调用方法所需参数的类型
 * @param params        待调用方法所需的参数
 * @return Any? 指定方法的返回值
 */
fun invokeFun(cls: Class<*>,
        obj: Any, funName: String, paramsType: Array<Class<*>>, params: Array<Any?>): Any? {
    var method: Method? = null
    var result: Any? = null
    try {
        method = cls.getMethod(funName, *paramsType)
    } catch (e: NoSuchMethodException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (method != null) {
        try {
            result = method.invoke(obj, *params)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: InvocationTargetException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return result
}

/**
 * 反射调用指定类的静态方法
 *
 * @param className   待调用方法所在类的名称
 * @param funName     待调用方法的名称
 * @param paramsType  待调用方法所需参数的类型
 * @param params      待调用方法所需的参数
 * @return Any? 指定方法的返回值
 */
fun invokeStaticFun(className: String, funName: String,
        paramsType: Array<Class<*>>?, params: Array<Any?>?): Any? {
    if (paramsType == null || params == null || paramsType.size != params.size) {
        return null
    }
    var clazz: Class<*>? = null
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (clazz == null) {
        return null
    }
    var method: Method? = null
    try {
        method = clazz.getDeclaredMethod(funName, *paramsType)
    } catch (e: NoSuchMethodException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (method != null) {
        try {
            return method.invoke(clazz, *params)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: InvocationTargetException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return null
}

/**
 * 获取指定类的指定静态字段
 *
 * @param className  字段所在类名
 * @param filedName  字段名称
 * @return Any? 字段对应的对象
 */
fun getStaticObjectFiled(className: String, filedName: String): Any? {
    var clazz: Class<*>? = null
    var result: Any? = null
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (clazz != null) {
        try {
            val field = clazz.getDeclaredField(filedName)
            setAccessible(field, true)
            result = field.get(clazz)
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return result
}

/**
 * 反射调用指定类指定实例的指定方法
 *
 * @param className  待调用方法所在的类
 * @param obj        待调用方法所在的类的实例
 * @param funName    待调用方法的名称
 * @param paramsType 方法的所需参数的类型
 * @param params     方法所需的参数
 * @return Any? 指定方法的返回值
 */
fun invokeDeclaredMethod(className: String, obj: Any?, funName: String,
        paramsType: Array<Class<*>> = arrayOf(), params: Array<Any?> = arrayOf()): Any? {
    try {
        val clazz: Class<*> = Class.forName(className)
        val receiver: Any = obj ?: clazz.newInstance()
        val declaredMethod: Method = clazz.getDeclaredMethod(funName, *paramsType)
        declaredMethod.isAccessible = true
        return declaredMethod.invoke(receiver, *params)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: InstantiationException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: InvocationTargetException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: IllegalArgumentException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: NoSuchMethodException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: SecurityException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: Exception) {
        Log.e(LOG_TAG, e.toString())
    }
    return null
}

/**
 * 反射调用指定类的指定方法
 *
 * @param className  待调用方法所在的类
 * @param funName    待调用方法的名称
 * @param paramsType 方法的所需参数的类型
 * @param params     方法所需的参数
 * @return Any? 指定方法的返回值
 */
fun invokeFun(className: String, funName: String,
        paramsType: Array<Class<*>>?, params: Array<Any?>?): Any? {
    if (paramsType == null || params == null || paramsType.size != params.size) {
        return null
    }
    var clazz: Class<*>? = null
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (clazz == null) {
        return null
    }
    var obj: Any? = null
    try {
        obj = clazz.newInstance()
    } catch (e: InstantiationException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
    }
    if (obj == null) {
        return null
    }

    return invokeFun(clazz, obj, funName, paramsType, params)
}

/**
 * 反射调用指定对象带一个 int 参数的公有方法
 *
 * @param owner      待调用方法所在的类对应的对象
 * @param methodName 待调用方法的名称
 * @param args       传给方法的 int 参数
 * @return Any 指定方法的返回值
 */
@Throws(NoSuchMethodException::class, SecurityException::class, IllegalAccessException::class,
    IllegalArgumentException::class, InvocationTargetException::class)
/**
 * Matches only a public method taking primitive int; one taking Integer is not found. Reflection
 * exceptions propagate to the caller.
 */
fun invokeFun(owner: Any, methodName: String, args: Int): Any {
    return owner.javaClass.getMethod(methodName, Int::class.javaPrimitiveType).invoke(owner, args) ?: Unit
}

/**
 * 反射调用指定对象的无参公有方法
 *
 * @param owner      待调用方法所在的类对应的对象
 * @param methodName 待调用方法的名称
 * @return Any 指定方法的返回值
 */
@Throws(NoSuchMethodException::class, SecurityException::class, IllegalAccessException::class,
    IllegalArgumentException::class, InvocationTargetException::class)
/**
 * Public no-arg methods only; exceptions propagate.
 */
fun invokeFun(owner: Any, methodName: String): Any {
    return owner.javaClass.getMethod(methodName).invoke(owner) ?: Unit
}

/**
 * 反射设置指定实例（接收者）的指定字段的值
 *
 * @param clazz          字段所在的类
 * @param filedName      字段的名称
 * @param filedValue     字段需要设置的值
 */
fun Any.setBooleanFiled(clazz: Class<*>?, filedName: String, filedValue: Boolean) {
    if (clazz != null) {
        try {
            val field = clazz.getDeclaredField(filedName)
            setAccessible(field, true)
            field.set(this, filedValue)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
}

/**
 * 反射设置指定实例的指定字段的值
 *
 * @param obj            指定字段对应的实例
 * @param clazz          字段所在的类
 * @param filedName      字段的名称
 * @param filedValue     字段需要设置的值
 */
fun setIntFiled(obj: Any, clazz: Class<*>?, filedName: String, filedValue: Int) {
    if (clazz != null) {
        try {
            val field = clazz.getDeclaredField(filedName)
            setAccessible(field, true)
            field.set(obj, filedValue)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
}

/**
 * 反射设置指定实例的指定字段的值
 *
 * @param obj            指定字段对应的实例
 * @param clazz          字段所在的类
 * @param filedName      字段的名称
 * @param filedValue     字段需要设置的值
 */
fun setObjectFiled(obj: Any, clazz: Class<*>?, filedName: String, filedValue: Any?) {
    if (clazz != null) {
        try {
            val field = clazz.getDeclaredField(filedName)
            setAccessible(field, true)
            field.set(obj, filedValue)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
}

/**
 * 反射获取指定类的指定字段为Int的值
 *
 * @param className   字段所在类的完整名称
 * @param filedName   字段的名称
 * @param def         出现异常时默认返回值
 * @return Int 指定字段的值
 */
fun getIntFiled(className: String, filedName: String, def: Int): Int {
    var finalResult = def
    try {
        val clazz = Class.forName(className)
        val logInfoInt = clazz.getDeclaredField(filedName)
        setAccessible(logInfoInt, true)
        finalResult = logInfoInt.getInt(clazz)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: NoSuchFieldException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: IllegalArgumentException) {
        Log.e(LOG_TAG, e.toString())
    } catch (e: Exception) {
        Log.e(LOG_TAG, e.toString())
    }

    return finalResult
}

/** [invokeStaticFun] with the arguments listed after their types. */
@JvmName("invokeStaticFunWithArgs")
fun invokeStaticFun(className: String, funName: String, paramsType: Array<Class<*>>?, vararg args: Any?): Any? =
    invokeStaticFun(className, funName, paramsType, params = arrayOf(*args))

/** [invokeInnerFun] with the arguments listed after their types. */
@JvmName("invokeInnerFunWithArgs")
fun invokeInnerFun(className: String, funName: String, innerClassInstance: Any?, paramsType: Array<Class<*>>?,
        vararg args: Any?): Any? = invokeInnerFun(className, funName, innerClassInstance, paramsType, params = arrayOf(*args))

/** [invokeDeclaredMethod] with the arguments listed after their types. */
@JvmName("invokeDeclaredMethodWithArgs")
fun invokeDeclaredMethod(className: String, obj: Any?, funName: String, paramsType: Array<Class<*>>, vararg args: Any?): Any? =
    invokeDeclaredMethod(className, obj, funName, paramsType, params = arrayOf(*args))

package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Works only for class-based KClass instances; anything else throws ClassCastException. Int::class
 * yields the primitive int class.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * Returns the boxed class for a primitive class, otherwise the class itself.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectClass(): Class<T> {
    val klass = (this as ClassBasedDeclarationContainer).jClass
    // For example, Int::class becomes java.lang.Integer here. Non-primitive classes pass through
    // unchanged.
    if (klass.isPrimitive) {
        when (klass.name) {
            "double" -> return java.lang.Double::class.java as Class<T>
            "int" -> return java.lang.Integer::class.java as Class<T>
            "byte" -> return java.lang.Byte::class.java as Class<T>
            "char" -> return java.lang.Character::class.java as Class<T>
            "long" -> return java.lang.Long::class.java as Class<T>
            "void" -> return java.lang.Void::class.java as Class<T>
            "boolean" -> return java.lang.Boolean::class.java as Class<T>
            "float" -> return java.lang.Float::class.java as Class<T>
            "short" -> return java.lang.Short::class.java as Class<T>
        }
    }
    return klass as Class<T>
}

/**
 * Inverse of the mappings above, going from a Java class back to a KClass.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> kotlinClassOf(jClass: Class<T>): KClass<T> = Reflection.getOrCreateKotlinClass(jClass) as KClass<T>

/*
 * Extension helpers that map between Kotlin KClass and Java Class through the kotlin.jvm.internal
 * container type, including a variant that boxes primitive classes.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // Works only for KClass instances implementing ClassBasedDeclarationContainer, otherwise the
    // cast throws. Int::class yields the primitive int class here.
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * Returns the boxed class for a primitive class, otherwise the class itself.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectClass(): Class<T> {
    val klass = (this as ClassBasedDeclarationContainer).jClass
    if (klass.isPrimitive) {
        // Matched by Java primitive name; for example Int::class gives java.lang.Integer.
        when (klass.name) {
            "double" -> return Double::class.javaObjectType as Class<T>
            "int" -> return Int::class.javaObjectType as Class<T>
            "byte" -> return Byte::class.javaObjectType as Class<T>
            "char" -> return Char::class.javaObjectType as Class<T>
            "long" -> return Long::class.javaObjectType as Class<T>
            "void" -> return Void::class.javaObjectType as Class<T>
            "boolean" -> return Boolean::class.javaObjectType as Class<T>
            "float" -> return Float::class.javaObjectType as Class<T>
            "short" -> return Short::class.javaObjectType as Class<T>
        }
    }
    // Non-primitive classes are returned unchanged.
    return klass as Class<T>
}

/**
 * Inverse of toJavaClass: wraps a Java Class in the KClass that Kotlin's Reflection helper returns
 * for it.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> kotlinClassOf(jClass: Class<T>): KClass<T> = Reflection.getOrCreateKotlinClass(jClass) as KClass<T>

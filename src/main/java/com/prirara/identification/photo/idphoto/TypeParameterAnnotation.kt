/*
 * Marks type parameters; it is kept in class files but cannot be read through reflection.
 */
package com.prirara.identification.photo.idphoto

@Target(AnnotationTarget.TYPE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class TypeParameterAnnotation

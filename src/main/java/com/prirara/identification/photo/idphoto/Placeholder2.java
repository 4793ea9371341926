/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.prirara.identification.photo.idphoto;

public class Placeholder2 {}

/*
 * Produces a non-null T for a given maxSize and may throw any exception.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public interface ThrowingLoader<T>
{
	@NonNull
	T load(int maxSize) throws Exception;
	
}

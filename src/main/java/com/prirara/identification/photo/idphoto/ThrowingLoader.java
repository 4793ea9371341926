package com.prirara.identification.photo.idphoto;

public interface ThrowingLoader<T>
{
	/**
	 * May throw any exception. The return value must not be null.
	 */
	@NonNull2
	T load(int maxSize) throws Exception;
	
}

/*
 * Adds a single integer size accessor to the BaseCallback contract.
 */
package com.prirara.identification.photo.idphoto;

public interface Sizeable extends BaseCallback{

  int getSize();
}

/*
 * A BaseClient that is always built on a fresh DefaultConfig.
 */
package com.prirara.identification.photo.idphoto;

public class DefaultWrapper extends BaseClient {

  public DefaultWrapper() {
    super(new DefaultConfig());
  }
}

/*
 * Passes the incompatibleImprovements version unchanged to BaseConfiguration's constructor.
 */
package com.prirara.identification.photo.idphoto;

import freemarker.template.Version;

public class FreemarkerConfig extends BaseConfiguration {
    public  FreemarkerConfig(Version incompatibleImprovements) {
        super(incompatibleImprovements);
    }

}

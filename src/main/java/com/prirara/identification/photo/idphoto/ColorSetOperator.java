/*
 * Operator handler whose only customization is the fixed name "scn".
 */
package com.prirara.identification.photo.idphoto;

public class ColorSetOperator extends OperatorHandler {

    @Override
    public String getName() {
        return "scn";
    }

}

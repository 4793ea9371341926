/*
 * Node handler that also keeps the bound node typed as a LayerNode for subclasses.
 */
package com.prirara.identification.photo.idphoto;

public abstract class BaseLayerHandler extends NodeHandler {
    public LayerNode layer;

    @Override
    public void bind(Node node) {
        super.bind(node);
        this.layer = (LayerNode) node;
    }
}

/*
 * Adapts a ListSource to queries: bind wraps the source's items in a Delegate, and convert
 * forwards the query params to delegate.query. bind must run before convert, because delegate
 * stays null until then, and bind rejects any other SourceModel with an IllegalArgumentException.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Collection;

public class ResultConverter extends BaseConverter {

    public Delegate delegate;

    @Override
    public void bind(SourceModel sourceModel) {
        if (!(sourceModel instanceof ListSource)) {
            throw new IllegalArgumentException(sourceModel.toString());
        }
        delegate = new Delegate<>(((ListSource)sourceModel).getItems());
    }

    @Override
    public Collection convert(QueryParams params) {
        return delegate.query(params);
    }
}

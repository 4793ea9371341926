/*
 * Reads and writes one ByteString under the import-data property key. The no-argument constructor
 * tags the storage with the "ImportData" type, while the other constructor reuses a shared
 * property map.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;

public class ImportDataStorage extends StorageBase {
    public static final String IMPORT_DATA_KEY = "ImportData";

    public ImportDataStorage() {
        setType(IMPORT_DATA_KEY);
    }

    /**
     * An IOException from parsing the stored item reaches the caller.
     */
    public ByteString loadImportData() throws IOException {
        return ByteString.parse(properties.getItem(PropertyKeys.IMPORT_DATA));
    }

    public void saveImportData(ByteString data) {
        properties.setItem(PropertyKeys.IMPORT_DATA, data);
    }

    public ImportDataStorage(PropertyMap shared) {
        super(shared);
    }
}

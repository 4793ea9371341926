package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A process entry backed by a dictionary.
 */
public class ProcessInfo {
    public final CosDictionary dictionary;

    public ProcessInfo() {
        dictionary = new CosDictionary();
    }

    public ProcessInfo(CosDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Process{");
        try {
            // An IOException while reading the name or arguments appends ERROR instead of
            // propagating. Output looks like Process{name "a" "b"}.
            sb.append(getProcessName());
            for (String arg : getArguments()) {
                sb.append(" \"").append(arg).append('"');
            }
        } catch (IOException ex) {
            sb.append("ERROR");
        }
        return sb.append('}').toString();
    }

    /**
     * Returns the process color space of this process item, or null if there is none.
     *
     * @throws IOException if an I/O error occurred.
     */
    public PdfColorSpace getProcessName() throws IOException {
        // An absent entry gives null; anything present is handed to PdfColorSpace.create.
        CosBase base = dictionary.getItem(CosName.PROCESS_NAME);
        if (base == null) {
            return null;
        } else {
            return PdfColorSpace.create(base);
        }
    }

    /**
     * Returns the underlying dictionary.
     *
     */
    public CosDictionary getDictionary() {
        return dictionary;
    }

    /**
     *
     * @return the arguments as a List of Strings. Empty if there are no arguments.
     */
    public List<String> getArguments() {
        List<String> arguments = new ArrayList<>();
        // A missing entry returns an empty list. Every element must be a CosName, or the cast
        // throws ClassCastException.
        ConfigStore2 strings = (ConfigStore2) dictionary.getItem(CosName.ARGUMENTS);
        if (strings == null) {
            return arguments;
        }
        for (CosBase item : strings) {
            arguments.add(((CosName) item).getName());
        }
        return arguments;
    }
}

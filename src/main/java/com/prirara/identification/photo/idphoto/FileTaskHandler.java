/*
 * Callback contract for handling either a File or a String together with a Map; either call may
 * fail with Ant's BuildException.
 */
package com.prirara.identification.photo.idphoto;

import java.io.File;
import java.util.Map;

import org.apache.tools.ant.BuildException;

public interface FileTaskHandler {
    void executeFile(File file, Map map) throws BuildException;

    void executeString(String str, Map map) throws BuildException;
}

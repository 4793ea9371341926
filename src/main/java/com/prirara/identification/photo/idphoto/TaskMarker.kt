/*
 * Declares no members of its own and only extends TaskBase as a marker.
 */
package com.prirara.identification.photo.idphoto

interface TaskMarker : TaskBase

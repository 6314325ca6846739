/*
 * Extends Marker3 without adding members, so any SubMarker is also a Marker3.
 */
package unnamed

interface SubMarker : Marker3

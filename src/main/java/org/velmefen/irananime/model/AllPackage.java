package org.velmefen.irananime.model;

/**
 * Answer of all_package. No field of it is read by the app yet.
 */
public class AllPackage {
}

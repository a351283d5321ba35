package org.velmefen.irananime.model;

/**
 * Answer of user_info_by_code. No field of it is read by the app yet.
 */
public class ActivationModel {
}

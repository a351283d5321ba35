package org.velmefen.irananime.model;

/**
 * One entry of the get_all_radio_by_category list. No field of it is read by the app yet.
 */
public class RadioCategory {
}

package org.velmefen.irananime.model;

/**
 * One entry of the get_event list. No field of it is read by the app yet.
 */
public class Event {
}

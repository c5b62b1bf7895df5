package com.brireria.evcharing.json.personal;

/**
 * Reply of the invitation-count call; no field of it is read.
 */
public class InvitationBean {
}

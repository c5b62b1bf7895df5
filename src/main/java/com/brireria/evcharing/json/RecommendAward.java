package com.brireria.evcharing.json;

/**
 * Reply of the invitation-money call; no field of it is read.
 */
public class RecommendAward {
}

/*
 * HOROSCOPEURL stays null when the reply carries no address.
 */
package com.brinora.data.model;

/** The reply of a horoscope upload or generation, with the horoscope's address. */
public class HoroscopeModel {
    public String RESPONSECODE, ERRORDESC, HOROSCOPEURL;
}

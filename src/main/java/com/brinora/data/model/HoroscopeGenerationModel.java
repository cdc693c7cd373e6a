package com.brinora.data.model;

import java.util.Map;

/** The values the horoscope form is filled with (VALUE.CHART.LISTING: option lists by field). */
public class HoroscopeGenerationModel {
    public String RESPONSECODE, ERRORDESC;
    public VALUE VALUE;

    public static class VALUE {
        public CHART CHART;
    }

    public static class CHART {
        public Map<String, Map<String, String>> LISTING;
    }
}

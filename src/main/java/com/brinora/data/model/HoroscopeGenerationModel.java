/*
 * Gson walks VALUE and then CHART. A missing level leaves null, so readers must check VALUE and
 * CHART before using LISTING or the maps.
 */
package com.brinora.data.model;

import java.util.List;
import java.util.Map;

/** The values the horoscope form is filled with (VALUE.CHART: LISTING the chart styles, LANGUAGE and TIMECORRECTION by key). */
public class HoroscopeGenerationModel {
    public String RESPONSECODE, ERRORDESC;
    public VALUE VALUE;

    public static class VALUE {
        public CHART CHART;
    }

    public static class CHART {
        public List<String> LISTING;
        public Map<String, String> LANGUAGE, TIMECORRECTION;
    }
}

// Stand-in for the AMap search SDK's point of interest (not served): the members the POI list shows.
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;
    private int distance = -1;

    /**
     * The id and point are dropped here.
     */
    public PoiItem(String id, Object point, String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** Metres from the search centre, -1 when unknown. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}

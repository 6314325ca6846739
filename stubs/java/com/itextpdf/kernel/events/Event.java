// Stand-in for iText 7's Event (com.itextpdf.kernel.events; iText is not used here).
package com.itextpdf.kernel.events;

public class Event {
    protected final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

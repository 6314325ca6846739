// Stand-in for iText 7's IEventHandler (com.itextpdf.kernel.events; iText is not used here).
package com.itextpdf.kernel.events;

public interface IEventHandler {
    void handleEvent(Event event);
}

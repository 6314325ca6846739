package unnamed;

/**
 * Told once per scan, when the scan has found enough files for a page (count found so far).
 */
public interface ScanCallback {
    void onCount(int count);
}

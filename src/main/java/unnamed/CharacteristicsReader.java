/*
 * Holds one camera's characteristics; get forwards the key lookup and returns what the platform
 * returns, which is null for keys the device lacks.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Reads values of one camera's CameraCharacteristics.
 */
public final class CharacteristicsReader {
    public final CameraCharacteristics characteristics;

    public CharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}

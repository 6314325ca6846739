/*
 * Maps arrays of RemoteInputCompat to platform RemoteInput objects, one element at a time, through
 * RemoteInputImpl.createRemoteInput. RemoteInputImpl's other two methods pass straight through to
 * RemoteInput's static helpers that read results from an Intent or add them to one.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

public final class RemoteInputCompat {


    public static RemoteInput[] toRemoteInputs(RemoteInputCompat[] compats) {
        // A null array gives null, and an empty array gives an empty result. Otherwise each index
        // i is filled from compats[i].
        if (compats == null) {
            return null;
        }
        RemoteInput[] result = new RemoteInput[compats.length];
        for (int i = 0; i < compats.length; i++) {
            RemoteInputCompat compat = compats[i];
            result[i] = toRemoteInput(compat);
        }
        return result;
    }

    public static RemoteInput toRemoteInput(RemoteInputCompat src) {
        return RemoteInputImpl.createRemoteInput(src);
    }

    public static class RemoteInputImpl {
        public static RemoteInput createRemoteInput(RemoteInputCompat src) {
            throw null;
        }

        public static Bundle getResultsFromIntent(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }

        public static void addResultsToIntent(Object remoteInputs, Intent intent, Bundle results) {
            // The Object parameter is cast to RemoteInput[]; any other type throws
            // ClassCastException.
            RemoteInput.addResultsToIntent((RemoteInput[]) remoteInputs, intent, results);
        }
    }
}

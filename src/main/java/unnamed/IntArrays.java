/*
 * Static helpers for int arrays: copying one, comparing two element by element, and hashing a
 * slice through ByteArrays.hashCode.
 */
package unnamed;

public final class IntArrays {
   public static int[] copyArray(int[] value) {
      int[] copy = new int[value.length];
      System.arraycopy(value, 0, copy, 0, value.length);
      return copy;
   }

   public static boolean arraysEqual(int[] array, int[] src) {
      if (array.length != src.length) {
         return false;
      } else {
         boolean result = true;
         int index = 0;

         // Checks every element without stopping at the first mismatch; two arrays of length zero
         // compare equal.
         for(int lastIndex = array.length - 1; index <= lastIndex; ++index) {
            result &= array[index] == src[index];
         }

         return result;
      }
   }

   public static int hash(int[] data, int off, int len) {
      return ByteArrays.hashCode(data, off, len);
   }
}

/*
 * Holds parallel int key and Object value arrays, both created with length 13. clone() returns a
 * copy whose two arrays are cloned, so changing a slot in one instance does not affect the other.
 * Array cloning is shallow, however, so the value objects themselves are shared.
 */
package unnamed;

public final class SparseObjectArray<E> implements Cloneable {
   private int[] keys;
   private Object[] values;

   static {
      new Object();
   }

   private SparseObjectArray(byte unused) {
      ArrayHelper.init();
      this.keys = new int[13];
      this.values = new Object[13];
   }

   public SparseObjectArray() {
      this((byte)0);
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return this.copy();
   }

   private SparseObjectArray<E> copy() {
      SparseObjectArray copy = null;

      try {
         copy = (SparseObjectArray)super.clone();
         copy.keys = (int[])this.keys.clone();
         copy.values = (Object[])this.values.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   public static int initialSize() {
      return 0;
   }

   public final void compact() {
      Object[] values = this.values;
   }

   @Override
   public final String toString() {
      return "{}";
   }
}

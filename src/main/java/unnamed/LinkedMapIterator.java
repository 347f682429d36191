/*
 * Walks a HashTable's entries in linked order, starting at the header's next node and stopping
 * when the walk reaches the header again. Mode 0 yields the nodes themselves; any other mode
 * yields their keys. The iterator is fail-fast: a change to modCount made elsewhere makes nextNode
 * throw ConcurrentModificationException. remove goes through the map and then resyncs the expected
 * count, so removals made through the iterator are allowed.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class LinkedMapIterator implements Iterator {
   public final byte mode;
   public final HashTable map;
   public MapEntryNode next;
   public MapEntryNode lastReturned;
   public int expectedModCount;

   public LinkedMapIterator(HashTable map, byte mode) {
      this.mode = mode;
      this.map = map;
      this.next = map.header.next;
      this.lastReturned = null;
      this.expectedModCount = map.modCount;
   }

   public final MapEntryNode nextNode() {
      MapEntryNode node = this.next;
      HashTable map = this.map;
      MapEntryNode header = map.header;
      if(node != header) {
         if(map.modCount == this.expectedModCount) {
            this.next = node.next;
            this.lastReturned = node;
            return node;
         } else {
            throw new ConcurrentModificationException();
         }
      } else {
         // An exhausted iterator is routed to Check.noSuchElement before anything is returned.
         Check.noSuchElement();
         return null;
      }
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore;
      if(this.next != this.map.header) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public final Object next() {
      switch(this.mode) {
      case 0:
         return this.nextNode();
      default:
         return this.nextNode().key;
      }
   }

   @Override
   public final void remove() {
      // Only one remove is allowed per next: lastReturned is cleared afterwards, so a second call
      // throws IllegalStateException.
      MapEntryNode node = this.lastReturned;
      if(node != null) {
         HashTable map = this.map;
         map.removeNode(node, true);
         this.lastReturned = null;
         this.expectedModCount = map.modCount;
      } else {
         throw new IllegalStateException();
      }
   }
}

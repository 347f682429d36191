/*
 * Ties a translator to a cleanup reference that is created with the registry's queue and added to
 * its set, and runs that reference's cleanup when closed.
 */
package unnamed;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.io.Closeable;
import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TranslatorRef implements Closeable {
  public final AtomicBoolean closed = new AtomicBoolean();
  
  /**
   * Taken from toString once at construction, so it holds only the text, not the translator.
   */
  public final String translatorName;
  
  public final TranslatorCleanupRef reference;
  
  @Override
  public final void close() {
    this.closed.set(true);
    TranslatorCleanupRef translatorCleanupRef = this.reference;
    // Set.remove returns false when the reference is already gone, so close runs the cleanup at
    // most once; later calls only set closed again.
    if (!translatorCleanupRef.registry.remove(translatorCleanupRef))
      return; 
    translatorCleanupRef.clear();
    translatorCleanupRef.cleanup.run();
  }
  
  public TranslatorRef(TranslatorImpl paramTranslatorImpl, RefRegistry paramRefRegistry, SwitchTask2 paramSwitchTask2, Cleanup paramCleanup) {
    this.translatorName = paramTranslatorImpl.toString();
    HideAction hideAction = new HideAction(this, paramCleanup, paramSwitchTask2, (byte)3);
    ReferenceQueue referenceQueue = paramRefRegistry.queue;
    Set set = paramRefRegistry.refs;
    // The reference goes into the registry's set right away, which is what lets close find and
    // remove it later.
    TranslatorCleanupRef translatorCleanupRef = new TranslatorCleanupRef(paramTranslatorImpl, referenceQueue, set, hideAction);
    set.add(translatorCleanupRef);
    this.reference = translatorCleanupRef;
  }
}
